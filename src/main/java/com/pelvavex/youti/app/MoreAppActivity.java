/*
 * Shows a list of other apps fetched from a server. initView sets the title and starts one GET
 * request, signed by Sign_Tool over the same three values that appear as query parameters. The
 * response is URL-decoded, parsed with Gson into MoreApp, and its info list is handed to a new
 * MoreAdapter. A result other than "true" shows the noData text, while request errors leave the
 * screen unchanged.
 */
package com.pelvavex.youti.app;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelvavex.youti.app.adapter.MoreAdapter;
import com.pelvavex.youti.app.base.BaseIF;
import com.pelvavex.youti.app.bean.MoreApp;
import com.pelvavex.youti.app.utils.LogUtil;
import com.pelvavex.youti.app.utils.OkhttpUtil;
import com.pelvavex.youti.app.utils.Sign_Tool;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class MoreAppActivity extends BaseActivity {

    @BindView(R.id.headTitle)
    TextView headTitle;
    @BindView(R.id.moreAppList)
    ListView moreAppList;
    @BindView(R.id.noData)
    TextView noData;
    private MoreApp moreApp;
    private List<MoreApp.InfoBean> infoBeans = new ArrayList<>();
    private MoreAdapter moreAdapter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_more_app;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        headTitle.setText("更多应用");
        initData();
    }

    protected void initData() {
        Sign_Tool sign = new Sign_Tool();
        // The values are added in the order app, request_type, s, matching the query string below.
        ArrayList<String> vallist = new ArrayList<>();
        vallist.add("1");
        vallist.add("pelvavex_more_app");
        vallist.add("android");
        String sign_str = sign.getSign(vallist);
        String url = "https://app.sample-host.example/phone_api/return_url3.php?"
                + "app=1&request_type=pelvavex_more_app&s=android&sign=" + sign_str;

        OkhttpUtil.getDataHttp(url, MoreAppActivity.this, new BaseIF() {
            @Override
            public void getHttpData(String data) {
                // noData is hidden first so each response starts from the list state.
                noData.setVisibility(View.GONE);
                // If decoding throws, s stays null; Gson returns null for null input, so moreApp
                // is null and nothing is shown.
                String s = null;
                try {
                    s = URLDecoder.decode(data, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                Gson gson = new Gson();
                moreApp = gson.fromJson(s, MoreApp.class);
                if (moreApp != null) {
                    if (moreApp.getResult().equals("true")) {
                        LogUtil.e("moreApp", "====1111111");
                        // The fetched list replaces the empty initial one, and a new adapter is
                        // set on each response.
                        infoBeans = moreApp.getInfo();
                        moreAdapter = new MoreAdapter(MoreAppActivity.this, infoBeans);
                        moreAppList.setAdapter(moreAdapter);
                    } else {
                        noData.setVisibility(View.VISIBLE);
                    }

                }
            }

            @Override
            public void requestError() {

            }

            @Override
            public void nologin(String phone) {

            }
        });
    }

    @OnClick({R.id.headBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.headBack:
                finish();
                break;
        }
    }
}
