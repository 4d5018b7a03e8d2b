package com.pelvavex.itc_wx.core.global;

import android.content.Context;

import com.pelvavex.itc_wx.coreframework.di.module.GlobalConfigModule;
import com.pelvavex.youti.app.utils.NetConfig;

/**
 * The framework's configuration: the app's hosts for the Retrofit domains, and the server setting.
 * A module's configuration subclasses it and adds its own options in applyCustomOptions.
 */
public class GlobalConfiguration {

    /**
     * The one server setting: the Java system property youti.server, a base URL such as
     * http://127.0.0.1:8080. When it is set, every request the app makes goes to that server, path
     * kept; unset, each request goes to the host the code names.
     */
    public static final String SERVER_PROPERTY = "youti.server";

    public final void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        // Requests without a Domain-Name header are the /app_* family of the login host's backend.
        builder.baseurl(NetConfig.BASE_LOGIN_REGISTER_URL)
                .domain("login", NetConfig.BASE_LOGIN_REGISTER_URL)
                .domain("tiku", NetConfig.BASE_URL)
                .domain("ad_jinrongren", NetConfig.FIND_BASE_URL)
                .server(System.getProperty(SERVER_PROPERTY));
        applyCustomOptions(context, builder);
    }

    protected void applyCustomOptions(Context context, GlobalConfigModule.Builder builder) {
    }
}
