/*
 * Requests one page of the paper list filtered by a category chosen by rank and passes the result
 * to a SearchPaperIF. Unlike PagerSeekFVSFreshControl, the filter value comes from the isfree
 * argument instead of a fixed "1". The callback checks the reply's flag: "1" parses a PaperBean
 * for setSearchPaperData, any other value calls getPageSeekFreeVipStudentNoDatA. A failed request
 * goes to requestError.
 */
package com.pelvavex.youti.app.control;

import android.app.Activity;

import com.google.gson.Gson;
import com.pelvavex.youti.app.base.BaseIF;
import com.pelvavex.youti.app.bean.PaperBean;
import com.pelvavex.youti.app.interfaces.SearchPaperIF;
import com.pelvavex.youti.app.utils.OkhttpUtil;

import okhttp3.FormBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PagerSeekFreeControl {

    private Activity activity;
    private SearchPaperIF searchPaperIF;

    /**
     * isfree, page and rank are passed straight to getSearchPagerData and are not kept as fields.
     */
    public PagerSeekFreeControl(Activity activity, String isfree, String page, SearchPaperIF searchPaperIF, String rank) {
        this.activity = activity;
        this.searchPaperIF = searchPaperIF;

        getSearchPagerData(isfree, page, rank);
    }

    private void getSearchPagerData(String isfree, String page, String rank) {
        FormBody.Builder builder=new FormBody.Builder();
        // rank chooses the field name and isfree supplies its value. For example, rank "3", isfree
        // "1" and page "2" send ismember=1&p=2, and any rank other than "1" to "3" sends an empty
        // form.
        if(rank.equals("1")){
            builder.add("isfree", isfree);
            builder.add("p", page);
        }else if(rank.equals("2")){
            builder.add("isvip", isfree);
            builder.add("p", page);
        }else if(rank.equals("3")){
            builder.add("ismember", isfree);
            builder.add("p", page);
        }

        OkhttpUtil.postDataHttp(builder, "http://m.tiku.example/problemsApp/PaperList", activity, new BaseIF() {
            @Override
            public void getHttpData(String result) {

                try {
                    // JSONException is thrown when the body is not a JSON object or has no flag.
                    // getString converts a numeric flag to text, so 1 and "1" both match.
                    JSONObject jsonObject = new JSONObject(result);
                    String flag = jsonObject.getString("flag");
                    if (flag.equals("1")) {
                        Gson gson = new Gson();
                        PaperBean paperBean = gson.fromJson(result, PaperBean.class);
                        searchPaperIF.setSearchPaperData(paperBean);
                    } else {
                        // A flag other than "1" means no papers for this page; it is not reported
                        // as an error.
                        searchPaperIF.getPageSeekFreeVipStudentNoDatA();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void requestError() {
                // Network failures go to requestError, separate from the no-data path.
                searchPaperIF.requestError();
            }

            @Override
            public void nologin(String s) {

            }
        });


    }

}
