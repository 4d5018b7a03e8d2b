/*
 * Reports how push registration ended: a device id and message, or an error.
 */
package com.alibaba.push.interfaces;

public interface InitCallBack {

    void onSuccess(String deviceId,String message);

    void onFailed( String errorCode,String errorDes);

}
