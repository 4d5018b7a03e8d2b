/*
 * Collects feedback text and optional contact details, then sends them as a signed GET request. A
 * text watcher shows the live length and warns at 200 characters. On submit, onClick checks for
 * empty text, URL-encodes both fields, falls back to the stored phone number when no contact is
 * given, checks connectivity, shows the dialog and calls submitFeedback. That method signs the
 * values, enqueues an OkHttp call and closes the screen only when the reply's "result" is "true".
 */
package com.pelvavex.youti.app;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.youti.app.utils.LogUtil;
import com.pelvavex.youti.app.utils.SignFeedBackUtil;
import com.pelvavex.youti.app.utils.ToastUtil;
import com.pelvavex.youti.app.utils.UserDataUtil;
import com.pelvavex.youti.app.view.MyProgressDialog;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedBackActivity extends BaseActivity {

    @BindView(R.id.headTitle)
    TextView headTitle;
    @BindView(R.id.feedContent)
    EditText feedContent;
    @BindView(R.id.contactContent)
    EditText contactContent;
    @BindView(R.id.textNum)
    TextView textNum;

    /**
     * A new dialog is created for each submit tap; the network callbacks dismiss whichever one is
     * current.
     */
    private MyProgressDialog mDialog;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            //状态栏背景设为白色
            window.setStatusBarColor(Color.WHITE);
        }


            headTitle.setText("意见反馈");
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            //状态栏背景设为白色
            window.setStatusBarColor(Color.WHITE);
        }
    }

    @Override
    protected void loadData() {
        feedContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The warning fires only when the length is exactly 200, so it appears again each
                // time the text returns to that length.
                int currentNum = s.length();
                textNum.setText(currentNum+"");
                if (currentNum == 200) {
                    new ToastUtil(FeedBackActivity.this,"文字输入已达上限");
                }
            }
        });
    }

    @OnClick({R.id.headBack,R.id.sbumitContent})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sbumitContent:
                //提交反馈
                String feedLog = feedContent.getText().toString().trim();
                String contactWay = contactContent.getText().toString().trim();
                String feedLogUtf = "";
                String contactWayUtf = "";

                if (TextUtils.isEmpty(feedLog)) {
                    new ToastUtil(this,"请输入反馈内容");
                    return;
                } else {
                    // Created before encoding, but shown only after the connectivity check passes.
                    mDialog = new MyProgressDialog(FeedBackActivity.this,"正在提交中...");
                    // URLEncoder turns spaces into "+", which the replace below rewrites; for
                    // example "a b" becomes "a+b" and then "a%20b".
                    try {
                        //空格编码后的+换成%20
                        feedLogUtf = URLEncoder.encode(feedLog,"utf-8").replaceAll("\\+","%20");
                    } catch (UnsupportedEncodingException e) {
                        new ToastUtil(FeedBackActivity.this,"提交失败");
                        e.printStackTrace();
                    }
                    if (TextUtils.isEmpty(contactWay)) {
                        //如果contactWay为空,拿手机号
                        String phone = UserDataUtil.getPhone(this);
                        try {
                            contactWayUtf = URLEncoder.encode(phone,"utf-8").replaceAll("\\+","%20");
                        } catch (UnsupportedEncodingException e) {
                            new ToastUtil(FeedBackActivity.this,"提交失败");
                            e.printStackTrace();
                        }
                        // Connectivity is checked before the dialog is shown, so offline taps only
                        // show a toast.
                        if (GetNetworkState(FeedBackActivity.this)) {
                            mDialog.showDialog();
                            submitFeedback(contactWayUtf,feedLogUtf);

                        } else {
                            new ToastUtil(this,"网络连接失败,请检查网络");
                        }
                    } else {
                        //用户填写的联系方式
                        try {
                            contactWayUtf = URLEncoder.encode(contactWay,"utf-8").replaceAll("\\+","%20");
                        } catch (UnsupportedEncodingException e) {
                            new ToastUtil(FeedBackActivity.this,"提交失败");
                            e.printStackTrace();
                        }
                        if (GetNetworkState(FeedBackActivity.this)) {
                            mDialog.showDialog();
                            submitFeedback(contactWayUtf,feedLogUtf);
                        } else {
                            new ToastUtil(this,"网络连接失败,请检查网络");
                        }
                    }
                }
                break;
            case R.id.headBack:
                finish();
                break;
        }
    }

    /**
     * Signs the six values in the alphabetical order of their query names (app, contact,
     * request_type, s, textinfo, v), using the already-encoded forms that also go into the URL, so
     * the signature covers exactly what is sent.
     */
    private void submitFeedback(String contactWayUtil, String feedLogUtf) {
        //调用接口,提交反馈
        //app：31
        //终端：android
        //request_type：pelvavex_app_feedback
        //1.文本内容：textinfo
        //2.联系方式：contact
        //3.当前的版本号：v
        ArrayList<String> vallist=new ArrayList<>();
        vallist.add("31");
        vallist.add(contactWayUtil);
        vallist.add("pelvavex_app_feedback");
        vallist.add("android");
        vallist.add(feedLogUtf);
        vallist.add(getVersionName());
        SignFeedBackUtil signTool=new SignFeedBackUtil();
        String sign=signTool.getSign(vallist);

        // Uses the same encoded values and version as the signed list, with the sign added last.
        String feedBackUrl = "https://app.feedback.example/phone_api/return_url3.php?app=31"+
                "&contact="+contactWayUtil+
                "&request_type=pelvavex_app_feedback&s=android"+
                "&textinfo="+feedLogUtf+
                "&v="+getVersionName()+
                "&sign="+sign;
        LogUtil.e("feedBackUrl","===="+feedBackUrl);


        OkHttpClient mOkHttpClient=new OkHttpClient();
        final Request request=new Request.Builder().url(feedBackUrl).build();
        Call call=mOkHttpClient.newCall(request);
        // enqueue returns at once; both callbacks run on an OkHttp background thread, which is why
        // the result handling is posted with runOnUiThread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mDialog.dismissDialog();
                new ToastUtil(FeedBackActivity.this,"提交失败");
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read fully on the background thread before the dialog is dismissed.
                final String result=response.body().string();
                mDialog.dismissDialog();
                FeedBackActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // A missing "result" key throws JSONException and is reported as a
                            // failure; only the exact string "true" counts as success.
                            String stateNum = jsonObject.getString("result");
                            if (stateNum.equals("true")) {
                                new ToastUtil(FeedBackActivity.this,"提交成功");
                                // Closing the screen on success is the only path that leaves it
                                // automatically after a submit.
                                finish();
                            } else {
                                new ToastUtil(FeedBackActivity.this,"提交失败");
                            }
                        } catch (JSONException e) {
                            new ToastUtil(FeedBackActivity.this,"提交失败");
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    //获取本地版本号
    public  String getVersionName() {
        // 获取packagemanager的实例
        PackageManager packageManager = this.getPackageManager();
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Called twice per submit, once for the signed list and once for the URL, and both calls
        // return the same value.
        String version = packInfo.versionName;
        return version;
    }

    //判断网络连接
    public static boolean GetNetworkState(Context context) {
        // Starts false; only a connected active network sets it, and any exception leaves it
        // false.
        boolean isShoudaoNetwork=false;
        try {
            ConnectivityManager connectivity = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                NetworkInfo activeNetInfo = connectivity
                        .getActiveNetworkInfo();
                // Requires both isConnected and the CONNECTED state before reporting a network.
                if (activeNetInfo != null && activeNetInfo.isConnected()
                        && activeNetInfo.getState() == NetworkInfo.State.CONNECTED) {
                    isShoudaoNetwork=true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isShoudaoNetwork;
    }

}
