/*
 * Settings screen that shows the cache size with a clear button, the user's chosen exam name, and
 * rows for changing the exam type, changing the password and logging out. initView registers the
 * activity with ActivityCollector, hides the logout row for logged-out users and measures
 * getCacheDir() through getFolderSize and getFormatSize. The clear-cache click deletes that tree
 * with deleteFilesByDirectory and then measures it again. Logout shows mDialog and passes this to
 * LoginOutControl as its LoginOutIF; results come back through requestError or setLoginOutData,
 * which both dismiss that dialog, so it must be assigned before the request starts.
 */
package com.pelvavex.youti.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavex.youti.app.bean.LoginOutBean;
import com.pelvavex.youti.app.bean.TableOfUserinfoBean;
import com.pelvavex.youti.app.control.LoginOutControl;
import com.pelvavex.youti.app.interfaces.LoginOutIF;
import com.pelvavex.youti.app.utils.ActivityCollector;
import com.pelvavex.youti.app.utils.GreenDaoUtil;
import com.pelvavex.youti.app.utils.SpUtil;
import com.pelvavex.youti.app.utils.ToastUtil;
import com.pelvavex.youti.app.utils.UserDataUtil;
import com.pelvavex.youti.app.view.MyProgressDialog;

import java.io.File;
import java.math.BigDecimal;

public class SettingActivity extends BaseActivity implements LoginOutIF {

    private boolean isOpen1 = true;
    private boolean isOpen2 = true;
    private String exam_type_name;
    @BindView(R.id.headBack)
    ImageView headBack;
    @BindView(R.id.headTitle)
    TextView headTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.rl_log_out)
    RelativeLayout rlLogOut;
    @BindView(R.id.rl_clean_sp)
    RelativeLayout rl_clean_sp;

    @BindView(R.id.cacha_data)
    TextView cacha_data;

    private MyProgressDialog mDialog;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Added to both lists; on a successful logout setLoginOutData finishes every activity in
        // loginoutActivities, this one included.
        ActivityCollector.loginoutActivities.add(this);
        ActivityCollector.modifypwdActivities.add(this);
        headTitle.setText("更多设置");
        if (UserDataUtil.getIsLogin(SettingActivity.this)) {
            rlLogOut.setVisibility(View.VISIBLE);
        } else {
            rlLogOut.setVisibility(View.GONE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.WHITE);
        }
        try {
            long oldsize = getFolderSize(getCacheDir());
            String ficlesize = getFormatSize(oldsize);
            // getFormatSize appends "Byte" to a double, so an empty cache yields "0.0Byte", and
            // that exact string is shown as "0MB" instead. Any exception leaves the label empty.
            if (ficlesize.equals("0.0Byte")) {
                cacha_data.setText("0MB");
            } else {
                cacha_data.setText(ficlesize);
            }
        } catch (Exception e) {
            cacha_data.setText("");
        }
    }


    /**
     * Adds file lengths under file, recursing into subdirectories. If listFiles returns null (the
     * file is not a directory or cannot be listed), the resulting exception is caught and the
     * total so far is returned, so a missing folder measures 0.
     */
    public static long getFolderSize(File file) throws Exception {
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }


    /**
     * Divides by 1024 one step at a time and stops at the first unit where the next unit's value
     * would be below 1. Below 1024 bytes the raw double is printed; otherwise the value is rounded
     * half up to two decimals. Example: 1536 gives kiloByte 1.5, so "1.50KB"; 3145728 gives
     * megaByte 3.0, so "3.00MB".
     */
    public static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        String totalsize = "";
        if (kiloByte < 1) {
            totalsize = size + "Byte";
            return totalsize;
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Building the BigDecimal from Double.toString rounds the printed decimal value rather
            // than the exact binary expansion of the double.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            totalsize = result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
            return totalsize;
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            totalsize = result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
            return totalsize;
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            totalsize = result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
            return totalsize;
        }
        BigDecimal result4 = new BigDecimal(teraBytes);

        totalsize = result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
        return totalsize;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume rather than once, so the label reflects the stored record after
        // returning from another screen.
        TableOfUserinfoBean tableOfUserinfo = GreenDaoUtil.getUserData(UserDataUtil.getPhone(SettingActivity.this));
        if (tableOfUserinfo != null) {
            String examName = tableOfUserinfo.getExamName();
            if (!TextUtils.isEmpty(examName)) {
                tvType.setText(examName);
            }
        }

    }

    /**
     * One Intent is created per click, but only the exam-type and password branches use it.
     */
    @OnClick({R.id.headBack, R.id.rl_exam_type, R.id.rl_clean_sp, R.id.rl_log_out, R.id.rl_modify_pwd})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.headBack:
                finish();
                break;
            case R.id.rl_clean_sp:
                try {

                    // The cache root itself is deleted too; if that succeeds, listFiles returns
                    // null inside getFolderSize, which then reports 0, so the label reads "0MB".
                    deleteFilesByDirectory(getCacheDir());
                    long oldsize = getFolderSize(getCacheDir());
                    String ficlesize = getFormatSize(oldsize);
                    if (ficlesize.equals("0.0Byte")) {
                        cacha_data.setText("0MB");
                    } else {
                        cacha_data.setText(ficlesize);
                    }
                } catch (Exception e) {
                    cacha_data.setText("");
                }
                break;
            case R.id.rl_exam_type:
                // Passes startType "2"; SplashActivity opens the same screen with "1".
                intent.putExtra("startType", "2");
                intent.setClass(SettingActivity.this, SelectExamTypeActivity.class);
                startActivity(intent);

                break;
            case R.id.rl_modify_pwd:
                // Logged-out users are sent to LoginActivity instead of the password screen.
                if (UserDataUtil.getIsLogin(SettingActivity.this)) {
                    intent.setClass(SettingActivity.this, ModifyPwdActivity.class);
                } else {
                    intent.setClass(SettingActivity.this, LoginActivity.class);

                }
                startActivity(intent);
                break;
            case R.id.rl_log_out:
                mDialog = new MyProgressDialog(this, "正在退出中...");
                mDialog.showDialog();
                new LoginOutControl(SettingActivity.this, this);
                break;
        }


    }

    /**
     * Deletes files depth first, then each emptied directory, and finally directory itself. Null,
     * missing or non-directory input does nothing.
     */
    private static void deleteFilesByDirectory(File directory) {
        if (directory != null && directory.exists() && directory.isDirectory()) {
            for (File item : directory.listFiles()) {
                if (item.isDirectory()) {
                    deleteFilesByDirectory(item);
                } else {
                    item.delete();
                }
            }
            directory.delete();
        }
    }


    @Override
    public void requestError() {
        mDialog.dismissDialog();
        new ToastUtil(this, "退出登录失败,请检查网络");
    }

    @Override
    public void setLoginOutData(LoginOutBean loginOutBean) {
        mDialog.dismissDialog();
        // Only flag "1" counts as success. In that case stored user data and the "user_info_data"
        // preference are cleared before LoginActivity starts, and then each registered activity
        // that is not already finishing is finished.
        if (TextUtils.equals("1", loginOutBean.getFlag())) {
            UserDataUtil.clearUserData(SettingActivity.this);
            SpUtil.removeValueByKey(this, "user_info_data");
            new ToastUtil(this, "退出登录成功");
            Intent intent = new Intent();
            intent.setClass(SettingActivity.this, LoginActivity.class);
            startActivity(intent);

            for (Activity itemActivity : ActivityCollector.loginoutActivities) {
                if (!itemActivity.isFinishing()) {
                    itemActivity.finish();
                }
            }


        } else {
            new ToastUtil(this, "退出登录失败");
        }


    }
}
