package com.pelvavex.itc_wx.coreframework.di.component;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.pelvavex.itc_wx.core.http.HostInterceptor;
import com.pelvavex.itc_wx.core.http.SessionInterceptor;
import com.pelvavex.itc_wx.coreframework.di.module.GlobalConfigModule;
import com.pelvavex.itc_wx.coreframework.integration.RepositoryManager;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * What the framework gives the app: the Gson, the app's one OkHttpClient (session fields, then the
 * host), the Retrofit services on it (run on the io scheduler), and the handler of errors in Rx
 * streams that have no other.
 */
public class AppComponent {

    private final Gson mGson = new Gson();
    private final OkHttpClient mOkHttpClient;
    private final RepositoryManager mRepositoryManager;

    public AppComponent(GlobalConfigModule module) {
        mOkHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new SessionInterceptor(mGson))
                .addInterceptor(new HostInterceptor(module))
                .build();
        mRepositoryManager = new RepositoryManager(new Retrofit.Builder()
                .baseUrl(module.baseUrl())
                .client(mOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create(mGson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build());
    }

    public RepositoryManager repositoryManager() {
        return mRepositoryManager;
    }

    public Gson gson() {
        return mGson;
    }

    public OkHttpClient okHttpClient() {
        return mOkHttpClient;
    }

    public Consumer<Throwable> rxErrorHandler() {
        return LogUtils::e;
    }
}
