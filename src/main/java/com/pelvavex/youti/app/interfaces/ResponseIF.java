/*
 * Callback contract that delivers the raw response string, or reports a failed request or a
 * network failure.
 */
package com.pelvavex.youti.app.interfaces;

public interface ResponseIF {

    void getHttpData(String str);

    void requestError();

    void requestErrorNet();
}
