/*
 * Fetches a list from one of two endpoints chosen by startType and passes the parsed
 * CollectionListBean to a MyCollectionListIF. Construction stores the fields and immediately calls
 * getMyCollectionData. That method posts a form with no fields through OkhttpUtil.postDataHttp.
 * Its BaseIF callback parses the reply with Gson; success goes to setMyCollectionData, while a
 * JSON error or a failed request goes to requestError.
 */
package com.pelvavex.youti.app.control;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvavex.youti.app.base.BaseIF;
import com.pelvavex.youti.app.bean.CollectionListBean;
import com.pelvavex.youti.app.interfaces.MyCollectionListIF;
import com.pelvavex.youti.app.utils.LogUtil;
import com.pelvavex.youti.app.utils.OkhttpUtil;

import okhttp3.FormBody;

public class MyCollectionListControl {
    private Activity activity;
    private MyCollectionListIF myCollectionListIF;
    /**
     * Only "1" and "2" select an endpoint in getMyCollectionData.
     */
    private String startType;
    private CollectionListBean collectionListBean;

    public MyCollectionListControl(Activity activity, MyCollectionListIF myCollectionListIF, String startType) {
        this.activity = activity;
        this.myCollectionListIF = myCollectionListIF;
        this.startType = startType;

        // The request is fired from the constructor, so each new instance starts its own request.
        getMyCollectionData();
    }

    private void getMyCollectionData() {
        // No fields are added, so the POST carries an empty form.
        FormBody.Builder builder = new FormBody.Builder();

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < builder.build().size(); i++) {
            sb.append(builder.build().name(i) + "=" + builder.build().value(i));
            if (i != builder.build().size() - 1) {
                sb.append("&");
            }
        }

        String url = "";

        // TextUtils.equals is null-safe, so a null startType matches neither branch rather than
        // throwing.
        if (TextUtils.equals("1", startType)) {
            url = "http://m.tiku.example/problemsApp/showErrorkm";
        } else if (TextUtils.equals("2", startType)) {
            url = "http://m.tiku.example/problemsApp/showcollectkm";
        }

        OkhttpUtil.postDataHttp(builder, url, activity, new BaseIF() {
            @Override
            public void getHttpData(String result) {

                LogUtil.e("MyCollectionData", "=====" + result);
                try {
                    Gson gson = new Gson();
                    // A body that is not valid JSON for CollectionListBean throws
                    // JsonSyntaxException and is reported through requestError.
                    collectionListBean = gson.fromJson(result, CollectionListBean.class);
                    myCollectionListIF.setMyCollectionData(collectionListBean);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    myCollectionListIF.requestError();
                }
            }

            @Override
            public void requestError() {
                // Network failures share the listener's requestError with parse failures.
                myCollectionListIF.requestError();
            }

            @Override
            public void nologin(String s) {

            }
        });
    }
}
