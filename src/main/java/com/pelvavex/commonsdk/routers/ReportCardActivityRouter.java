/*
 * Opens the paper report and answer-card screen at /yt_app/ReportCardActivity. It passes the paper
 * type, answer and paper ids, paper name, and course and lesson ids as extras.
 */
package com.pelvavex.commonsdk.routers;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;

/**
 * 试卷报告 答题卡
 **/
public class ReportCardActivityRouter {

    /**
     * @param paperType    试卷类型
     * @param exampaper_id 试卷id
     * @param examname     试卷名称
     */
    public static void actionStart(int paperType, String answerid,String exampaper_id, String examname, String courseid, String lessonid) {
        // Every call writes an error-level log entry with tag Chase before navigating. The log
        // does not change what is sent.
        LogUtils.e("Chase", "ReportCardActivityRouter actionStart");
        // Here the paper id uses the key exampaper_id and the name uses examname, which differ
        // from the keys in the daily-practice router.
        ARouter.getInstance().build("/yt_app/ReportCardActivity")
                .withInt("intent_papertype", paperType)
                .withString("exampaper_id", exampaper_id)
                .withString("answerid", answerid)
                .withString("examname", examname)
                .withString("courseid", courseid)
                .withString("lessonid", lessonid)
                .navigation();
    }
}
