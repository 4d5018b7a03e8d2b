/*
 * Generic callback contract that delivers a result of type T, or reports a failed request.
 */
package com.pelvavex.youti.app.interfaces;

public interface LessonGetInfoIF<T> {
    void setLessonInfoData(T courseOrderBean);

    void requestError();
}
