package com.pelvavex.itc_wx.core.http;

/**
 * The server's envelope: flag "1" is success; the message is under msg (question bank) or infos
 * (the other backends).
 */
public class BaseResponse<T> {

    private String flag;
    private String msg;
    private String infos;
    private T data;

    public String getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg != null ? msg : infos;
    }

    public T getData() {
        return data;
    }
}
