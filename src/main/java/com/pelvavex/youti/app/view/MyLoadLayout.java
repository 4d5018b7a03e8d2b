/*
 * The footer that the lists' TwinklingRefreshLayout shows while more items load: a small spinner
 * and the text "正在加载...", centred in a row. startAnim shows the spinner turning, onFinish stops
 * it.
 */
package com.pelvavex.youti.app.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.IBottomView;
import com.pelvavex.youti.app.utils.DensityUtil;

/**
 * 加载更多的底部布局
 */
public class MyLoadLayout extends LinearLayout implements IBottomView {
    private final ProgressBar progressBar;
    private final TextView loadText;

    public MyLoadLayout(Context context) {
        this(context, null);
    }

    public MyLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Spinner and text sit side by side, centred in the footer, with 10 dp above and below.
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int padding = DensityUtil.dip2px(context, 10);
        setPadding(0, padding, 0, padding);
        progressBar = new ProgressBar(context);
        int size = DensityUtil.dip2px(context, 20);
        LayoutParams progressParams = new LayoutParams(size, size);
        // The 8 dp right margin separates the 20 dp spinner from the text.
        progressParams.rightMargin = DensityUtil.dip2px(context, 8);
        addView(progressBar, progressParams);
        loadText = new TextView(context);
        loadText.setText("正在加载...");
        loadText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        loadText.setTextColor(Color.parseColor("#999999"));
        addView(loadText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public View getView() {
        // The layout itself is the footer view handed to the refresh layout.
        return this;
    }

    @Override
    public void startAnim() {
        // Indeterminate, so the spinner turns without needing a progress value.
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(VISIBLE);
    }

    @Override
    public void onFinish() {
        // Only the spinner is hidden; the text stays shown and re-centres alone in the row until
        // startAnim shows the spinner again.
        progressBar.setVisibility(GONE);
    }
}
