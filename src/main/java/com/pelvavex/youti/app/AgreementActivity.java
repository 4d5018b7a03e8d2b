/*
 * Displays the terms-of-service text. initData whitens the status bar, sets the title, then loads
 * a text asset through getFromAssets and shows it in one TextView, and the header back button
 * closes the screen.
 */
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


    /**
     * Reads the named asset line by line, joins the lines with CRLF and trims the result, so
     * "a\nb\n" becomes "a\r\nb". On any exception it logs the error and falls through to return an
     * empty string.
     */
    private String getFromAssets(String fileName) {
        BufferedReader bufReader = null;
        try {
            // The reader is closed in finally, so the asset stream is released once reading ends.
            InputStreamReader inputReader = new InputStreamReader(getResources().getAssets().open(fileName));
            bufReader = new BufferedReader(inputReader);
            String line = "";
            StringBuilder Result = new StringBuilder();
            // readLine strips line terminators, which is why each line is appended with its own
            // separator.
            while ((line = bufReader.readLine()) != null)
                Result.append(line + "\r\n");
            return Result.toString().trim();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // bufReader is still null if opening the asset failed, and then there is nothing to
            // close.
            if (bufReader != null) {
                try {
                    bufReader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return "";
    }

    /**
     * The handler is bound only to the header back view, so it takes no view argument.
     */
    @OnClick(R.id.headBack)
    public void onClick() {
        finish();
    }
}
