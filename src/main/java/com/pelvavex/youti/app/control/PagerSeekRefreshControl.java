/*
 * Runs a paged paper search by name and passes the result to a PageSeekRefreshIF. The constructor
 * passes page and text straight to RequestPageSeekData, which posts name and p through
 * OkhttpUtil.postDataHttp. The callback reads the reply's flag: "1" parses a SeekBean for
 * getPageSeekData, any other value calls pageSeekNoData. A failed request goes to
 * pageSeekNoNekWork.
 */
package com.pelvavex.youti.app.control;

import android.app.Activity;

import com.google.gson.Gson;
import com.pelvavex.youti.app.base.BaseIF;
import com.pelvavex.youti.app.bean.SeekBean;
import com.pelvavex.youti.app.interfaces.PageSeekRefreshIF;
import com.pelvavex.youti.app.utils.OkhttpUtil;

import okhttp3.FormBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PagerSeekRefreshControl {
    private Activity activity;
    private PageSeekRefreshIF pageSeekRefreshIF;

    public PagerSeekRefreshControl(Activity activity, String page,String text, PageSeekRefreshIF pageSeekRefreshIF) {
        this.activity = activity;
        this.pageSeekRefreshIF = pageSeekRefreshIF;

        // The search term and page are used only for this request and are not stored.
        RequestPageSeekData(page,text);
    }

    private void RequestPageSeekData(String page,String text) {
        FormBody.Builder builder=new FormBody.Builder();
        // For example, text "math" and page "2" send name=math&p=2, with no category filter.
        builder.add("name", text);
        builder.add("p", page);


        OkhttpUtil.postDataHttp(builder, "http://m.tiku.example/problemsApp/PaperList", activity, new BaseIF() {
            @Override
            public void getHttpData(String result) {

                try {
                    // JSONException is thrown for a body that is not a JSON object or lacks flag.
                    // getString converts a numeric flag to text, so 1 and "1" both match.
                    JSONObject jsonObject = new JSONObject(result);
                    String flag = jsonObject.getString("flag");
                    if (flag.equals("1")) {
                        Gson gson = new Gson();
                        SeekBean seekBean = gson.fromJson(result, SeekBean.class);
                        pageSeekRefreshIF.getPageSeekData(seekBean);
                    } else {
                        // Any flag other than "1" is treated as an empty result for this page.
                        pageSeekRefreshIF.pageSeekNoData();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void requestError() {
                // A network failure gets its own callback, distinct from the empty-result case.
                pageSeekRefreshIF.pageSeekNoNekWork();
            }

            @Override
            public void nologin(String s) {

            }
        });
    }
}
