package com.pelvavex.youti.app.utils;

import java.util.Collections;

/**
 * Signs the news and ad requests (api.php). Its callers hand it none of their parameters, so the
 * signature covers none: Sign_Tool's digest of the empty list.
 */
public class SignFindUtil {

    public String getSign() {
        return new Sign_Tool().getSign(Collections.<String>emptyList());
    }
}
