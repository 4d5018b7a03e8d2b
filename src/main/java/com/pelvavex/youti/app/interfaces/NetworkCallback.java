/*
 * Base class for callbacks that get either a typed result or an error code with a message.
 * onNetError needs no override, because it reports through onError.
 */
package com.pelvavex.youti.app.interfaces;

public abstract class NetworkCallback<T> {
    /**
     * Code that onNetError passes to onError, so implementers can tell network failures from other
     * errors.
     */
    public static final int ERROR_CODE_NETWORK = 499;

    public abstract void onResponse(T data);

    public abstract void onError(int errCode, String errMsg);

    /**
     * Reports a network failure as onError with ERROR_CODE_NETWORK and a fixed network-error
     * message.
     */
    public void onNetError() {
        onError(ERROR_CODE_NETWORK, "网络错误");
    }
}
