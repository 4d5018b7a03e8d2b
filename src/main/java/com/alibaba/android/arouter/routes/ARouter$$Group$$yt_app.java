package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.pelvavex.sdk19.service.CourseServiceImp;
import com.pelvavex.sdk19.service.SDK19ServiceImp;
import com.pelvavex.youti.app.activity.DailyPracticeActivity;
import com.pelvavex.youti.app.activity.LoginActivity;
import com.pelvavex.youti.app.activity.ReportCardActivity;

import java.util.Map;

/**
 * The routes of group yt_app, in the form ARouter's compiler generates. The paths the code builds
 * (commonsdk/routers) are added here as their activities join the build:
 * /yt_app/login (activity.LoginActivity), /yt_app/DailyPracticeActivity,
 * /yt_app/ReportCardActivity, /yt_app/OrderConfirmActivity, /yt_app/GoodsAddressActivity
 * (each the activity of that name in activity/), as
 * atlas.put(path, RouteMeta.build(RouteType.ACTIVITY, Activity.class, path, "yt_app", null, -1, Integer.MIN_VALUE)).
 */
public class ARouter$$Group$$yt_app implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/yt_app/SDK19Service", RouteMeta.build(RouteType.PROVIDER, SDK19ServiceImp.class,
                "/yt_app/SDK19Service", "yt_app", null, -1, Integer.MIN_VALUE));
        atlas.put("/yt_app/CourseService", RouteMeta.build(RouteType.PROVIDER, CourseServiceImp.class,
                "/yt_app/CourseService", "yt_app", null, -1, Integer.MIN_VALUE));
        atlas.put("/yt_app/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/yt_app/login", "yt_app", null, -1, Integer.MIN_VALUE));
        atlas.put("/yt_app/DailyPracticeActivity", RouteMeta.build(RouteType.ACTIVITY, DailyPracticeActivity.class, "/yt_app/DailyPracticeActivity", "yt_app", null, -1, Integer.MIN_VALUE));
        atlas.put("/yt_app/ReportCardActivity", RouteMeta.build(RouteType.ACTIVITY, ReportCardActivity.class, "/yt_app/ReportCardActivity", "yt_app", null, -1, Integer.MIN_VALUE));
        atlas.put("/yt_app/OrderConfirmActivity", RouteMeta.build(RouteType.ACTIVITY, com.pelvavex.youti.app.activity.OrderConfirmActivity.class,
                "/yt_app/OrderConfirmActivity", "yt_app", null, -1, Integer.MIN_VALUE));
        atlas.put("/yt_app/GoodsAddressActivity", RouteMeta.build(RouteType.ACTIVITY, com.pelvavex.youti.app.activity.GoodsAddressActivity.class,
                "/yt_app/GoodsAddressActivity", "yt_app", null, -1, Integer.MIN_VALUE));
    }
}
