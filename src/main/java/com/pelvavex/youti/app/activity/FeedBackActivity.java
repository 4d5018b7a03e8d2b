/*
 * Collects free-text feedback and an optional contact and sends them as a signed GET request. On
 * submit both values are URL-encoded with '+' turned into %20, and an empty contact falls back to
 * the logged-in user name. The request goes out only when GetNetworkState reports a connection.
 * submitFeedback signs the same values in a fixed order, builds the query, and sends it with
 * OkHttp in the background. The JSON "result" field chooses between a success toast that closes
 * the screen and a failure toast. mDialog is created for each submit and dismissed from the
 * callback.
 */
package com.pelvavex.youti.app.activity;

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
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.commonsdk.utils.UserInfoUtil;
import com.pelvavex.itc_wx.coreframework.utils.PelvavexUtils;
import com.pelvavex.itc_wx.lib.wiget.MyProgressDialog;
import com.pelvavex.itc_wx.lib.wiget.ToastUtils;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.utils.LogUtil;
import com.pelvavex.youti.app.utils.SignFeedBackUtil;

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

public class FeedBackActivity extends AppBaseActivity {
    @BindView(R.id.headTitle)
    TextView headTitle;
    @BindView(R.id.feedContent)
    EditText feedContent;
    @BindView(R.id.contactContent)
    EditText contactContent;
    @BindView(R.id.textNum)
    TextView textNum;
    /**
     * Replaced on every submit; the network callbacks dismiss whichever instance was created last.
     */
    private MyProgressDialog mDialog;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_feed_back;

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // setStatusBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.WHITE);
        }
        headTitle.setText("意见反馈");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.WHITE);
        }
        feedContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length; the limit toast fires only when the length
                // is exactly 200.
                int length = s.length();
                textNum.setText(length + "");
                if (length == 200) {
                    ToastUtils.showShort("文字输入已达上限");
                }
            }
        });
    }

    @OnClick({R.id.headBack, R.id.sbumitContent})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.headBack:
                finish();
                break;
            case R.id.sbumitContent:
                // Both inputs are trimmed, so content made only of whitespace counts as empty.
                String content = feedContent.getText().toString().trim();
                String contact = contactContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showShort("请输入反馈内容");
                } else {
                    mDialog = new MyProgressDialog(this, "正在提交中...");
                    String encode_textinfo = "";
                    String encode_contact = "";
                    try {
                        // URLEncoder turns spaces into '+', which is rewritten as %20; for example
                        // "a b" becomes "a+b" and then "a%20b". If encoding throws, the catch
                        // keeps the empty string.
                        encode_textinfo = URLEncoder.encode(content, "utf-8").replaceAll("\\+", "%20");
                    } catch (UnsupportedEncodingException e) {
                        ToastUtils.showShort("提交失败");
                        e.printStackTrace();
                    }
                    // With no contact typed, the user name is encoded and sent in its place.
                    if (TextUtils.isEmpty(contact)) {
                        String userName = UserInfoUtil.getUserName();
                        try {
                            encode_contact = URLEncoder.encode(userName, "utf-8").replaceAll("\\+", "%20");
                        } catch (UnsupportedEncodingException e) {
                            ToastUtils.showShort("提交失败");
                            e.printStackTrace();
                        }
                        // Each branch checks connectivity before it shows the dialog and sends the
                        // request.
                        if (GetNetworkState(FeedBackActivity.this)) {
                            mDialog.showDialog();
                            submitFeedback(encode_contact, encode_textinfo);
                        } else {
                            ToastUtils.showShort("网络连接失败,请检查网络");
                        }
                    } else {
                        try {
                            encode_contact = URLEncoder.encode(contact, "utf-8").replaceAll("\\+", "%20");
                        } catch (UnsupportedEncodingException e) {
                            ToastUtils.showShort("提交失败");
                            e.printStackTrace();
                        }
                        if (GetNetworkState(FeedBackActivity.this)) {
                            mDialog.showDialog();
                            submitFeedback(encode_contact, encode_textinfo);
                        } else {
                            ToastUtils.showShort("网络连接失败,请检查网络");
                        }
                    }
                }
                break;
        }
    }

    private void submitFeedback(String nameStr, String contentStr) {
        // The signature inputs follow the query order: app "31", contact, request type, platform,
        // text and version. The encoded forms are signed, so the signature covers exactly what is
        // sent.
        ArrayList<String> list = new ArrayList<>();
        list.add("31");
        list.add(nameStr);
        list.add("pelvavex_app_feedback");
        list.add("android");
        list.add(contentStr);
        list.add(getVersionName());
        SignFeedBackUtil su = new SignFeedBackUtil();
        String sign = su.getSign(list);
        // The query is joined by plain concatenation because the contact and text are already
        // encoded; the version name is inserted without encoding.
        String feedBackUrl = "https://feedback.example/phone_api/return_url3.php?" +
                "app=31" + "&contact=" + nameStr + "&request_type=pelvavex_app_feedback" +
                "" + "&s=android" + "&textinfo=" + contentStr + "&v=" + getVersionName() + "&sign=" + sign;
        LogUtil.e("feedBackUrl", "====" + feedBackUrl);

        OkHttpClient okHttpClient = PelvavexUtils.obtainAppComponentFromContext(this).okHttpClient();
        final Request request = new Request.Builder()
                .url(feedBackUrl)
                .build();
        Call call = okHttpClient.newCall(request);
        // OkHttp runs these callbacks off the main thread, so UI work in onResponse is posted with
        // runOnUiThread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mDialog.dismissDialog();
                ToastUtils.showShort("提交失败");
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // The body is read once here, before the UI runnable, because string() consumes
                // it.
                final String result = response.body().string();
                mDialog.dismissDialog();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Only a "result" string equal to "true" counts as success; a reply
                            // that is not valid JSON is logged and shows the failure toast.
                            JSONObject json = new JSONObject(result);
                            String result1 = json.getString("result");
                            if (result1.equals("true")) {
                                ToastUtils.showShort("提交成功");
                                finish();
                            } else {
                                ToastUtils.showShort("提交失败");
                            }
                        } catch (JSONException e) {
                            ToastUtils.showShort("提交失败");
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * 获取App版本号
     */
    public String getVersionName() {
        //获取包管理器
        PackageManager pm = getPackageManager();
        //获取包信息
        PackageInfo packageInfo = null;
        try {
            // Flags 0 asks only for basic package info; the version name feeds both the signature
            // and the query.
            packageInfo = pm.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        //返回版本号
        return packageInfo.versionName;
    }

    /**
     * Returns true only when an active network exists, reports isConnected and has state
     * CONNECTED; any exception yields false.
     */
    public static boolean GetNetworkState(Context context) {
        try {
            ConnectivityManager connectManager = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
            if (connectManager != null) {
                NetworkInfo activeNetInfo = connectManager.getActiveNetworkInfo();
                if (activeNetInfo != null && activeNetInfo.isConnected()) {
                    NetworkInfo.State network = activeNetInfo.getState();
                    if (network == NetworkInfo.State.CONNECTED) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
