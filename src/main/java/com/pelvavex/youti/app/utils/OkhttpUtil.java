/*
 * Sends the app's form POST, plain GET and multipart upload requests through the shared OkHttp
 * client that the app component provides. Before posting, each form method appends fixed session
 * fields and then a "sign" field. The request runs asynchronously, and the reply is handed to
 * BaseIF on the activity's UI thread. A JSON reply whose "flag" is "-1" opens LoginActivity and
 * finishes the calling activity instead of delivering data. GetNetworkState and getVersionName are
 * helpers for these requests, and mapByList turns sorted form fields into the signing input.
 */
package com.pelvavex.youti.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.pelvavex.commonsdk.utils.UserInfoUtil;
import com.pelvavex.itc_wx.coreframework.utils.PelvavexUtils;
import com.pelvavex.youti.app.activity.LoginActivity;
import com.pelvavex.youti.app.base.BaseIF;
import com.pelvavex.youti.app.db.entity.TableOfUserinfoBean;
import com.pelvavex.youti.app.interfaces.ResponseIF;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求
 */

public class OkhttpUtil {
    /**
     * Posts a login form whose "sign" is computed from the form's own non-empty fields. The
     * caller's builder is changed in place, so passing the same builder again would repeat the
     * fixed fields and the sign.
     */
    public static void postLoginHttp(FormBody.Builder builder, String url, final Activity activity, final BaseIF BaseIF) {
        // The client comes from the app component that the activity resolves, so every request
        // here shares its configuration.
        OkHttpClient mOkHttpClient = PelvavexUtils.obtainAppComponentFromContext(activity).okHttpClient();
        //添加固定参数
        builder.add("php_new_vs", "2");
        // The sid is added before signing so that it is part of the signed fields.
        builder.add("php_new_123sid", UserInfoUtil.getSid());

        // This snapshot is taken before "sign" exists, so the signature never covers itself.
        FormBody formBody = builder.build();
        // TreeMap orders fields by name, and empty values are skipped. For example b=2, a=1, c=""
        // gives {a=1, b=2}.
        Map<String, String> map = new TreeMap<>();

        for (int i = 0; i < formBody.size(); i++) {
            if (!TextUtils.isEmpty(formBody.value(i))) {
                map.put(formBody.name(i), formBody.value(i));
            }
        }
        SignLoginUtil signLoginUtil = new SignLoginUtil();
        // Continuing the example, mapByList yields ["a1", "b2"] as the signing input.
        String sign = signLoginUtil.getSign(mapByList(map));

        builder.add("sign", sign);
        // The form is rebuilt so that the posted body includes the sign just added.
        formBody = builder.build();

        //请求参数的log（不输出参数值）
        StringBuilder sb = new StringBuilder();
        // Only field names are logged and every value is masked, for example
        // "a=***&b=***&sign=***".
        for (int i = 0; i < builder.build().size(); i++) {
            sb.append(builder.build().name(i) + "=***");
            if (i != builder.build().size() - 1) {
                sb.append("&");
            }
        }
        LogUtil.e("urlGet", url + "?" + sb.toString());


        Request request = new Request.Builder()
                .addHeader("OCC-USER-AGENT", "APPVersion:" + getVersionName(activity) + " AndroidVersion:" + Build.VERSION.RELEASE + "APPID:31")
                .url(url)
                .post(formBody)
                .build();
        Call call = mOkHttpClient.newCall(request);
        // enqueue returns at once and runs the callbacks on an OkHttp worker thread, so BaseIF is
        // reached through runOnUiThread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // With no activity there is no UI thread to post to, so the call is dropped and
                // BaseIF hears nothing.
                if (null == activity) {
                    call.cancel();
                } else {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (BaseIF != null) {
                                // BaseIF.requestError() is called whatever GetNetworkState
                                // returns.
                                if (!GetNetworkState(activity)) {
                                    BaseIF.requestError();
                                } else {
                                    BaseIF.requestError();
                                }
                            }
                        }
                    });
                }

            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // The body is read here, on the worker thread, because string() does blocking I/O
                // and can be read only once.
                final String result = response.body().string();
                if (null == activity) {
                    call.cancel();
                } else {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (BaseIF != null) {
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    // A reply that is not JSON, or has no "flag", throws
                                    // JSONException and ends in requestError().
                                    if (jsonObject.getString("flag").equals("-1")) {
                                        Intent intent = new Intent();
                                        intent.setClass(activity, LoginActivity.class);
                                        activity.startActivity(intent);
                                        activity.finish();
                                    } else {
                                        BaseIF.getHttpData(result);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    BaseIF.requestError();
                                }
                            }
                        }
                    });
                }
            }
        });
    }


    /**
     * Posts a data form with the fixed fields ctype, appty, source and the sid. Its sign comes
     * from SignCommonUtil.getSign(activity), not from the form fields.
     */
    public static void postDataHttp(FormBody.Builder builder, String url, final Activity activity, final BaseIF BaseIF) {
        OkHttpClient mOkHttpClient = PelvavexUtils.obtainAppComponentFromContext(activity).okHttpClient();
        //添加固定参数

        TableOfUserinfoBean userData = GreenDaoUtil.getUserData(UserInfoUtil.getUserName());
        // ctype is the stored exam id of the current user. It falls back to "1008" when there is
        // no stored user or the exam id is empty.
        if (userData != null) {
            if (TextUtils.isEmpty(userData.getExamId())) {
                builder.add("ctype", "1008");
            } else {
                builder.add("ctype", userData.getExamId());
            }
        } else {
            builder.add("ctype", "1008");
        }
        builder.add("appty", "9");
        builder.add("source", "3");
        builder.add("php_new_123sid", UserInfoUtil.getSid());
        FormBody formBody = builder.build();
        Map<String, String> map = new TreeMap<>();
        for (int i = 0; i < formBody.size(); i++) {
            if (!TextUtils.isEmpty(formBody.value(i))) {
                map.put(formBody.name(i), formBody.value(i));
            }
        }
        SignCommonUtil signLoginUtil = new SignCommonUtil();
        // This sign depends only on the activity, so the form fields added above do not change it.
        String sign = signLoginUtil.getSign(activity);
        builder.add("sign", sign);
        formBody = builder.build();

        //请求参数的log（不输出参数值）
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < builder.build().size(); i++) {
            sb.append(builder.build().name(i) + "=***");
            if (i != builder.build().size() - 1) {
                sb.append("&");
            }
        }
        // The masked field list is logged through TestLog here, while the other two post methods
        // use LogUtil.
        TestLog.e("urlGet", url + "?" + sb.toString());


        Request request = new Request.Builder()
                .addHeader("OCC-USER-AGENT", "APPVersion:" + getVersionName(activity) + " AndroidVersion:" + Build.VERSION.RELEASE + "APPID:31")
                .url(url)
                .post(formBody)
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (null == activity) {
                    call.cancel();
                } else {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (BaseIF != null) {
                                if (!GetNetworkState(activity)) {
                                    BaseIF.requestError();
                                } else {
                                    BaseIF.requestError();
                                }
                            }
                        }
                    });
                }

            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String result = response.body().string();
                if (null == activity) {
                    call.cancel();
                } else {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (BaseIF != null) {
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    if (jsonObject.getString("flag").equals("-1")) {
                                        Intent intent = new Intent();
                                        intent.setClass(activity, LoginActivity.class);
                                        activity.startActivity(intent);
                                        activity.finish();
                                    } else {
                                        BaseIF.getHttpData(result);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    BaseIF.requestError();
                                }
                            }
                        }
                    });
                }
            }
        });
    }


    /**
     * Same flow as postDataHttp, but without the ctype field.
     */
    public static void postVipDataHttp(FormBody.Builder builder, String url, final Activity activity, final BaseIF BaseIF) {
        OkHttpClient mOkHttpClient = PelvavexUtils.obtainAppComponentFromContext(activity).okHttpClient();
        //添加固定参数

        builder.add("appty", "9");
        builder.add("source", "3");
        builder.add("php_new_123sid", UserInfoUtil.getSid());
        FormBody formBody = builder.build();
        Map<String, String> map = new TreeMap<>();
        for (int i = 0; i < formBody.size(); i++) {
            if (!TextUtils.isEmpty(formBody.value(i))) {
                map.put(formBody.name(i), formBody.value(i));
            }
        }
        SignCommonUtil signLoginUtil = new SignCommonUtil();
        String sign = signLoginUtil.getSign(activity);
        builder.add("sign", sign);
        formBody = builder.build();

        //请求参数的log（不输出参数值）
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < builder.build().size(); i++) {
            sb.append(builder.build().name(i) + "=***");
            if (i != builder.build().size() - 1) {
                sb.append("&");
            }
        }
        LogUtil.e("urlGet", url + "?" + sb.toString());


        Request request = new Request.Builder()
                .addHeader("OCC-USER-AGENT", "APPVersion:" + getVersionName(activity) + " AndroidVersion:" + Build.VERSION.RELEASE + "APPID:31")
                .url(url)
                .post(formBody)
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (null == activity) {
                    call.cancel();
                } else {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (BaseIF != null) {
                                if (!GetNetworkState(activity)) {
                                    BaseIF.requestError();
                                } else {
                                    BaseIF.requestError();
                                }
                            }
                        }
                    });
                }

            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String result = response.body().string();
                if (null == activity) {
                    call.cancel();
                } else {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (BaseIF != null) {
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    if (jsonObject.getString("flag").equals("-1")) {
                                        Intent intent = new Intent();
                                        intent.setClass(activity, LoginActivity.class);
                                        activity.startActivity(intent);
                                        activity.finish();
                                    } else {
                                        BaseIF.getHttpData(result);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    BaseIF.requestError();
                                }
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Plain GET with no fixed fields, no header, no sign and no "flag" check. The raw body goes
     * straight to getHttpData.
     */
    public static void getDataHttp(String url, final Activity activity, final BaseIF responseIF) {
        OkHttpClient mOkHttpClient = PelvavexUtils.obtainAppComponentFromContext(activity).okHttpClient();

        Request request = new Request.Builder()
                .url(url)
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // The activity is used without a null check, so callers must pass a live one.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (responseIF != null) {
                            if (!GetNetworkState(activity)) {
                                responseIF.requestError();
                            } else {
                                responseIF.requestError();
                            }
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String result = response.body().string();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (responseIF != null) {
                            responseIF.getHttpData(result);
                        }
                    }
                });

            }

        });
    }


    /**
     * 上传裁剪后的头像：图片放在表单项file里
     */
    public static void uploadHeadImageCrop(String url, MultipartBody.Builder builder, File file, final ResponseIF responseIF) {
        // The client is taken through the application context, so no activity is needed.
        OkHttpClient mOkHttpClient = PelvavexUtils.obtainAppComponentFromContext(Utils.getApp()).okHttpClient();
        // FORM sets the body type to multipart/form-data.
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("php_new_123sid", UserInfoUtil.getSid());
        builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        Request request = new Request.Builder()
                .url(url)
                .post(builder.build())
                .build();
        // Both callbacks call ResponseIF directly on the OkHttp worker thread, so any UI work
        // there must switch threads itself.
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                responseIF.requestError();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                responseIF.getHttpData(response.body().string());
            }
        });
    }


    /**
     * 获取当前网络是否连接
     */
    public static boolean GetNetworkState(Context context) {
        // Reports true only when there is an active network that is both connected and in the
        // CONNECTED state. A missing ConnectivityManager or any exception reports false.
        boolean isNetWorkOk;
        try {
            ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (null != connManager) {
                NetworkInfo info = connManager.getActiveNetworkInfo();
                isNetWorkOk = info != null && info.isConnected() && info.getState() == NetworkInfo.State.CONNECTED;
            } else {
                isNetWorkOk = false;
            }

        } catch (Exception e) {
            e.printStackTrace();
            isNetWorkOk = false;
        }
        return isNetWorkOk;
    }


    /**
     * 返回当前程序版本名
     */
    private static String getVersionName(Context context) {
        // Reads the versionName of the app's own package, which the request header reports.
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String version = packInfo.versionName;
        return version;
    }

    /**
     * 按map的顺序把每个键和值拼接成字符串放入列表
     */
    public static List<String> mapByList(Map<String, String> map) {
        //用来存放map的entry
        List<String> list = new ArrayList<String>();
        //获得map这个对象下所有的实体（Entry）的Set集合
        Set<Map.Entry<String, String>> set = map.entrySet();
        // Each key and value are joined with no separator, in the map's iteration order. For a
        // TreeMap that order is sorted by key.
        Iterator<Map.Entry<String, String>> it = set.iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();
            //添加到list
            list.add(entry.getKey() + entry.getValue());
        }

        return list;
    }

}
