package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The app's route groups, in the form ARouter's compiler generates from @Route (registered in
 * MyApplication.initRouter).
 */
public class ARouter$$Root$$app implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        routes.put("cache", ARouter$$Group$$cache.class);
        routes.put("yt_app", ARouter$$Group$$yt_app.class);
    }
}
