/*
 * Shows an about screen with a fixed title, an underlined site address and the app's version name,
 * plus a header back button. The generated binding fills the view fields, and initData then sets
 * their content, so it relies on those fields already being bound. onClick routes taps either to
 * closing the screen or to opening the address in WebActivity.
 */
package com.pelvavex.youti.app;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import com.pelvavex.youti.app.activity.AppBaseActivity;
import com.pelvavex.youti.app.activity.WebActivity;

public class AboutYTActivity extends AppBaseActivity {


    @BindView(R.id.headTitle)
    TextView headTitle;
    @BindView(R.id.versionName)
    TextView versionName;
    @BindView(R.id.tv_net_describe)
    TextView tvNetDescribe;
    @BindView(R.id.tv_net_url)
    TextView tvNetUrl;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_about_yt;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        headTitle.setText("关于有题");
        // setStatusBarColor exists only from API level 21, so older devices keep their default
        // status bar.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.setStatusBarColor(Color.WHITE);
        }
        SpannableString spannableString = new SpannableString("www.finance-portal.example");
        UnderlineSpan underlineSpan = new UnderlineSpan();
        // The span runs from index 0 to the string's length, so the whole address is underlined
        // like a link.
        spannableString.setSpan(underlineSpan, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvNetUrl.setText(spannableString);
        // The "V" prefix turns a versionName of 2.1 into V2.1 on screen.
        versionName.setText("V" + getVersionName());
    }

    @OnClick({R.id.headBack, R.id.tv_net_url})
    public void onClick(View view) {
        // One handler serves both bound views. The view id picks the action, and any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.headBack:
                finish();
                break;
            case R.id.tv_net_url:
                Intent intent = new Intent(this, WebActivity.class);
                // The key "web_view_url" must match the extra that WebActivity reads, or the
                // page will not load.
                intent.putExtra("web_view_url", "http://www.finance-portal.example/");
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    /**
     * 获取当前apk的版本号
     */
    public String getVersionName() {
        PackageManager packageManager = getPackageManager();
        PackageInfo packInfo = null;
        try {
            // A flags value of 0 requests only the basic package info, which already includes
            // versionName.
            packInfo = packageManager.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String version = packInfo.versionName;
        return version;
    }
}
