/*
 * Opens the downloads of one cached course at the ARouter path /cache/WenjianmuluActivity: the
 * course's folder of the video cache (<external files>/down/<courseId>, one folder per lesson),
 * whose files open from there. It is started from the application, as a new task.
 */
package com.pelvavex.router.routers;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;

import java.io.File;

public class DownCourseActivityRouter {

    public static void acationStart(String title, String courseId, String type, String occType) {
        ARouter.getInstance().build("/cache/WenjianmuluActivity")
                .withString("filepath", new File(Utils.getApp().getExternalFilesDir("down"), courseId).getAbsolutePath())
                .navigation(Utils.getApp());
    }
}
