/*
 * Loads a column list with a signed GET request as soon as a FindColumnControl is built. It uses
 * the same query shape as FindAdControl: four caller values and a SignFindUtil sign. The JSON
 * reply is parsed into a FindAdBean for the FindAdIF listener's setFindColumnData, and transport
 * failures and JSON syntax errors both go to requestError.
 */
package com.pelvavex.youti.app.control;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvavex.youti.app.base.BaseIF;
import com.pelvavex.youti.app.bean.FindAdBean;
import com.pelvavex.youti.app.interfaces.FindAdIF;
import com.pelvavex.youti.app.utils.LogUtil;
import com.pelvavex.youti.app.utils.OkhttpUtil;
import com.pelvavex.youti.app.utils.SignFindUtil;

public class FindColumnControl {
    private Activity activity;
    private FindAdIF findAdIF;
    private FindAdBean findAdBean;

    private String op;
    private String jk;
    private String modelid;
    private String postid;


    public FindColumnControl(Activity activity , FindAdIF findAdIF, String op, String jk, String modelid, String postid) {
        this.activity = activity;
        this.findAdIF = findAdIF;
        this.op = op;
        this.jk = jk;
        this.modelid = modelid;
        this.postid = postid;
            // The request fires inside the constructor, so the fields must be assigned before this
            // call.
            getFindAdData();
    }

    private void getFindAdData() {
           SignFindUtil signFindUtil = new SignFindUtil();
           // Each request obtains its sign from a newly created SignFindUtil.
           String sign = signFindUtil.getSign();

        // Values are concatenated as given, and a null field shows up as the text null. For
        // example, postid "7" yields &postid=7 just before the sign.
        String findUrl = "http://ads.portal.example/api.php?" +
                   "op="+op+"&jk="+jk+"&modelid="+modelid+"&postid="+postid+"&sign="+sign;

        LogUtil.e("findUrl","====="+findUrl);
        OkhttpUtil.getDataHttp(findUrl , activity , new BaseIF() {
            @Override
            public void getHttpData(String s) {
                LogUtil.e("findAdData","====="+s);

                try {
                    Gson gson = new Gson();
                    findAdBean = gson.fromJson(s, FindAdBean.class);
                    // Only the listener method differs from FindAdControl. setFindColumnData tells
                    // the listener that the column request answered, although the bean type is the
                    // same.
                    findAdIF.setFindColumnData(findAdBean);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    findAdIF.requestError();
                }

            }

            @Override
            public void requestError() {
                findAdIF.requestError();

            }

            @Override
            public void nologin(String tip) {

            }
        });

    }

}
