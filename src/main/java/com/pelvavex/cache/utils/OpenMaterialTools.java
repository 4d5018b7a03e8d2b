/*
 * Builds the Intent that opens a downloaded file in an app that can show it: ACTION_VIEW on a
 * content URI of UtilCode's file provider, with the MIME type of the file's extension ("*" + "/*" when
 * it is unknown), readable by the receiving app.
 */
package com.pelvavex.cache.utils;

import android.content.Intent;
import android.webkit.MimeTypeMap;

import com.blankj.utilcode.util.UriUtils;

import java.io.File;

public class OpenMaterialTools {

    public static Intent openFile(String filePath) {
        File file = new File(filePath);
        String name = file.getName();
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1).toLowerCase());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(UriUtils.file2Uri(file), type == null ? "*/*" : type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
