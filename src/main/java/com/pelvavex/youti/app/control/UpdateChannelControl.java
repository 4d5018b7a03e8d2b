/*
 * Sends the device id, the current user id and the app id to the server when the control is built.
 * The parsed UpdateChannelBean, or a failure, goes to the UpdateChannelIF callback. The whole
 * request happens in the constructor, so there is nothing else to call.
 */
package com.pelvavex.youti.app.control;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pelvavex.commonsdk.utils.UserInfoUtil;
import com.pelvavex.youti.app.bean.UpdateChannelBean;
import com.pelvavex.youti.app.http.HttpClientManager;
import com.pelvavex.youti.app.interfaces.UpdateChannelIF;
import com.pelvavex.youti.app.utils.Constants;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.FormBody;
import okhttp3.ResponseBody;

public class UpdateChannelControl {

    public UpdateChannelControl(final Context context, final UpdateChannelIF updateChannelIF, String deviceId) {
        FormBody.Builder builder = new FormBody.Builder();
        // With a null or empty deviceId nothing is sent, and neither callback method is ever
        // called.
        if(!TextUtils.isEmpty(deviceId)) {
            builder.add("deviceId", deviceId);
            builder.add("user_id", UserInfoUtil.getUserId());
            builder.add("app_id", Constants.APPID);
            // This subscription is not tied to any lifecycle, so the callback can fire after the
            // calling screen has closed.
            HttpClientManager.updateChannel(context, builder).subscribe(new Observer<ResponseBody>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(ResponseBody value) {
                    try {
                        String result = value.string();
                        Gson gson = new Gson();
                        UpdateChannelBean bean = gson.fromJson(result, UpdateChannelBean.class);
                        updateChannelIF.setUpdateChannelData(bean);
                    } catch (Exception e) {
                        updateChannelIF.requestError();
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    updateChannelIF.requestError();

                }

                @Override
                public void onComplete() {

                }
            });
        }


    }
}
