/*
 * Callback for a request's three outcomes: a data result, a not-logged-in result, or a request
 * error.
 */
package com.pelvavex.youti.app.base;

public interface BaseIF {
    void getHttpData(String result);

    void nologin(String result);

    void requestError();
}
