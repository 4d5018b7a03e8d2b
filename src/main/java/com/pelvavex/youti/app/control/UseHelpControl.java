/*
 * Fetches help content from a separate help site with a signed GET request and passes the parsed
 * CommonProblemBean to a UseHelpIF listener. The constructor builds the query from its four
 * arguments and a signature, then sends it at once. Parse errors and failed requests both reach
 * the listener's requestError.
 */
package com.pelvavex.youti.app.control;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvavex.youti.app.base.BaseIF;
import com.pelvavex.youti.app.bean.CommonProblemBean;
import com.pelvavex.youti.app.interfaces.UseHelpIF;
import com.pelvavex.youti.app.utils.LogUtil;
import com.pelvavex.youti.app.utils.OkhttpUtil;
import com.pelvavex.youti.app.utils.SignFindUtil;

public class UseHelpControl {

    private Activity activity;
    private UseHelpIF useHelpIF;
    private CommonProblemBean commonProblemBean;

    private String op;    //类别
    private String jk;
    private String modelid;    //模型ID
    private String postid;    //详情ID

    public UseHelpControl(Activity activity, UseHelpIF useHelpIF, String op, String jk, String modelid, String postid) {
        this.activity = activity;
        this.useHelpIF = useHelpIF;
        this.op = op;
        this.jk = jk;
        this.modelid = modelid;
        this.postid = postid;
        getUseHelpData();
    }

    private void getUseHelpData() {

        // A new SignFindUtil is created for each request, and its getSign result is appended as
        // the last query parameter.
        SignFindUtil signFindUtil = new SignFindUtil();
        String sign = signFindUtil.getSign();
        // Values are concatenated as given, in the order op, jk, modelid, postid, sign. For op
        // "a", jk "b", modelid "c" and postid "d", the query is
        // ?op=a&jk=b&modelid=c&postid=d&sign= followed by the sign. A null argument appears as the
        // text "null".
        String useHelpUrl = "http://www.helpsite.example/api.php" + "?op=" + op + "&jk=" + jk + "&modelid=" + modelid + "&postid=" + postid + "&sign=" + sign;
        LogUtil.e("useHelpUrl","====="+useHelpUrl);
        OkhttpUtil.getDataHttp(useHelpUrl, activity, new BaseIF() {
            @Override
            public void getHttpData(String s) {
                LogUtil.e("useHelpData", "=====" + s);
                try {
                    Gson gson = new Gson();
                    commonProblemBean = gson.fromJson(s, CommonProblemBean.class);
                    useHelpIF.setUseHelpData(commonProblemBean);
                } catch (JsonSyntaxException e) {
                    LogUtil.e("exception","===="+e.getMessage());
                    e.printStackTrace();
                    useHelpIF.requestError();
                }
            }

            @Override
            public void requestError() {
            useHelpIF.requestError();

            }

            @Override
            public void nologin(String nologin) {

            }
        });
    }
}
