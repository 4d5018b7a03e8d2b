/*
 * Runs a paper-name search against the paper list endpoint and reports the outcome to a SeekIF
 * listener. The constructor searches immediately with the given text. getData can be called again
 * on the same instance for a new query, and it always requests page 1. A "flag" of "1" in the
 * response leads to a parsed SeekBean, any other flag leads to noData, and a transport failure
 * leads to noWork.
 */
package com.pelvavex.youti.app.control;

import com.google.gson.Gson;
import com.pelvavex.youti.app.activity.SearchActivity;
import com.pelvavex.youti.app.base.BaseIF;
import com.pelvavex.youti.app.bean.SeekBean;
import com.pelvavex.youti.app.interfaces.SeekIF;
import com.pelvavex.youti.app.utils.OkhttpUtil;

import okhttp3.FormBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PaperSeekControl {

    private SearchActivity searchActivity;
    private SeekIF seekIF;

    public PaperSeekControl(SearchActivity searchActivity, String trim, SeekIF seekIF) {
        this.searchActivity = searchActivity;
        this.seekIF = seekIF;
        getData(trim);
    }

    public void getData(String string) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("name", string);
        builder.add("p", "1");

        OkhttpUtil.postDataHttp(builder, "http://m.examhub.example/problemsApp/PaperList", searchActivity, new BaseIF() {
            @Override
            public void getHttpData(String responseResult) {
                try {
                    JSONObject jsonObject = new JSONObject(responseResult);
                    // getString throws JSONException when "flag" is absent; that lands in the
                    // catch below, and the listener then gets no call.
                    String flag = jsonObject.getString("flag");
                    if (flag.equals("1")) {
                        Gson gson = new Gson();
                        SeekBean seekBean = gson.fromJson(responseResult, SeekBean.class);
                        seekIF.getSeekData(seekBean);
                    } else {
                        seekIF.noData();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void requestError() {
                seekIF.noWork();
            }

            @Override
            public void nologin(String nologin) {

            }
        });
    }

}
