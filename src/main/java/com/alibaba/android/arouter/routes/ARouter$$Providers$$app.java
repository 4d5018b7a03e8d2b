/*
 * Maps each service interface's fully qualified name to the provider route of its implementation,
 * so a lookup by interface finds the class; the paths and group repeat the yt_app group's provider
 * entries, which keeps both lookups on the same implementation.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.pelvavex.sdk19.service.CourseServiceImp;
import com.pelvavex.sdk19.service.SDK19ServiceImp;

import java.util.Map;

/**
 * The app's services by interface, for ARouter.navigation(Class), in the form ARouter's compiler
 * generates (registered in MyApplication.initRouter).
 */
public class ARouter$$Providers$$app implements IProviderGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> providers) {
        // The key must match the interface's qualified name exactly; a moved or renamed interface
        // stops matching, and a repeated key replaces the earlier entry.
        providers.put("com.pelvavex.commonservice.service.ISDKService", RouteMeta.build(RouteType.PROVIDER,
                SDK19ServiceImp.class, "/yt_app/SDK19Service", "yt_app", null, -1, Integer.MIN_VALUE));
        providers.put("com.pelvavex.router.services.CourseService", RouteMeta.build(RouteType.PROVIDER,
                CourseServiceImp.class, "/yt_app/CourseService", "yt_app", null, -1, Integer.MIN_VALUE));
    }
}
