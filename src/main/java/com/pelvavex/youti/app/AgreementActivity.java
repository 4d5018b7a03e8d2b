package com.pelvavex.youti.app;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import com.pelvavex.youti.app.activity.AppBaseActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * Shows the terms of service read from the agreement.txt asset.
 */
public class AgreementActivity extends AppBaseActivity {


    @BindView(R.id.headTitle)
    TextView headTitle;
    @BindView(R.id.tv_show)
    TextView tvShow;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_agreement;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.setStatusBarColor(Color.WHITE);
        }
        headTitle.setText("有题服务条款");
        String fromAssets = getFromAssets("agreement.txt");
        tvShow.setText(fromAssets);

    }


    private String getFromAssets(String fileName) {
        try {
            // The reader is never closed, so the asset stream stays open until garbage collection.
            InputStreamReader inputReader = new InputStreamReader(getResources().getAssets().open(fileName));
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line = "";
            StringBuilder Result = new StringBuilder();
            while ((line = bufReader.readLine()) != null)
                Result.append(line + "\r\n");
            return Result.toString().trim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @OnClick(R.id.headBack)
    public void onClick() {
        finish();
    }
}
