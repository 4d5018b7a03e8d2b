/*
 * Shows a URL in an embedded AgentWeb browser, with a toolbar title and a back button. Callers use
 * startWebActicity, which packs the URL and an optional title into extras. onCreate reads those
 * extras back under the same keys. onCreate then calls loadUrl, which builds the AgentWeb once
 * inside the ll container and hooks its clients: page starts update mCurUrl, and received page
 * titles go to setToolbarTitle. A title passed in the intent always wins over the page's own
 * title, and the back key walks web history before it closes the activity.
 */
package com.pelvavex.youti.app.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.pelvavex.itc_wx.coreframework.utils.PelvavexUtils;
import com.pelvavex.itc_wx.lib.wiget.ToastUtils;
import com.pelvavex.youti.app.R;

public class WebActivity extends AppCompatActivity {
    private String mTitle;
    private String mCurUrl;
    AgentWeb agentWeb;
    LinearLayout ll;
    RelativeLayout rl_back;

    /**
     * An empty or null URL shows a toast and starts nothing. The title extra is put only when it
     * is non-empty, so otherwise onCreate reads null for it.
     */
    public static void startWebActicity(Context context, String webUrl, String webTitle) {
        if (TextUtils.isEmpty(webUrl)) {
            ToastUtils.showLong("打开页面失败～");
            return;
        }
        Bundle data = new Bundle();
        data.putString("web_view_url", webUrl);
        if (!TextUtils.isEmpty(webTitle)) {
            data.putString("web_view_title", webTitle);
        }
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtras(data);
        PelvavexUtils.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        setContentView(R.layout.public_activity_web);
        ll = (LinearLayout) findViewById(R.id.ll);
        rl_back=(RelativeLayout) findViewById(R.id.rl_back);
        // These keys must match the ones written by startWebActicity.
        mCurUrl = getIntent().getStringExtra("web_view_url");
        mTitle = getIntent().getStringExtra("web_view_title");
        if (!TextUtils.isEmpty(mTitle)) {
            TextView public_toolbar_title = (TextView) findViewById(R.id.public_toolbar_title);
            public_toolbar_title.setText(mTitle);
        }
        // loadUrl runs here, so agentWeb is already non-null by the time onBackPressed can use it.
        loadUrl(mCurUrl);
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void loadUrl(String url) {
        // The first call builds the AgentWeb to fill ll (-1 is MATCH_PARENT for width and height)
        // and loads the URL. Later calls reuse its WebView.
        if (agentWeb == null) {
            agentWeb = AgentWeb.with(this)
                    .setAgentWebParent(ll, new LinearLayout.LayoutParams(-1, -1))
                    .useDefaultIndicator(ContextCompat.getColor(this, com.pelvavex.youti.app.R.color.color_4a), 2)
                    .setWebChromeClient(new WebChromeClient() {
                        @Override
                        public void onReceivedTitle(WebView webView, String title) {
                            super.onReceivedTitle(webView, title);
                            setToolbarTitle(title);
                        }
                    })
                    .setWebViewClient(new WebViewClient() {
                        @Override
                        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                            super.onPageStarted(webView, url, bitmap);
                            // Keeps mCurUrl on the page now loading, so it follows links and
                            // redirects instead of staying on the URL first passed in.
                            mCurUrl = url;
                        }
                    })
                    .createAgentWeb()
                    .go(url);
        } else {
            agentWeb.getWebCreator().getWebView().loadUrl(url);
        }
    }

    public void setToolbarTitle(CharSequence title) {
        // A non-empty intent title always wins, so page titles are then ignored. An empty page
        // title leaves the toolbar unchanged.
        if (!TextUtils.isEmpty(mTitle)) {
            TextView public_toolbar_title = (TextView) findViewById(R.id.public_toolbar_title);
            public_toolbar_title.setText(mTitle);
            return;
        }
        if (!TextUtils.isEmpty(title)) {
            TextView public_toolbar_title = (TextView) findViewById(R.id.public_toolbar_title);
            public_toolbar_title.setText(title);
        }
    }

    @Override
    public void onBackPressed() {
        // agentWeb.back() steps back in web history when it can. Only when it reports false does
        // the normal back handling close the activity.
        if (!agentWeb.back()) {
            super.onBackPressed();
        }
    }
}
