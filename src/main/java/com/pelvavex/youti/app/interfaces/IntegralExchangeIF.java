/*
 * Callback contract with a single method that reports a failed request.
 */
package com.pelvavex.youti.app.interfaces;

public interface IntegralExchangeIF {
    void requestError();
}
