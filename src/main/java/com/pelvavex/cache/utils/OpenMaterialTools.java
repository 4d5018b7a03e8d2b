/*
 * Builds the Intent that opens a downloaded file in an app that can show it: ACTION_VIEW on a
 * content URI of the app's FileProvider, with the MIME type of the file's extension ("*" + "/*" when
 * it is unknown), readable by the receiving app.
 */
package com.pelvavex.cache.utils;

import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.Utils;

import java.io.File;

public class OpenMaterialTools {

    public static Intent openFile(String filePath) {
        File file = new File(filePath);
        String name = file.getName();
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1).toLowerCase());
        Uri uri = FileProvider.getUriForFile(Utils.getApp(), Utils.getApp().getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type == null ? "*/*" : type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
