package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.pelvavex.cache.activity.WenjianmuluActivity;

import java.util.Map;

/**
 * The routes of group cache (the video cache's screens), in the form ARouter's compiler generates.
 */
public class ARouter$$Group$$cache implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/cache/WenjianmuluActivity", RouteMeta.build(RouteType.ACTIVITY, WenjianmuluActivity.class,
                "/cache/WenjianmuluActivity", "cache", null, -1, Integer.MIN_VALUE));
    }
}
