/*
 * Shows a list of other apps fetched by a signed server request. initData(Bundle) sets the title
 * and calls the no-argument initData. That method builds a sign from the request parameters and
 * requests the URL through HttpClientManager. On the reply it URL-decodes the body, parses it with
 * Gson into MoreApp and hands its info list to MoreAdapter. The noData view is hidden once a body
 * arrives and shown again only when the server's result is not "true".
 */
package com.pelvavex.youti.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelvavex.itc_wx.coreframework.utils.RxLifecycleUtils;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.adapter.MoreAdapter;
import com.pelvavex.youti.app.bean.MoreApp;
import com.pelvavex.youti.app.http.HttpClientManager;
import com.pelvavex.youti.app.utils.LogUtil;
import com.pelvavex.youti.app.utils.Sign_Tool;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * 功能：更多应用页面
 */
public class MoreAppActivity extends AppBaseActivity {
    @BindView(R.id.headTitle)
    TextView headTitle;
    @BindView(R.id.moreAppList)
    ListView moreAppList;
    @BindView(R.id.noData)
    TextView noData;
    private MoreApp moreApp;
    //listView适配器
    private MoreAdapter moreAdapter;
    /**
     * Replaced, not appended to, on each successful reply; the adapter is built on that new list.
     */
    private List<MoreApp.InfoBean> infoBeans = new ArrayList<>();

    @Override
    public int initView(Bundle bundle) {
        return R.layout.activity_more_app;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        headTitle.setText("更多应用");
        initData();

    }

    @OnClick(R.id.headBack)

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.headBack:
                finish();
                break;
        }
    }

    protected void initData() {
        Sign_Tool sign = new Sign_Tool();
        String request_type = "pelvavex_more_app";
        // The values enter the sign in the same order as the query's app, request_type and s
        // parameters, so changing a parameter means changing both places.
        ArrayList list = new ArrayList<>();
        list.add("1");
        list.add(request_type);
        list.add("android");
        String signString = sign.getSign(list);

        String url = "https://app.example/phone_api/return_url3.php" + "?app=1" +
                "&request_type=" + request_type +
                "&s=android" +
                "&sign=" + signString;
        // compose ties the subscription to this activity through RxLifecycleUtils before
        // subscribing.
        HttpClientManager.getDataHttp(this, url)
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        String moreApps = null;
                        try {
                            // string() reads the whole body and can be called only once; an
                            // IOException here skips everything below and leaves the list empty.
                            moreApps = responseBody.string();
                            noData.setVisibility(View.GONE);
                            String enCodeString = null;
                            try {
                                // The body is URL-encoded JSON. If decoding throws, enCodeString
                                // stays null and Gson returns null for it, so the null check below
                                // ends processing without showing noData.
                                enCodeString = URLDecoder.decode(moreApps, "UTF-8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            /**
                             *JSONObject 转 listView所需javabean
                             */
                            Gson gson = new Gson();
                            moreApp = gson.fromJson(enCodeString, MoreApp.class);

                            if (null != moreApp) {
                                // Any result other than "true" is treated as no data.
                                if (moreApp.getResult().equals("true")) {
                                    LogUtil.e("moreApp", "====1111111");

                                    infoBeans = moreApp.getInfo();
                                    //listView适配器的使用
                                    moreAdapter = new MoreAdapter(MoreAppActivity.this, infoBeans);
                                    moreAppList.setAdapter(moreAdapter);

                                } else {
                                    noData.setVisibility(View.VISIBLE);
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        noData.setVisibility(View.VISIBLE);

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
