/*
 * Requests one page of the paper list filtered by a category chosen by rank and hands the result
 * to a PageSeekClassfiyFreshIF. The constructor passes rank and otherpage straight to
 * getPagerSeekFVSFreshData without storing them. The callback reads the reply's flag: "1" means
 * parse a SeekBean and deliver it, any other value means a no-data callback. A failed request goes
 * to getpageSeekClassfiyNoNet.
 */
package com.pelvavex.youti.app.control;

import android.app.Activity;

import com.google.gson.Gson;
import com.pelvavex.youti.app.base.BaseIF;
import com.pelvavex.youti.app.bean.SeekBean;
import com.pelvavex.youti.app.interfaces.PageSeekClassfiyFreshIF;
import com.pelvavex.youti.app.utils.OkhttpUtil;

import okhttp3.FormBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PagerSeekFVSFreshControl {
    private Activity activity;
    private PageSeekClassfiyFreshIF pageSeekClassfiyFreshIF;

    public PagerSeekFVSFreshControl(Activity activity,String rank,String otherpage, PageSeekClassfiyFreshIF pageSeekClassfiyFreshIF) {
        this.activity=activity;
        this.pageSeekClassfiyFreshIF = pageSeekClassfiyFreshIF;

        // rank and otherpage are used only for this call, so they are not kept as fields.
        getPagerSeekFVSFreshData(rank,otherpage);

    }

    private void getPagerSeekFVSFreshData(String rank,String otherpage) {
        FormBody.Builder builder = new FormBody.Builder();
        // rank picks which filter field is set to "1": "1" gives isfree, "2" gives isvip, "3"
        // gives ismember. For example, rank "2" with otherpage "3" sends isvip=1&p=3, and any
        // other rank sends an empty form.
        if(rank.equals("1")){
            builder.add("isfree", "1");
            builder.add("p", otherpage);
        }else if(rank.equals("2")){
            builder.add("isvip", "1");
            builder.add("p", otherpage);
        }else if(rank.equals("3")){
            builder.add("ismember", "1");
            builder.add("p", otherpage);
        }
        OkhttpUtil.postDataHttp(builder, "http://m.tiku.example/problemsApp/PaperList", activity, new BaseIF() {
            @Override
            public void getHttpData(String result) {
                try {
                    // Android's JSONObject throws JSONException for a body that is not a JSON
                    // object or has no flag. getString converts a numeric flag to text, so 1 and
                    // "1" both match.
                    JSONObject jsonObject=new JSONObject(result);
                    String flag = jsonObject.getString("flag");
                    if(flag.equals("1")){
                        Gson gson=new Gson();
                        SeekBean seekBean = gson.fromJson(result, SeekBean.class);
                        pageSeekClassfiyFreshIF.getPageSeekClassfiyFreshData(seekBean);
                    }else{
                        // A reply with any flag other than "1" counts as an empty page, not an
                        // error.
                        pageSeekClassfiyFreshIF.getPageSeekClassfiyFreshNoData();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void requestError() {
                // Network failures use their own listener method, separate from the no-data case.
                pageSeekClassfiyFreshIF.getpageSeekClassfiyNoNet();
            }

            @Override
            public void nologin(String s) {

            }
        });
    }
}
