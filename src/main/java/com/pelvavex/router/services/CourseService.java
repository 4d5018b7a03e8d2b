package com.pelvavex.router.services;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * What the course screens ask of the app (practice, report card, order confirmation, shipping
 * address), found through ARouter; sdk19's CourseServiceImp implements it.
 */
public interface CourseService extends IProvider {

    void toDailyPractice(int activityThemeId, String courseId, String lessonId, String chapterId, String id, String name);

    void toDailyPracticeOCC(int activityThemeId, String courseId, String lessonId, String chapterId, String id);

    void toReportCard(int activityThemeId, String courseId, String lessonId, String id, String paperName, String dataJson);

    void toOrderConfirm(String orderId);

    void toGoodsAddressStartForResult(Activity activity, String type, int requestCode);

    void toGoodsAddressStartForResultWithRemark(Activity activity, String type, int requestCode);
}
