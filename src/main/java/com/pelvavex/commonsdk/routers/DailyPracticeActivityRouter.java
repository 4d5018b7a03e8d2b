/*
 * Starts the daily-practice screen at the ARouter path /yt_app/DailyPracticeActivity and passes
 * the paper type and paper data as intent extras. The three entry points differ only in which
 * extras they send. One adds course and lesson ids, one adds a source marker instead, and one
 * always sets the paper type to 3. The target screen therefore has to read whichever keys the
 * calling overload supplied.
 */
package com.pelvavex.commonsdk.routers;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 每日一练
 **/
public class DailyPracticeActivityRouter {
    /**
     * @param paper_type      试卷类型
     * @param exampaper_id    试卷id
     * @param exampaper_name  试卷名称
     * @param courseid        课程id
     * @param lessonid        课程课时id
     */
    public static void actionStart(int paper_type, String answerid, String exampaper_id, String exampaper_name, String courseid, String lessonid) {
        // answerid is not in the parameter docs but is still sent under its own key, next to the
        // paper id under exampaperid.
        ARouter.getInstance().build("/yt_app/DailyPracticeActivity")
                .withInt("intent_papertype",  paper_type)
                .withString("answerid", answerid)
                .withString("exampaperid", exampaper_id)
                .withString("exampapername", exampaper_name)
                .withString("courseid", courseid)
                .withString("lessonid", lessonid)
                .navigation();
        }

    /**
     *
     * @param paper_type      试卷类型
     * @param examFrom        来源
     * @param exampaper_id    试卷id
     * @param exampaper_name  试卷名称
     */
    public static void actionStart(int paper_type, String examFrom, String answerid, String exampaper_id, String exampaper_name) {
        // Unlike the first overload, this one sends examFrom and no courseid or lessonid, so the
        // screen gets no course context by this path.
        ARouter.getInstance().build("/yt_app/DailyPracticeActivity")
                .withInt("intent_papertype", paper_type)
                .withString("examFrom", examFrom)
                .withString("answerid", answerid)
                .withString("exampaperid", exampaper_id)
                .withString("exampapername", exampaper_name)
                .navigation();
    }

    /**
     * @param exampaper_id    试卷id
     * @param exampaper_name  试卷名称
     * @param courseid        课程id
     * @param lessonid        课程课时id
     */
    public static void actionStartOCC(String exampaper_id, String exampaper_name, String courseid, String lessonid) {
        // The paper type is always 3 and no answerid is sent. The paper id goes under the key
        // exampaper_id, not exampaperid as in the other two overloads.
        ARouter.getInstance().build("/yt_app/DailyPracticeActivity")
                .withInt("intent_papertype",  3)
                .withString("exampaper_id", exampaper_id)
                .withString("exampapername", exampaper_name)
                .withString("courseid", courseid)
                .withString("lessonid", lessonid)
                .navigation();
    }
}
