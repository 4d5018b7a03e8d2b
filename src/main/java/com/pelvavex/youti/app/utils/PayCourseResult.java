/*
 * The Alipay result of a course order: read as PayResult reads it.
 */
package com.pelvavex.youti.app.utils;

import java.util.Map;

public class PayCourseResult extends PayResult {

    public PayCourseResult(Map<String, String> rawResult) {
        super(rawResult);
    }
}
