/*
 * Implements the router's CourseService by handing each navigation request straight to a commonsdk
 * activity router, with no checks of its own.
 */
package com.pelvavex.sdk19.service;

import android.app.Activity;
import android.content.Context;

import com.pelvavex.commonsdk.routers.DailyPracticeActivityRouter;
import com.pelvavex.commonsdk.routers.GoodsAddressActivityRouter;
import com.pelvavex.commonsdk.routers.OrderConfirmActivityRouter;
import com.pelvavex.commonsdk.routers.ReportCardActivityRouter;
import com.pelvavex.router.services.CourseService;

public class CourseServiceImp implements CourseService {

    @Override
    public void toDailyPractice(int activityThemeId, String courseId, String lessonId, String chapterId, String id, String name) {
        DailyPracticeActivityRouter.actionStart(activityThemeId, courseId, lessonId, chapterId, id, name);
    }

    @Override
    public void toDailyPracticeOCC(int activityThemeId, String courseId, String lessonId, String chapterId, String id) {
        // activityThemeId is not passed on here, because the OCC start takes only the four ids.
        DailyPracticeActivityRouter.actionStartOCC(courseId, lessonId, chapterId, id);

    }

    @Override
    public void toReportCard(int activityThemeId, String courseId, String lessonId, String id, String paperName, String dataJson) {
        ReportCardActivityRouter.actionStart(activityThemeId, courseId, lessonId, id, paperName, dataJson);
    }

    @Override
    public void toOrderConfirm(String orderId) {
        OrderConfirmActivityRouter.actionStart(orderId);
    }

    @Override
    public void toGoodsAddressStartForResult(Activity activity, String type, int requestCode) {
        // The caller's activity and requestCode go unchanged to
        // GoodsAddressActivityRouter.acationStart.
        GoodsAddressActivityRouter.acationStart(activity, type, requestCode);
    }

    @Override
    public void toGoodsAddressStartForResultWithRemark(Activity activity,String type, int requestCode) {
        // Calls the same router method with the same arguments as toGoodsAddressStartForResult, so
        // the two variants behave identically.
        GoodsAddressActivityRouter.acationStart(activity, type, requestCode);

    }

    /**
     * Nothing needs setting up, so init does nothing.
     */
    @Override
    public void init(Context context) {

    }
}
