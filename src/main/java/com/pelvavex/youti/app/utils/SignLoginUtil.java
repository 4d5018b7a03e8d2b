package com.pelvavex.youti.app.utils;

import java.util.List;

/**
 * Signs a form: its non-empty fields as name+value, in name order (OkhttpUtil.mapByList), as
 * Sign_Tool does.
 */
public class SignLoginUtil {

    public String getSign(List<String> fields) {
        return new Sign_Tool().getSign(fields);
    }
}
