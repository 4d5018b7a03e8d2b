/*
 * Loads the user's home data for an area and passes the parsed RefreshSubjectBean to a
 * RefreshSubjectIF listener. The constructor posts the area id at once. A non-empty response is
 * saved in the local GreenDao refresh table under the current user's phone before it is parsed, so
 * the cache holds the raw text whatever its content. Transport failures reach the listener's
 * requestError, while a Gson syntax error is only logged.
 */
package com.pelvavex.youti.app.control;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvavex.youti.app.base.BaseIF;
import com.pelvavex.youti.app.bean.RefreshSubjectBean;
import com.pelvavex.youti.app.db.entity.TableOfRefreshBean;
import com.pelvavex.youti.app.interfaces.RefreshSubjectIF;
import com.pelvavex.youti.app.utils.GreenDaoUtil;
import com.pelvavex.youti.app.utils.LogUtil;
import com.pelvavex.youti.app.utils.OkhttpUtil;
import com.pelvavex.youti.app.utils.UserDataUtil;

import okhttp3.FormBody;

public class RefreshSubjectControl {

    private Activity activity;
    private RefreshSubjectBean refreshSubjectBean;
    private RefreshSubjectIF refreshSubjectIF;
    /**
     * Sent as "areaid". It must be non-null, because OkHttp's form builder needs non-null values.
     */
    private String areaId;


    public RefreshSubjectControl(Activity activity, RefreshSubjectIF refreshSubjectIF, String areaId) {
        this.activity = activity;
        this.refreshSubjectIF = refreshSubjectIF;
        this.areaId = areaId;
        getRefreshSubjectData();
    }

    private void getRefreshSubjectData() {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("areaid", areaId);

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < builder.build().size(); i++) {
            sb.append(builder.build().name(i) + "=" + builder.build().value(i));
            if (i != builder.build().size() - 1) {
                sb.append("&");
            }
        }
        OkhttpUtil.postDataHttp(builder, "http://m.examhub.example/problemsApp/userIndex", activity, new BaseIF() {
            @Override
            public void getHttpData(String responseResult) {
                // Empty bodies are not cached, so an empty reply leaves the previously stored data
                // in place.
                if (!TextUtils.isEmpty(responseResult)) {
                    TableOfRefreshBean tableOfRefreshBean = new TableOfRefreshBean();
                    tableOfRefreshBean.setPhone(UserDataUtil.getPhone(activity));
                    tableOfRefreshBean.setData(responseResult);
                    GreenDaoUtil.insertOrUpdateRefreshData(tableOfRefreshBean);
                }
                try {
                    Gson gson = new Gson();
                    refreshSubjectBean = gson.fromJson(responseResult, RefreshSubjectBean.class);
                    LogUtil.e("refreshSubjectBean","======"+refreshSubjectBean.toString());
                    refreshSubjectIF.setRefreshSubjectData(refreshSubjectBean);
                } catch (JsonSyntaxException e) {
                    // On a syntax error the listener gets neither setRefreshSubjectData nor
                    // requestError; the message and stack trace are only logged.
                    LogUtil.e("JsonSyntaxException","===="+e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void requestError() {
                refreshSubjectIF.requestError();

            }

            @Override
            public void nologin(String nologin) {

            }
        });
    }
 }
