/*
 * Formats the server's time stamps for display. A stamp is a string of digits: 13 or more digits
 * are milliseconds, fewer are seconds (the server's unix time). Text that is not a number is
 * returned unchanged, and null gives "".
 */
package com.pelvavex.youti.app.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * 时间戳转换为 yyyy-MM-dd
     */
    public static String changeTimeFormat(String time) {
        return changeTimeFormat(time, "yyyy-MM-dd");
    }

    /**
     * 时间戳按给定格式转换
     */
    public static String changeTimeFormat(String time, String format) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        String stamp = time.trim();
        long value;
        try {
            value = Long.parseLong(stamp);
        } catch (NumberFormatException e) {
            return time;
        }
        if (stamp.length() < 13) {
            value = value * 1000;
        }
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date(value));
    }
}
