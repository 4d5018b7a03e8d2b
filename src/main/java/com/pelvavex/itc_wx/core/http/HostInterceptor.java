package com.pelvavex.itc_wx.core.http;

import com.pelvavex.itc_wx.coreframework.di.module.GlobalConfigModule;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Picks each request's host: the set server for every request when there is one; else the host of
 * the request's Domain-Name header; else the host the request names. The path stays.
 */
public class HostInterceptor implements Interceptor {

    public static final String DOMAIN_NAME = "Domain-Name";

    private final GlobalConfigModule mModule;

    public HostInterceptor(GlobalConfigModule module) {
        mModule = module;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl host = mModule.server();
        String domain = request.header(DOMAIN_NAME);
        if (domain != null) {
            request = request.newBuilder().removeHeader(DOMAIN_NAME).build();
            if (host == null) {
                host = mModule.domains().get(domain);
            }
        }
        if (host != null) {
            HttpUrl url = request.url().newBuilder().scheme(host.scheme()).host(host.host()).port(host.port()).build();
            request = request.newBuilder().url(url).build();
        }
        return chain.proceed(request);
    }
}
