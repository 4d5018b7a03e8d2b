/*
 * Fetches an area list as soon as a CityListControl is built. getCityListData posts one fixed
 * ctype field through OkhttpUtil.postVipDataHttp, and the callback parses the JSON reply into a
 * CityListBean for the CityListIF listener. Transport failures and JSON syntax errors both end in
 * the listener's requestError, so each reply handled in getHttpData leads to exactly one listener
 * call.
 */
package com.pelvavex.youti.app.control;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvavex.youti.app.base.BaseIF;
import com.pelvavex.youti.app.bean.CityListBean;
import com.pelvavex.youti.app.interfaces.CityListIF;
import com.pelvavex.youti.app.utils.LogUtil;
import com.pelvavex.youti.app.utils.OkhttpUtil;

import okhttp3.FormBody;

public class CityListControl {
    private Activity activity;
    private CityListIF cityListIF;
    /**
     * Holds the latest parsed reply. It is written in the callback just before the listener
     * receives it.
     */
    private CityListBean cityListBean;

    public CityListControl(Activity activity, CityListIF cityListIF) {
        this.activity = activity;
        this.cityListIF = cityListIF;
        getCityListData();
    }

    private void getCityListData() {
        FormBody.Builder builder = new FormBody.Builder();
        // The ctype value is a constant, so no caller input reaches this request.
        builder.add("ctype", "1011");


        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < builder.build().size(); i++) {
            stringBuilder.append(builder.build().name(i) + "=" + builder.build().value(i));
            if (i != builder.build().size() - 1) {
                stringBuilder.append("&");
            }
        }

        OkhttpUtil.postVipDataHttp(builder
                , "http://api.quizapp.example/problemsApp/arealist"
                , activity
                , new BaseIF() {
                    @Override
                    public void getHttpData(String responseResult) {
                        LogUtil.e("citysData", "=====" + responseResult);
                        try {
                            Gson gson = new Gson();
                            // Gson yields a null bean for an empty reply, and that null is handed
                            // to setCityListData. Malformed JSON skips that call and reports
                            // requestError instead.
                            cityListBean = gson.fromJson(responseResult, CityListBean.class);
                            cityListIF.setCityListData(cityListBean);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            cityListIF.requestError();
                        }
                    }

                    @Override
                    public void requestError() {
                        cityListIF.requestError();
                    }

                    @Override
                    public void nologin(String tip) {

                    }
                }
        );

    }

}
