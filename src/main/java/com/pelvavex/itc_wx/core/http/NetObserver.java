package com.pelvavex.itc_wx.core.http;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Reads a BaseResponse: flag "1" goes to onResponse(msg, data), any other flag to
 * onError(flag, msg), and a request that did not get an answer to onNetError.
 */
public abstract class NetObserver<T> implements Observer<BaseResponse<T>> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        if ("1".equals(response.getFlag())) {
            onResponse(response.getMsg(), response.getData());
        } else {
            onError(Integer.parseInt(response.getFlag()), response.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof IOException || e instanceof HttpException) {
            onNetError();
        } else {
            // An answer that does not read as the envelope of the expected data.
            onError(-1, e.getMessage());
        }
    }

    @Override
    public void onComplete() {
    }

    public void onResponse(String msg, T data) {
    }

    public void onError(int code, String msg) {
    }

    public void onNetError() {
    }
}
