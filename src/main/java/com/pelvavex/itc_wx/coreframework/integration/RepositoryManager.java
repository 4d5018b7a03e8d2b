/*
 * Caches Retrofit service proxies by interface class: the first request for a class builds one
 * with Retrofit.create, and later requests return that same instance.
 */
package com.pelvavex.itc_wx.coreframework.integration;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

/**
 * Hands out the Retrofit services, one instance of each.
 */
public class RepositoryManager {

    private final Retrofit mRetrofit;
    private final Map<Class<?>, Object> mServices = new HashMap<>();

    public RepositoryManager(Retrofit retrofit) {
        mRetrofit = retrofit;
    }

    /**
     * synchronized stops two threads from both missing the cache and each building a separate
     * instance for one class.
     */
    @SuppressWarnings("unchecked")
    public synchronized <T> T obtainRetrofitService(Class<T> service) {
        T instance = (T) mServices.get(service);
        if (instance == null) {
            instance = mRetrofit.create(service);
            mServices.put(service, instance);
        }
        return instance;
    }
}
