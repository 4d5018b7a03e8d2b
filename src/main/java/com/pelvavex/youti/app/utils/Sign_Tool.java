package com.pelvavex.youti.app.utils;

import com.blankj.utilcode.util.EncryptUtils;

import java.util.List;

/**
 * Signs a request: the MD5 (upper-case hex) of the strings the caller lists, joined in that order.
 * Callers list the query's values in the order of its parameter names.
 */
public class Sign_Tool {

    public String getSign(List<String> values) {
        StringBuilder joined = new StringBuilder();
        for (String value : values) {
            joined.append(value);
        }
        return EncryptUtils.encryptMD5ToString(joined.toString());
    }
}
