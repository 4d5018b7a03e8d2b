/*
 * Fetches one page of items for a shop type and passes the parsed ExtractPriceBean to
 * ExtractPriceIF. The constructor saves the shop type, page and limit and starts getData
 * immediately. getData posts them as form fields and unwraps the data part of the BaseBean
 * response. Network failures and body read failures are both reported through onError.
 */
package com.pelvavex.youti.app.control;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.pelvavex.itc_wx.coreframework.integration.lifecycle.ILifecycle;
import com.pelvavex.itc_wx.coreframework.utils.RxLifecycleUtils;
import com.pelvavex.youti.app.base.BaseBean;
import com.pelvavex.youti.app.bean.ExtractPriceBean;
import com.pelvavex.youti.app.http.HttpClientManager;
import com.pelvavex.youti.app.interfaces.ExtractPriceIF;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.ResponseBody;

public class ExtractPriceControl {
    private Activity activity;
    /**
     * Keeps the data part of the most recent response; it is set just before the callback receives
     * it.
     */
    private ExtractPriceBean bean;
    private ExtractPriceIF extractPriceIF;
    private int shopType, page, limit;

    /**
     * Every argument is sent as given, with no range check, so a page of 0 or a negative limit
     * reaches the server unchanged.
     */
    public ExtractPriceControl(Activity activity, ExtractPriceIF extractPriceIF, int shopType, int page, int limit) {
        this.activity = activity;
        this.extractPriceIF = extractPriceIF;
        this.shopType = shopType;
        this.page = page;
        this.limit = limit;
        this.getData();
    }

    private void getData() {
        FormBody.Builder builder = new FormBody.Builder();
        // The ints become decimal strings; for example, shopType 3, page 1 and limit 10 give
        // shop_type=3, page=1 and limit=10.
        builder.add("shop_type", "" + shopType);
        builder.add("page", "" + page);
        builder.add("limit", "" + limit);
        StringBuilder sb3 = new StringBuilder();
        for (int i = 0; i < builder.build().size(); i++) {
            sb3.append(builder.build().name(i) + "=" + builder.build().value(i));
            if (i != builder.build().size() - 1) {
                sb3.append("&");
            }
        }
        // The activity must implement ILifecycle, or this cast throws ClassCastException.
        HttpClientManager.getExtractPrice(activity, builder)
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
                            // The TypeToken subclass keeps the generic argument, so Gson can fill
                            // an ExtractPriceBean inside BaseBean. The flag is not checked; only
                            // the data part is forwarded.
                            BaseBean<ExtractPriceBean> baseBean = gson.fromJson(responseStr,
                                    new TypeToken<BaseBean<ExtractPriceBean>>() {
                                    }.getType());
                            if (baseBean == null) {
                                extractPriceIF.onError();
                                return;
                            }
                            bean = baseBean.getData();
                            extractPriceIF.setExtractPriceData(bean);
                        } catch (IOException | JsonParseException e) {
                            e.printStackTrace();
                            extractPriceIF.onError();
                        }
                    }


                    @Override
                    public void onComplete() {

                    }
                });
    }

}
