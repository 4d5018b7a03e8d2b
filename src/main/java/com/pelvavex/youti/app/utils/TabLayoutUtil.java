/*
 * Narrows the tabs of a material TabLayout: every tab gets the given left and right margins (dp)
 * and the tabs share the rest of the width equally, so the selected-tab indicator, which spans its
 * tab, is shorter by those margins. The tab strip is TabLayout's private LinearLayout, reached by
 * reflection; if it cannot be reached the tabs stay as they are.
 */
package com.pelvavex.youti.app.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;

public class TabLayoutUtil {

    public static void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        LinearLayout tabStrip;
        try {
            Field field = TabLayout.class.getDeclaredField("slidingTabIndicator");
            field.setAccessible(true);
            tabStrip = (LinearLayout) field.get(tabs);
        } catch (NoSuchFieldException | IllegalAccessException | ClassCastException e) {
            LogUtil.e("TabLayoutUtil", "setIndicator: " + e);
            return;
        }
        if (tabStrip == null) {
            return;
        }
        int left = DensityUtil.dip2px(tabs.getContext(), leftDip);
        int right = DensityUtil.dip2px(tabs.getContext(), rightDip);
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View child = tabStrip.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }
}
