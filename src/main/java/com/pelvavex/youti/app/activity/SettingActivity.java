/*
 * Settings screen that shows the chosen exam type, the app cache size and a switch for downloading
 * video over mobile data. It also offers rows to change the exam type or password, log out, and
 * cancel the account. initData fills in one-time state, onResume refreshes the exam name from the
 * local user record each time the screen returns, and onClick routes every tap. Turning the data
 * switch on goes through a DialogManager confirmation whose right choice flips and saves on_off;
 * turning it off is saved at once. Logging out shows a progress dialog until setLoginOutData or
 * requestError dismisses it.
 */
package com.pelvavex.youti.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.pelvavex.commonsdk.utils.UserInfoUtil;
import com.pelvavex.itc_wx.lib.wiget.MyProgressDialog;
import com.pelvavex.itc_wx.lib.wiget.ToastUtils;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.bean.LoginOutBean;
import com.pelvavex.youti.app.control.LoginOutControl;
import com.pelvavex.youti.app.db.entity.TableOfUserinfoBean;
import com.pelvavex.youti.app.interfaces.LoginOutIF;
import com.pelvavex.youti.app.utils.DialogManager;
import com.pelvavex.youti.app.utils.GreenDaoUtil;

import java.io.File;
import java.math.BigDecimal;

public class SettingActivity extends AppBaseActivity implements LoginOutIF, DialogManager.dialogManagerIF {

    @BindView(R.id.headBack)
    ImageView headBack;
    @BindView(R.id.headTitle)
    TextView headTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.rl_log_out)
    RelativeLayout rlLogOut;
    @BindView(R.id.cacha_data)
    TextView cacha_data;
    @BindView(R.id.rl_clean_sp)
    RelativeLayout rl_clean_sp;
    @BindView(R.id.iv_cache)
    ImageView ivCache;

    private String exam_type_name;
    private boolean isOpen1 = true;
    private boolean isOpen2 = true;
    private MyProgressDialog mDialog;
    private DialogManager dialogManager;
    /**
     * Mirror of the "wifiDownloadVideo" preference; true means the switch is on.
     */
    private boolean on_off;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        headTitle.setText("更多设置");



        // The logout row is shown only to a logged-in user.
        if (UserInfoUtil.isLogin()) {
            rlLogOut.setVisibility(View.VISIBLE);
        } else {
            rlLogOut.setVisibility(View.GONE);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(Color.WHITE);
        }

        try {

            String size = getFormatSize(getFolderSize(getCacheDir()));

            // An empty cache is below 1 KB and formats as "0.0Byte", which is shown as "0MB"
            // instead. Any exception leaves the size text blank.
            if (size.equals("0.0Byte")) {
                cacha_data.setText("0MB");
            } else {
                cacha_data.setText(size);
            }
        } catch (Exception e) {
            cacha_data.setText("");
        }

        dialogManager = new DialogManager(this, "运营商网络下载可能会导致超额流量，确认开启？", "取消", "开启", this);

        // Defaults to off when the preference has never been written.
        on_off = SPStaticUtils.getBoolean("wifiDownloadVideo", false);

        ivCache.setImageResource(on_off ? R.drawable.kaiguan_kai : R.drawable.kaiguan_guan);


    }

    /**
     * 计算文件大小，单位为 byte
     * @param f File 文件或文件夹
     * @return 文件或文件夹的大小
     */
    public static long getFolderSize(File f) throws Exception {
        long size = 0;
        try {
            // Recurses into subdirectories and adds file lengths. If listing fails (listFiles
            // returns null for a non-directory or an unreadable path), the exception is printed
            // and the total so far is returned.
            File flist[] = f.listFiles();
            for (int i = 0; i < flist.length; i++) {
                if (flist[i].isDirectory()) {
                    size = size + getFolderSize(flist[i]);
                } else {
                    size = size + flist[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return size;
    }

    /**
     * 单位换算
     * @param size 单位为byte
     */
    public static String getFormatSize(double size) {
        // Each step divides by 1024 and stops at the first unit below 1. For example, 1536 bytes
        // returns "1.50KB", 5242880 bytes returns "5.00MB", and 500 bytes returns the raw double
        // as "500.0Byte".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return size+"Byte";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Going through Double.toString keeps the printed decimal value before rounding half
            // up to two places.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + "TB";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so an exam type chosen in SelectExamTypeActivity appears on
        // return; an empty name keeps the previous text.
        TableOfUserinfoBean user_info = GreenDaoUtil.getUserData(UserInfoUtil.getUserName());

        if (user_info != null) {
            String examName = user_info.getExamName();
            if (!TextUtils.isEmpty(examName)){
                tvType.setText(examName);
            }
        }
    }

    @OnClick({R.id.headBack, R.id.rl_exam_type, R.id.rl_modify_pwd, R.id.rl_log_out, R.id.rl_clean_sp,R.id.iv_cache,R.id.rl_cancelAccount})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.headBack:
                finish();
                break;
            case R.id.rl_exam_type:
                intent.putExtra("startType", "2");
                intent.setClass(SettingActivity.this, SelectExamTypeActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_modify_pwd:
                // A logged-out user is sent to the login screen instead of the password screen.
                if (UserInfoUtil.isLogin()) {
                    intent.setClass(SettingActivity.this, ModifyPwdActivity.class);
                } else {
                    intent.setClass(SettingActivity.this, LoginActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.rl_log_out:
                // The dialog is kept in mDialog so the LoginOutIF callbacks can dismiss it.
                mDialog = new MyProgressDialog(this, "正在退出中...");
                mDialog.showDialog();
                new LoginOutControl(this, this);
                break;
            case R.id.rl_clean_sp:
                try {
                    // 得到Cache目录路径
                    File dir = this.getCacheDir();
                    // Deletes the cache contents, then measures the directory again, so the label
                    // reflects what actually remains.
                    deleteFilesByDirectory(dir);
                    String size = getFormatSize(getFolderSize(getCacheDir()));

                    if (size.equals("0.0Byte")) {
                        cacha_data.setText("0MB");
                    } else {
                        cacha_data.setText(size);
                    }

                } catch (Exception e) {
                    cacha_data.setText("");
                }

                break;
            case R.id.iv_cache:
                // Switching off is saved immediately. Switching on only opens the confirmation
                // dialog, and the change happens in dialogManagerRightChoice.
                if (on_off){
                    on_off = !on_off;
                    ivCache.setImageResource(on_off ? R.drawable.kaiguan_kai : R.drawable.kaiguan_guan);
                    SPStaticUtils.put("wifiDownloadVideo", on_off);
                }else {
                    dialogManager.showDialog();
                }
                break;
            case R.id.rl_cancelAccount:
                String url = "http://account.example/zt/cancel/";
                WebActivity.startWebActicity(this, url, "注销账户");
                break;
        }
    }

    private static void deleteFilesByDirectory(File directory) {
        // Removes files depth first, so each directory is empty by the time it is deleted. The
        // directory passed in, here the cache directory itself, is deleted last, and the results
        // of delete are not checked.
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
        ToastUtils.showShort("退出登录失败,请检查网络");
    }

    @Override
    public void setLoginOutData(LoginOutBean loginOutBean) {
        mDialog.dismissDialog();

        // On success, the login state and the stored exam, city and subject selections are
        // cleared, every activity is finished and the login screen is opened alone. Any other flag
        // just shows a failure message.
        if (TextUtils.equals("1", loginOutBean.getFlag())) {
            UserInfoUtil.logOut();
            SPStaticUtils.remove("user_info_data");
            SPStaticUtils.put("exampostion", "");

            SPStaticUtils.put("examid", "");
            SPStaticUtils.put("examname", "");
            SPStaticUtils.put("cityid", "");
            SPStaticUtils.put("cityname", "");
            SPStaticUtils.put("subjectIds", "");
            SPStaticUtils.put("review_city_name", "");
            SPStaticUtils.put("review_city_id", "");
            SPStaticUtils.put("review_subject_id", "");
            ToastUtils.showShort("退出登录成功");
            ActivityUtils.finishAllActivities();
            Intent intent = new Intent();
            intent.setClass(SettingActivity.this, LoginActivity.class);
            startActivity(intent);
        } else {
            ToastUtils.showShort("退出登录失败");
        }
    }

    @Override
    public void dialogManagerLeftChoice() {
        // Cancelling leaves on_off false, since the dialog is shown only while it is false.
        dialogManager.cancelDialog();
    }

    @Override
    public void dialogManagerRightChoice() {
        // Reached only from the dialog shown while on_off is false, so this flip always turns the
        // switch on.
        on_off = !on_off;
        ivCache.setImageResource(on_off ? R.drawable.kaiguan_kai : R.drawable.kaiguan_guan);
        SPStaticUtils.put("wifiDownloadVideo", on_off);
        dialogManager.cancelDialog();
    }
}
