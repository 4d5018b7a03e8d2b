/*
 * Submits a shop type to the result endpoint and passes the whole parsed BaseBean to BaseResultIF.
 * It then broadcasts an IntegralChangeEvent on the default EventBus. The constructor stores its
 * arguments and starts getData at once. A failure to reach the server or to read the body is
 * reported through onError.
 */
package com.pelvavex.youti.app.control;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvavex.itc_wx.coreframework.integration.lifecycle.ILifecycle;
import com.pelvavex.itc_wx.coreframework.utils.RxLifecycleUtils;
import com.pelvavex.youti.app.base.BaseBean;
import com.pelvavex.youti.app.bean.ExtractPriceResultBean;
import com.pelvavex.youti.app.bean.ExtractPriceResultInfo;
import com.pelvavex.youti.app.event.IntegralChangeEvent;
import com.pelvavex.youti.app.http.HttpClientManager;
import com.pelvavex.youti.app.interfaces.BaseResultIF;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public class ExtractPriceResultControl {
    private Activity activity;
    private ExtractPriceResultBean bean;
    private BaseResultIF extractPriceIF;
    /**
     * This is the only request field, sent as shop_type in decimal form.
     */
    private int shopType;

    public ExtractPriceResultControl(Activity activity, BaseResultIF extractPriceIF, int shopType) {
        this.activity = activity;
        this.extractPriceIF = extractPriceIF;
        this.shopType = shopType;
        this.getData();
    }

    private void getData() {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("shop_type", "" + shopType);
        StringBuilder sb3 = new StringBuilder();
        for (int i = 0; i < builder.build().size(); i++) {
            sb3.append(builder.build().name(i) + "=" + builder.build().value(i));
            if (i != builder.build().size() - 1) {
                sb3.append("&");
            }
        }
        // The activity must implement ILifecycle, or this cast throws ClassCastException.
        HttpClientManager.getExtractPriceResult(activity, builder)
                .compose(RxLifecycleUtils.bindToLifecycle((ILifecycle) activity))
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        extractPriceIF.onError();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        String responseStr = null;
                        try {
                            responseStr = responseBody.string();
                            Gson gson = new Gson();
                            BaseBean<ExtractPriceResultInfo> baseBean = gson.fromJson(responseStr,
                                    new TypeToken<BaseBean<ExtractPriceResultInfo>>() {
                                    }.getType());
                            // The full BaseBean, including the flag and message, goes to the
                            // callback, so deciding success is left to the receiver. After this
                            // call the IntegralChangeEvent is posted for every parsed response,
                            // whatever its flag, so its subscribers are notified even when the
                            // server refused the request.
                            extractPriceIF.setResultData(baseBean);
                            //更新积分
                            EventBus.getDefault().post(new IntegralChangeEvent());

                        } catch (IOException e) {
                            // A read failure reports onError and skips the EventBus post, because
                            // the exception leaves the try block before the post.
                            extractPriceIF.onError();
                            e.printStackTrace();
                        }
                    }


                    @Override
                    public void onComplete() {

                    }
                });
    }

}
