/*
 * Shows the member service agreement: initView sets the title and puts the text of the asset
 * vipserviceagreement.txt into tvShow, or shows a toast when that text is empty.
 */
package com.pelvavex.youti.app;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.youti.app.utils.ToastUtil;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * 会员服务协议 页面
 * */

public class VipServiceAgreementActivity extends BaseActivity {

    @BindView(R.id.headTitle)
    TextView headTitle;
    @BindView(R.id.tvShow)
    TextView tvShow;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_vipservice_agreement;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        headTitle.setText("会员服务协议");
        String fromAssets = getFromAssets("vipserviceagreement.txt");
        // Because getFromAssets returns "" on any exception, a missing or unreadable asset and an
        // empty file both lead to the toast.
        if (TextUtils.isEmpty(fromAssets)) {
            new ToastUtil(this, "会员服务协议获取失败");
        } else {
            tvShow.setText(fromAssets);
        }
    }

    /**
     * Bound to the back button in the layout; closing the screen is its only action.
     */
    @OnClick(R.id.headBack)
    public void onViewClicked() {
        finish();
    }

    /**
     * Returns the asset's lines, each joined with "\r\n" and the whole result trimmed. It returns
     * "" on any exception. The reader is closed when done.
     */
    private String getFromAssets(String fileName) {
        try (InputStreamReader inputReader = new InputStreamReader(getResources().getAssets().open(fileName));
             BufferedReader bufReader = new BufferedReader(inputReader)) {
            String line = "";
            StringBuilder result = new StringBuilder();
            while ((line = bufReader.readLine()) != null)
                result.append(line + "\r\n");
            return result.toString().trim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


}
