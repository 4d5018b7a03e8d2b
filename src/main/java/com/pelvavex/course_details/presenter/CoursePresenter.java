/*
 * Runs the course and catalog requests for the course details screen and passes the results to its
 * CourseView. Both requests post only the course id that CourseDataUtils holds when the call is
 * made, so setCourseId must run first. Server errors pass on their own message, while a network
 * failure passes a fixed no-network text. Each call starts a new request bound to the activity's
 * lifecycle through RxLifecycleUtils.
 */
package com.pelvavex.course_details.presenter;

import com.pelvavex.course_details.activity.SwipebackBasekActivity;
import com.pelvavex.course_details.bean.CatalogDataEntity;
import com.pelvavex.course_details.bean.CourseDataEntity;
import com.pelvavex.course_details.http.HttpClientManager;
import com.pelvavex.course_details.interfaces.CourseView;
import com.pelvavex.course_details.utils.CourseDataUtils;
import com.pelvavex.itc_wx.core.http.NetObserver;
import com.pelvavex.itc_wx.coreframework.utils.RxLifecycleUtils;

import okhttp3.FormBody;

/**
 * Loads the course that CourseDataUtils names and its catalog for the course details screen.
 */
public class CoursePresenter {

    /**
     * Serves as the Context for the service lookup and as the lifecycle the subscriptions are
     * bound to.
     */
    private final SwipebackBasekActivity activity;
    private final CourseView view;

    public CoursePresenter(SwipebackBasekActivity activity, CourseView view) {
        this.activity = activity;
        this.view = view;
    }

    /**
     * CourseDetailActivity calls this again after a free claim or a seckill end, and each call
     * sends a new request.
     */
    public void getCourseInfo() {
        HttpClientManager.getCourseInfo(activity, courseForm())
                .compose(RxLifecycleUtils.bindToLifecycle(activity))
                .subscribe(new NetObserver<CourseDataEntity>() {
                    @Override
                    public void onResponse(String msg, CourseDataEntity data) {
                        view.responseCourseData(data);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        view.responseError(msg);
                    }

                    @Override
                    public void onNetError() {
                        view.responseError("无网络连接");
                    }
                });
    }

    public void getCatalogData() {
        HttpClientManager.getCourseCatalog(activity, courseForm())
                .compose(RxLifecycleUtils.bindToLifecycle(activity))
                .subscribe(new NetObserver<CatalogDataEntity>() {
                    @Override
                    public void onResponse(String msg, CatalogDataEntity data) {
                        view.responseCatalogData(data);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        view.responseError(msg);
                    }

                    @Override
                    public void onNetError() {
                        view.responseError("无网络连接");
                    }
                });
    }

    private static FormBody.Builder courseForm() {
        // Reads the id at each call. For example, after onResume resets the singleton to this
        // course, the next reload asks for this course and not for the one viewed before.
        return new FormBody.Builder().add("course_id", CourseDataUtils.getInstance().getCourseID());
    }
}
