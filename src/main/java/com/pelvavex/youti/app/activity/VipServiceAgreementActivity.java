/*
 * Shows the membership service agreement text read from the asset vipserviceagreement.txt, or a
 * failure toast when nothing was read. getFromAssets joins the file's lines with CRLF, trims the
 * result and returns an empty string on any exception.
 */
package com.pelvavex.youti.app.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.itc_wx.lib.wiget.ToastUtils;
import com.pelvavex.youti.app.R;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class VipServiceAgreementActivity extends AppBaseActivity {
    @BindView(R.id.headTitle)
    TextView headTitle;
    @BindView(R.id.tvShow)
    TextView tvShow;

    @Override
    public int initView(Bundle nameValues) {

        return R.layout.activity_vipservice_agreement;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        headTitle.setText("会员服务协议");
        // An empty result covers both an asset that could not be read and an empty file.
        String answer = getFromAssets("vipserviceagreement.txt");
        if (TextUtils.isEmpty(answer)) {
            ToastUtils.showShort("会员服务协议获取失败");
        } else {
            tvShow.setText(answer);
        }
    }

    @OnClick(R.id.headBack)
    public void onViewClicked() {
        finish();
    }

    // 从assets 文件夹中获取文件并读取数据
    private String getFromAssets(String fileName) {
        String result = "";
        BufferedReader bufReader = null;
        try {
            InputStreamReader inputReader = new InputStreamReader(getResources().getAssets().open
                    (fileName));
            bufReader = new BufferedReader(inputReader);
            String line = "";
            StringBuilder Result = new StringBuilder();
            // readLine strips line endings, so each line gets "\r\n" back; the trim below then
            // drops the final one and any blank space at either end.
            while ((line = bufReader.readLine()) != null)
            {Result.append(line + "\r\n");}
            result = Result.toString().trim();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bufReader != null) {
                try {
                    bufReader.close();
                } catch (Exception ignored) {
                }
            }
        }
        return result;
    }
}
