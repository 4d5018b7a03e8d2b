/*
 * Reads the shipping addresses and saves an edited one through a shared helper. getAddressData
 * sends an empty form and expects a list of GoodsAddressBean. saveAddress copies the address
 * fields into a form and expects no particular data. postOccAsyncHttp picks the endpoint by
 * isGetAddress and parses the body with the given Type. It then calls NetworkCallback with the
 * data on flag "1", or with a code and message otherwise.
 */
package com.pelvavex.youti.app.control;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvavex.itc_wx.coreframework.integration.lifecycle.ILifecycle;
import com.pelvavex.itc_wx.coreframework.utils.RxLifecycleUtils;
import com.pelvavex.itc_wx.lib.wiget.ToastUtils;
import com.pelvavex.youti.app.base.BaseBean;
import com.pelvavex.youti.app.bean.EditAddressParams;
import com.pelvavex.youti.app.bean.GoodsAddressBean;
import com.pelvavex.youti.app.http.HttpClientManager;
import com.pelvavex.youti.app.interfaces.NetworkCallback;
import com.pelvavex.youti.app.utils.LogUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.ResponseBody;

/**
 * 收货地址的获取与保存
 */
public class GoodsAddressControl {


    public static void getAddressData(Activity activity, NetworkCallback callback) {
        // The TypeToken subclass keeps List<GoodsAddressBean>, so Gson builds address objects
        // inside BaseBean instead of generic maps.
        Type type = new TypeToken<BaseBean<List<GoodsAddressBean>>>() {
        }.getType();
        FormBody.Builder builder = new FormBody.Builder();
        postOccAsyncHttp(activity, true, builder, callback, type);
    }

    /**
     * 保存地址
     *
     * @param activity      Activity
     * @param addressParams 请求参数
     * @param callback      请求回调
     */
    public static void saveAddress(Activity activity, EditAddressParams addressParams, NetworkCallback callback) {
        // addressParams must not be null, because toString is called on it before any request is
        // built.
        LogUtil.e("saveAddress", "" + addressParams.toString());
        // With BaseBean<Object>, the data in the save reply is passed through in whatever form
        // Gson produces for untyped JSON.
        Type type = new TypeToken<BaseBean<Object>>() {
        }.getType();
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("name", checkNull(addressParams.getName()));
        builder.add("phone", checkNull(addressParams.getPhone()));
        builder.add("province", checkNull(addressParams.getProvince()));
        builder.add("city", checkNull(addressParams.getCity()));
        builder.add("county", checkNull(addressParams.getCounty()));
        builder.add("address", checkNull(addressParams.getAddress()));
        postOccAsyncHttp(activity, false, builder, callback, type);
    }

    /**
     * Maps null to "" so that every form field gets a value; an empty string passes through
     * unchanged.
     */
    private static String checkNull(String params) {
        return TextUtils.isEmpty(params) ? "" : params;
    }

    /**
     * 网络请求
     *
     * @param activity       Activity
     * @param isGetAddress   是否是获取地址数据
     * @param formBodyBuilder 请求参数
     * @param callback       回调
     * @param type           数据类型
     * @param <T>            数据类型
     */
    private static <T> void postOccAsyncHttp(final Activity activity, final boolean isGetAddress, FormBody.Builder formBodyBuilder, final NetworkCallback callback, final Type type) {
        // The activity must implement ILifecycle, or this cast throws ClassCastException.
        HttpClientManager.addressData(activity, formBodyBuilder, isGetAddress).compose(RxLifecycleUtils.bindToLifecycle((ILifecycle) activity))
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        // A network failure is reported with code -1 and an empty message.
                        callback.onError(-1, "");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {

                        try {
                            String responseStr = responseBody.string();
                            Gson gson = new Gson();
                            BaseBean<T> baseBean = gson.fromJson(responseStr, type);
                            // Only flag "1" counts as success here, whereas CourseMainControl also
                            // accepts "2". Any other flag shows infos as a short toast when it is
                            // non-empty, then reports the parsed flag. For example, flag "0" with
                            // infos msg shows msg and calls callback.onError(0, msg).
                            if (baseBean.getFlag().equals("1")) {
                                callback.onResponse(baseBean.getData());
                            } else {
                                if (!TextUtils.isEmpty(baseBean.getInfos())) {
                                    ToastUtils.showShort(baseBean.getInfos());
                                }
                                callback.onError(Integer.parseInt(baseBean.getFlag()), baseBean.getInfos());
                            }

                        } catch (Exception e) {
                            // A non-numeric flag, a missing flag or a read failure is printed
                            // and reported like a network failure, with code -1 and an empty message.
                            e.printStackTrace();
                            callback.onError(-1, "");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
