/*
 * Callback contract that passes a selected item as Object, or a text message.
 */
package com.pelvavex.youti.app.interfaces;

public interface SelectDataIF {

    void getLeftData(Object item);

    void message(String msg);

}
