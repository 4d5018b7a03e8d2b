package com.pelvavex.youti.app.utils;

import java.util.List;

/**
 * Signs the feedback request: its values in the order of its parameter names, as Sign_Tool does.
 */
public class SignFeedBackUtil {

    public String getSign(List<String> values) {
        return new Sign_Tool().getSign(values);
    }
}
