/*
 * Obtains a session id through one shared instance. The instance first reads the stored sid, and
 * only when that is empty does it ask the login host for a new one in the background, saving any
 * non-empty reply through UserDataUtil. Callers use getInstance and then getSid. The result
 * arrives later and is never returned, so code that needs the sid reads it back from UserDataUtil.
 */
package com.pelvavex.youti.app.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pelvavex.youti.app.bean.SidBean;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class GetSidUtil {
    /**
     * Written both on the caller's thread and on the OkHttp callback thread.
     */
    private String sid = "";
    private static GetSidUtil getSid = null;
    private Context mContext;

    private GetSidUtil(Context context) {
        this.mContext = context;
    }

    /**
     * The first caller's context is kept for the life of the process; any context passed on a
     * later call is ignored.
     */
    public static GetSidUtil getInstance(Context context) {
        // 两次判断保证线程同步：第一个if在实例为空时才进入同步区域，
        // 多个线程可能都在等待进入同步区域，所以同步区域内需要再判断一次。
        if(getSid == null) {
            synchronized (GetSidUtil.class) {
                if(getSid == null)
                    getSid = new GetSidUtil(context);
            }
        }
        return getSid;
    }

    /**
     * A failed or unparsable request stores nothing, so the next call sends the request again.
     */
    public void getSid() {
        sid = UserDataUtil.getSid(mContext);
        if(TextUtils.isEmpty(sid)) {
            FormBody.Builder sidBuild = new FormBody.Builder();
            OkHttpClient mOkHttpClient = new OkHttpClient();
            RequestBody formBody = sidBuild.build();
            // Header example: app version 1.2 on Android 10 gives "APPVersion:1.2
            // AndroidVersion:10APPID:31".
            Request request = new Request.Builder()
                    .addHeader("OCC-USER-AGENT", "APPVersion:"+getVersionName(mContext)+" AndroidVersion:" + Build.VERSION.RELEASE + "APPID:31")
                    .url(NetConfig.SID_URL)
                    .post(formBody)
                    .build();
            Call call = mOkHttpClient.newCall(request);
            // enqueue returns at once, and the callbacks run on an OkHttp worker thread rather
            // than the caller's thread.
            call.enqueue(new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String result = response.body().string();
                    try {
                        Gson gson = new Gson();
                        SidBean sidBean = gson.fromJson(result, SidBean.class);
                        // A reply without a data object throws here and lands in the catch,
                        // leaving storage unchanged.
                        sid = sidBean.getData().getSid();

                        if (!TextUtils.isEmpty(sid)) {
                            UserDataUtil.setSid(mContext, sid);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
    public String getVersionName(Context context) {
        //获取packagemanager的实例
        PackageManager packageManager = context.getPackageManager();
        //getPackageName()是应用的包名，0代表是获取版本信息
        PackageInfo packInfo = null;
        try {
            // Flags 0 asks only for basic package info, which includes versionName.
            packInfo = packageManager.getPackageInfo(context.getPackageName(),0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String version = packInfo.versionName;
        return version;
    }
}
