/*
 * Posts an empty form through OkhttpUtil.postDataHttp as soon as a CollectionSubjectControl is
 * constructed. The anonymous BaseIF receives the outcome and logs the reply text under the
 * CollectionSubjectData tag.
 */
package com.pelvavex.youti.app.control;

import android.app.Activity;

import com.pelvavex.youti.app.base.BaseIF;
import com.pelvavex.youti.app.bean.RefreshSubjectBean;
import com.pelvavex.youti.app.interfaces.CollectionSubjectIF;
import com.pelvavex.youti.app.utils.LogUtil;
import com.pelvavex.youti.app.utils.OkhttpUtil;

import okhttp3.FormBody;

public class CollectionSubjectControl {

    private Activity activity;
    private CollectionSubjectIF collectionSubjectIF;
    private RefreshSubjectBean refreshSubjectBean;

    public CollectionSubjectControl(Activity activity, CollectionSubjectIF collectionSubjectIF) {
        this.activity = activity;
        this.collectionSubjectIF = collectionSubjectIF;
        // The request is fired from the constructor, so the activity and the listener must be
        // assigned before this line.
        getCollectionSubjectData();
    }

    private void getCollectionSubjectData() {
        // Nothing is added to the builder, so the request carries an empty form body.
        FormBody.Builder builder = new FormBody.Builder();

        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < builder.build().size(); i++) {
            stringBuilder.append(builder.build().name(i) + "=" + builder.build().value(i));
            if (i != builder.build().size() - 1) {
                stringBuilder.append("&");
            }
        }
        OkhttpUtil.postDataHttp(builder
                , "http://api.quizapp.example/problemsApp/showCollect"
                , activity
                , new BaseIF() {
                    @Override
                    public void getHttpData(String responseResult) {
                        LogUtil.e("CollectionSubjectData", "=====" + responseResult);

                    }

                    @Override
                    public void requestError() {

                    }

                    @Override
                    public void nologin(String tip) {

                    }
                }
        );

    }
}
