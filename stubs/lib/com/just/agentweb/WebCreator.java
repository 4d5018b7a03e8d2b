/*
 * Stand-in for AgentWeb's WebCreator: makes the WebView and the progress line over it, and gives
 * the WebView to the app.
 */
package com.just.agentweb;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

public class WebCreator {
    private final FrameLayout layout;
    private final WebView webView;

    WebCreator(Activity activity, int indicatorColor, int indicatorHeightDp, final WebChromeClient appChromeClient, WebViewClient webViewClient) {
        layout = new FrameLayout(activity);
        webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        layout.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final View indicator = new View(activity);
        indicator.setBackgroundColor(indicatorColor);
        indicator.setPivotX(0);
        indicator.setVisibility(indicatorHeightDp > 0 ? View.VISIBLE : View.GONE);
        int height = (int) (indicatorHeightDp * activity.getResources().getDisplayMetrics().density);
        layout.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
        final boolean showIndicator = indicatorHeightDp > 0;
        // In this stub only progress and title reach the app's client; its other callbacks, such
        // as JavaScript alerts or file choosing, are never called, while AgentWeb passes them on.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                indicator.setScaleX(newProgress / 100f);
                indicator.setVisibility(showIndicator && newProgress < 100 ? View.VISIBLE : View.GONE);
                if (appChromeClient != null) appChromeClient.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (appChromeClient != null) appChromeClient.onReceivedTitle(view, title);
            }
        });
        if (webViewClient != null) webView.setWebViewClient(webViewClient);
    }

    FrameLayout getLayout() {
        return layout;
    }

    public WebView getWebView() {
        return webView;
    }
}
