package com.pelvavex.itc_wx.coreframework.di.module;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;

/**
 * The framework's HTTP settings: the Retrofit base URL, the host of each Domain-Name, and the one
 * server that, when set, takes every request instead.
 */
public class GlobalConfigModule {

    private final HttpUrl mBaseUrl;
    private final Map<String, HttpUrl> mDomains;
    private final HttpUrl mServer;

    private GlobalConfigModule(Builder builder) {
        mBaseUrl = builder.baseUrl;
        mDomains = builder.domains;
        mServer = builder.server;
    }

    public static Builder builder() {
        return new Builder();
    }

    public HttpUrl baseUrl() {
        return mBaseUrl;
    }

    public Map<String, HttpUrl> domains() {
        return mDomains;
    }

    /** Null unless a server is set. */
    public HttpUrl server() {
        return mServer;
    }

    public static final class Builder {
        private HttpUrl baseUrl;
        private final Map<String, HttpUrl> domains = new HashMap<>();
        private HttpUrl server;

        private Builder() {
        }

        public Builder baseurl(String baseUrl) {
            this.baseUrl = HttpUrl.get(baseUrl);
            return this;
        }

        /** The host that requests with the header Domain-Name: name go to. */
        public Builder domain(String name, String url) {
            domains.put(name, HttpUrl.get(url));
            return this;
        }

        /** A null or empty url leaves the hosts as they are. */
        public Builder server(String url) {
            server = url == null || url.isEmpty() ? null : HttpUrl.get(url);
            return this;
        }

        public GlobalConfigModule build() {
            return new GlobalConfigModule(this);
        }
    }
}
