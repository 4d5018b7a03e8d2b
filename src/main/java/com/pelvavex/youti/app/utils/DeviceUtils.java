/*
 * Reads device properties: the telephony device ID, the screen size in pixels, and whether the
 * MIUI version property names a given release. The screen getters that take no Activity cache the
 * application's DisplayMetrics on first use and read that object afterward. The orientation
 * overloads swap width and height so the answer fits the requested orientation. The MIUI checks
 * read a system build property and treat a read failure as no match.
 */
package com.pelvavex.youti.app.utils;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.blankj.utilcode.util.Utils;

import java.io.IOException;

public class DeviceUtils {

    private static final String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";
    /**
     * Filled lazily from the application resources by the first getter that takes no Activity, and
     * never refreshed here.
     */
    private static DisplayMetrics sDisplay;

    public DeviceUtils() {
    }

    public static String getDeviceUUID(Context context) {
        if (context == null) {
            return null;
        } else {

            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            return tm.getDeviceId();


        }
    }

    public static int width(Activity context) {
        DisplayMetrics dm = new DisplayMetrics();
        // Each call fills a fresh DisplayMetrics from the Activity's default display instead of
        // using the cached sDisplay.
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static int height(Activity context) {
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    public static int getScreenHeight() {
        if (sDisplay == null) {
            sDisplay = Utils.getApp().getResources().getDisplayMetrics();
        }
        return sDisplay.heightPixels;
    }

    public static int getScreenHeight(String orientation) {
        if (sDisplay == null) {
            sDisplay = Utils.getApp().getResources().getDisplayMetrics();
        }
        int height = sDisplay.heightPixels;
        int width = sDisplay.widthPixels;
        // For height, "land" gives the smaller side and "ori" the larger one, and any other string
        // gives the raw height. For example, metrics of 1080×1920 with "land" return 1080.
        if (("land".equals(orientation) && width < height) || ("ori".equals(orientation) && width > height)) {
            return width;
        }
        return height;
    }

    public static int getScreenWidth() {
        if (sDisplay == null) {
            sDisplay = Utils.getApp().getResources().getDisplayMetrics();
        }
        return sDisplay.widthPixels;
    }

    public static int getScreenWidth(String orientation) {
        if (sDisplay == null) {
            sDisplay = Utils.getApp().getResources().getDisplayMetrics();
        }
        int width = sDisplay.widthPixels;
        int height = sDisplay.heightPixels;
        // For width, "land" gives the larger side and "ori" the smaller one. For example,
        // 1080×1920 with "land" returns 1920. Ties also swap here, which returns the same value.
        if (("land".equals(orientation) && width <= height) || ("ori".equals(orientation) && width >= height)) {
            return height;
        }
        return width;
    }

    public static boolean isMiUIV6() {
        boolean result = false;
        try {
            String version = BuildProperties.newInstance().getProperty(KEY_MIUI_VERSION_NAME, "");
            // V6 through V9 all count as true. An empty property or a failed read yields false.
            result = "V6".equals(version) || "V7".equals(version) || "V8".equals(version) || "V9".equals(version);
        } catch (final IOException e) {
        }
        return result;
    }

    public static boolean isMiUIV9() {
        try {
            final String version = BuildProperties.newInstance().getProperty(KEY_MIUI_VERSION_NAME, "");
            return "V9".equals(version);
        } catch (final IOException e) {
            return false;
        }
    }
}
