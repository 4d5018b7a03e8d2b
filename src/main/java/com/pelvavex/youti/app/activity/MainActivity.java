/*
 * Hosts four tab screens in one container and switches among them by hiding the shown fragment and
 * then showing or adding the chosen one. The chosen index is kept in position so it can be saved,
 * restored, and used for back handling. On start it asks for camera and storage permissions,
 * starts an asynchronous version check, shows tab 0, and forwards any "web_view_url" extra to
 * WebActivity. The version response fills appversion, newappurl, update_message and isupdate, and
 * update_App_Version then compares that version with the installed one to decide whether to show a
 * forced or an optional update dialog. Clicks on the bottom cover are passed on to the listeners
 * registered through add/removeBottomCoverClickListener.
 */
package com.pelvavex.youti.app.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.pelvavex.itc_wx.coreframework.utils.PelvavexUtils;
import com.pelvavex.itc_wx.coreframework.utils.PermissionUtil;
import com.pelvavex.itc_wx.coreframework.utils.RxLifecycleUtils;
import com.pelvavex.itc_wx.lib.wiget.ToastUtils;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.animation.Rotate3dAnimation;
import com.pelvavex.youti.app.animation.TurnToImageView;
import com.pelvavex.youti.app.app.MyApplication;
import com.pelvavex.youti.app.base.AppBaseFragment;
import com.pelvavex.youti.app.bean.CheckUpdateBean;
import com.pelvavex.youti.app.fragment.CourseMainFragment;
import com.pelvavex.youti.app.fragment.ExamPaperFragment;
import com.pelvavex.youti.app.fragment.HomeFragment;
import com.pelvavex.youti.app.fragment.MineFragment;
import com.pelvavex.youti.app.http.HttpClientManager;
import com.pelvavex.youti.app.interfaces.BottomCoverClickListener;
import com.pelvavex.youti.app.utils.DeviceUtils;
import com.pelvavex.youti.app.utils.LogUtil;
import com.pelvavex.youti.app.utils.Sign_Tool;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class MainActivity extends AppBaseActivity {

    @BindView(R.id.fl_container) FrameLayout flContainer;
    @BindView(R.id.tvRefreshSubject) TextView tvRefreshSubject;
    @BindView(R.id.tvExamPaper) TextView tvExamPaper;
    @BindView(R.id.tvCourse) TextView tvCourse;
    @BindView(R.id.tvMine) TextView tvMine;
    @BindView(R.id.bottom_cover)
    View bottom_cover;
    /**
     * Time in milliseconds of the last back press on tab 0 that showed the toast; 0 means no press
     * is pending. switchFragment resets it, so changing tabs cancels a half-finished double-press
     * exit.
     */
    private long exitTime = 0;

    public static final String BUNDLE_KEY_SELECTED_INDEX = "BUNDLE_KEY_SELECTED_INDEX";
    /**
     * The four tab fragments are created along with the activity; their order in initFragment
     * fixes the tab indexes 0 to 3 that switchFragment and onViewClicked use.
     */
    HomeFragment homeFragment = new HomeFragment();
    ExamPaperFragment examPaperFragment = new ExamPaperFragment();
    CourseMainFragment courseMainFragment = CourseMainFragment.newInstance();
    MineFragment mineFragment = new MineFragment();
    /**
     * The fragment shown last, compared by identity so that re-selecting the active tab does
     * nothing; null until the first switch.
     */
    private Fragment currentFragment;
    private List<AppBaseFragment> fragments;
    View layout;
    /**
     * Index of the most recently requested tab; saved under "position" and read by onBackPressed.
     */
    private int position;
    /**
     * A new intent delivered to this instance re-selects a tab from its extra, so the tab can be
     * chosen from outside the activity.
     */
    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initAction(intent);
    }

    @Override public int initView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }
    private void initAction(Intent intent) {
        if (intent == null) return;
       // A missing extra defaults to 0, the home tab.
       switchFragment(intent.getIntExtra(BUNDLE_KEY_SELECTED_INDEX, 0));
    }

    /**
     * initFragment must run before switchFragment(0), because switchFragment reads the fragments
     * list. The permission callbacks are empty, so the outcome of the request changes nothing
     * here.
     */
    @Override public void initData(Bundle savedInstanceState) {
        /** 申请相机及照片读写权限 */
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override public void onRequestPermissionSuccess() {

            }

            @Override public void onRequestPermissionFailure(List<String> permissions) {

            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

            }
        }, new RxPermissions(this), PelvavexUtils.obtainAppComponentFromContext(this).rxErrorHandler(), Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // Returns immediately; the network result arrives later through the observer in isUpdate.
        isUpdate();
        if (savedInstanceState != null) {
            // Removes the restored tab fragments, found by their class-name tags, the same tags
            // switchFragment uses when it adds a fragment.
            FragmentTransaction restoredTransaction = getSupportFragmentManager().beginTransaction();
            for (Fragment tab : new Fragment[]{homeFragment, examPaperFragment, courseMainFragment, mineFragment}) {
                Fragment fragment =
                        getSupportFragmentManager().findFragmentByTag(tab.getClass().getName());
                if (fragment != null) {
                    restoredTransaction.remove(fragment);
                }
            }
            restoredTransaction.commit();
        }
        initFragment();
        switchFragment(0);
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.transparent_background));
        BarUtils.setStatusBarLightMode(this, false);
        // The URL is opened in WebActivity on top of this screen; with no extra, nothing extra is
        // started.
        Intent intent = new Intent();
        String url = getIntent().getStringExtra("web_view_url");
        if (!TextUtils.isEmpty(url)) {
            intent.setClass(this, WebActivity.class);
            intent.putExtra("web_view_url", url);
            startActivity(intent);
        }
    }

    private void initFragment() {
        fragments = new ArrayList<>();
        fragments.add(homeFragment);
        fragments.add(examPaperFragment);
        fragments.add(courseMainFragment);
        fragments.add(mineFragment);
        // The listener list exists only after this runs, so addBottomCoverClickListener must not
        // be called before initData.
        mBottomCoverClickListeners = new ArrayList<>();
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("position", position);
    }

    /**
     * Re-selects the saved tab; getInt returns 0 if the key is absent, which selects home.
     */
    @Override protected void onRestoreInstanceState(Bundle savedInstanceState) {
        int position = savedInstanceState.getInt("position");
        switchFragment(position);
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * position must be 0 to 3, or fragments.get throws IndexOutOfBoundsException. Example from tab
     * 1 to tab 2 when the course fragment was never added: the exam fragment is hidden, the course
     * fragment is added with its class name as tag, and currentFragment becomes the course
     * fragment.
     */
    private void switchFragment(int position) {
        LogUtils.e("CourseMainFragment", "switchFragment:position"+position);
        this.position=position;
        exitTime=0;
        Fragment fragment = fragments.get(position);

        // Only tabs 1 to 3 reset the status bar here; tab 0 leaves it as it was.
        if (position!=0){
            BarUtils.setStatusBarColor(this, getResources().getColor(R.color.transparent_background));
            BarUtils.setStatusBarLightMode(this, false);
        }

        // Re-tapping the active tab skips the selection update, the animation and the transaction.
        if (this.currentFragment != fragment) {
            tvRefreshSubject.setSelected(position == 0);
            tvExamPaper.setSelected(position == 1);
            tvCourse.setSelected(position == 2);
            tvMine.setSelected(position == 3);
            switch (position) {
                case 0:
                    layout=tvRefreshSubject;
                    // The call on homeFragment runs 200 ms later, after this transaction has been
                    // committed.
                    new Handler().postDelayed(() -> homeFragment.fouceScroll(),200);
                    break;
                case 1:
                    layout=tvExamPaper;
                    break;
                case 2:
                    layout=tvCourse;
                    break;
                case 3:
                    layout=tvMine;
                    break;
            }
            sartTabAnim(layout);
            FragmentTransaction fragmentTransaction =
                    getSupportFragmentManager().beginTransaction();
            if (fragment != null) {
                if (!fragment.isAdded()) {
                    if (currentFragment != null) {
                        currentFragment.setUserVisibleHint(false);
                        fragmentTransaction.hide(currentFragment);
                    }
                    // commitAllowingStateLoss lets the switch go through even after state has been
                    // saved, for example from onRestoreInstanceState or onNewIntent, where commit
                    // would throw.
                    fragmentTransaction.add(R.id.fl_container, fragment, fragment.getClass().getName()).commitAllowingStateLoss();
                } else {
                    if (currentFragment != null) {
                        currentFragment.setUserVisibleHint(false);
                        fragmentTransaction.hide(currentFragment);
                    }
                    fragmentTransaction.show(fragment).commitAllowingStateLoss();
                }
                currentFragment = fragment;
                // The visibility hints are updated after the transaction has been queued: the old
                // fragment is set to false and the new one to true.
                fragment.setUserVisibleHint(true);
            }
        }
    }

    /**
     * The pivot is the centre of the view; a view that has not been laid out yet has size 0, so
     * its pivot is 0,0. The animation turns from 0 to 90 degrees over 300 ms, holds its end state,
     * and notifies TurnToImageView of its events.
     */
    private void sartTabAnim(View layout) {
        final float centerX = layout.getWidth() / 2.0f;
        final float centerY = layout.getHeight() / 2.0f;
        final float zDepth = 310.0f;
        final Rotate3dAnimation rotation =
                new Rotate3dAnimation(0, 90, centerX, centerY, zDepth, true);
        rotation.setDuration(300);
        rotation.setFillAfter(true);
        rotation.setInterpolator(new AccelerateInterpolator());
        rotation.setAnimationListener(new TurnToImageView(layout));
        layout.startAnimation(rotation);
    }

    @OnClick({
            R.id.tvRefreshSubject, R.id.tvExamPaper, R.id.tvCourse, R.id.tvMine, R.id.bottom_cover
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvRefreshSubject:
                switchFragment(0);
                break;
            case R.id.tvExamPaper:
                switchFragment(1);
                break;
            case R.id.tvCourse:
                switchFragment(2);
                break;
            case R.id.tvMine:
                switchFragment(3);
                break;
            case R.id.bottom_cover:
                // Every registered listener receives the cover view. A listener that removes
                // itself during this loop would cause a ConcurrentModificationException.
                for (BottomCoverClickListener bottomCoverClickListener : mBottomCoverClickListeners) {
                    if (bottomCoverClickListener != null) {
                        bottomCoverClickListener.onBottomCoverClick(bottom_cover);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * On any tab other than 0, back hides the cover and returns to home without exiting. On tab 0
     * two presses within 2000 ms exit: a press at 10000 shows the toast, a press at 11500 (1500 ms
     * later) exits, and a press at 12500 instead (2500 ms later) shows the toast again.
     */
    @Override public void onBackPressed() {

        if (position != 0) {
            if (bottom_cover != null && bottom_cover.getVisibility() == View.VISIBLE) {
                bottom_cover.setVisibility(View.GONE);
            }
            switchFragment(0);
            return;
        }

        if (System.currentTimeMillis() - exitTime > 2000) {
            ToastUtils.showShort("再次按返回键退出");
            exitTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }

    @Override protected void onDestroy() {
        // Resets the static counters on MyApplication so that the next instance starts from 0.
        MyApplication.refreshFragmentFirst = 0;
        MyApplication.examFragmentFirst = 0;
        mBottomCoverClickListeners.clear();
        super.onDestroy();
    }


    public View getBottomCoverView() {
        return bottom_cover;
    }

    /**
     * Contains no null and no duplicate entries, because addBottomCoverClickListener rejects both.
     */
    private List<BottomCoverClickListener> mBottomCoverClickListeners;

    public void addBottomCoverClickListener(BottomCoverClickListener bottomCoverClickListener) {

        if (bottomCoverClickListener == null || mBottomCoverClickListeners.contains(bottomCoverClickListener)) {
            return;
        }
        mBottomCoverClickListeners.add(bottomCoverClickListener);
    }

    public void removeBottomCoverClickListener(BottomCoverClickListener bottomCoverClickListener) {

        mBottomCoverClickListeners.remove(bottomCoverClickListener);
    }

    private TextView toupdate, cancel,dialog_message;
    private View v1, v2;
    private String isupdate;

    private String result = null;
    private String url = null;

    /**
     * 请求服务器上的最新版本信息
     */
    private void isUpdate() {
        Sign_Tool sign_tool = new Sign_Tool();
        ArrayList<String> list = new ArrayList<>();
        list.add("31");
        list.add("pelvavex_app_version");
        list.add("android");
        String sign = sign_tool.getSign(list);
        url =
                "https://app.example/phone_api/return_url5.php?app=31&request_type=pelvavex_app_version&s=" +
                        "android" + "&sign=" + sign;
        LogUtil.e("url", "====" + url);

        HttpClientManager.getDataHttp(this, url).compose(RxLifecycleUtils.bindToLifecycle(this)).subscribe(new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {

                try {
                    String result = responseBody.string();
                    LogUtil.e("checkUpdateBean", "=====" + result);

                    // An empty body ends the check without touching the version fields.
                    if (TextUtils.isEmpty(result)) {
                        return;
                    }
                    CheckUpdateBean checkUpdateBean = GsonUtils.fromJson(result, CheckUpdateBean.class);
                    LogUtil.e("checkUpdateBean", "=====" + checkUpdateBean.toString());
                    // A response without the info object ends the check without touching the
                    // version fields.
                    if (checkUpdateBean.getInfo() == null) {
                        return;
                    }
                    appversion = checkUpdateBean.getInfo().getVersion();
                    newappurl = checkUpdateBean.getInfo().getUrl();
                    update_message=checkUpdateBean.getInfo().getExplainapp();
                    isupdate=checkUpdateBean.getInfo().getUpdateapp();
                    LogUtil.e("update_message", update_message + "======" + appversion + "=====" + newappurl+"isupdate==="+isupdate);

                    update_App_Version();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Filled from the version response; they stay null until onNext has run.
     */
    private String appversion = null;
    private String newappurl = null;
    private String update_message;


    /**
     * 判断是否有应用程序更新
     */

    public void update_App_Version() {
        if (isFinishing()){
            return;
        }
        if (appversion != null
                && !appversion.equals("")
                && !getVersionName().contains("beta")) {

            if (compareVersion(getVersionName(), appversion) == -1) {
                if (!TextUtils.isEmpty(newappurl)) {
                    LogUtil.e("newappurl", "====" + newappurl);

                    View inflate = LayoutInflater.from(MainActivity.this).inflate(R.layout.up_dialog, null);
                    final Dialog dialog = new AlertDialog.Builder(MainActivity.this).create();
                    // The content view is set after show(), because AlertDialog fills in its own
                    // layout when it is shown and would otherwise replace the inflated one.
                    dialog.show();
                    dialog.getWindow().setContentView(inflate);
                    LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.ll_dialog);
                    linearLayout.setAlpha(0.98f);
                    RelativeLayout l2 = (RelativeLayout) inflate.findViewById(R.id.dialog_up);
                    l2.setAlpha(0.98f);
                    v2 = inflate.findViewById(R.id.v2);
                    v1 = inflate.findViewById(R.id.v1);

                    toupdate = (TextView) inflate.findViewById(R.id.update);
                    cancel = (TextView) inflate.findViewById(R.id.cancel);
                    dialog_message = (TextView) inflate.findViewById(R.id.dialog_message);

                    // "2" selects the forced variant: the cancel button and both dividers are
                    // hidden and the dialog cannot be dismissed with back or an outside tap, so
                    // the only way out is the update button.
                    if ("2".equals(isupdate)){
                        dialog_message.setText(update_message);
                        v1.setVisibility(View.GONE);
                        v2.setVisibility(View.GONE);
                        cancel.setVisibility(View.GONE);
                        dialog.setCancelable(false);
                        toupdate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();

                                try {

                                    Intent intent = new Intent();
                                    // The download URL is handed to any app that can VIEW it; the
                                    // try/catch keeps a failing startActivity from crashing the
                                    // screen.
                                    intent.setAction("android.intent.action.VIEW");
                                    Uri content_url = Uri.parse(newappurl);

                                    intent.setData(content_url);
                                    startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                dialog.dismiss();

                            }
                        });
                        //  非强制更新
                    }else {
                        v1.setVisibility(View.VISIBLE);
                        v2.setVisibility(View.VISIBLE);
                        dialog_message.setText(update_message);
                        toupdate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {

                                    Intent intent = new Intent();
                                    intent.setAction("android.intent.action.VIEW");
                                    Uri content_url = Uri.parse(newappurl);

                                    intent.setData(content_url);
                                    startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                dialog.dismiss();

                            }
                        });
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();

                            }
                        });

                    }

                }
            }
        }
    }


    // 获得版本名
    public String getVersionName() {
        PackageManager packageManager = this.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo.versionName;
    }

    /**
     * 设置沉浸式状态栏
     */
    private void setTranslucentStatus(boolean on) {
        // Below KITKAT the bits are 0, so both on and off leave the flags unchanged; otherwise the
        // translucent-status flag is ORed in or masked out.
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                ? WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS : 0;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * 设置状态栏字体颜色
     *
     * @param type 0 透明 / 1 透明且深色 / 其他 清除深色
     * @return 是否设置成功
     */
    public boolean setStatusBarTextColor(int type) {
        // Returns false without changing anything unless DeviceUtils reports MIUI V6 or later. On
        // V9 the standard light-status-bar flag is applied whatever the type.
        if (!DeviceUtils.isMiUIV6()) { return false; }
        Window window = getWindow();
        if (DeviceUtils.isMiUIV9()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            Class<?> clazz = window.getClass();
            try {
                // On older MIUI the flag values are read by reflection from
                // MiuiWindowManager$LayoutParams. The second argument to setExtraFlags is the
                // mask, so type 0 sets the transparent bit, type 1 sets both bits, and any other
                // type clears only the dark-mode bit. A missing class, field or method makes the
                // method return false.
                Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_TRANSPARENT");
                int transparent = field.getInt(layoutParams);
                field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                int darkMode = field.getInt(layoutParams);

                Method setExtraFlags = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (type == 0) {
                    setExtraFlags.invoke(window, transparent, transparent);
                } else if (type == 1) {
                    setExtraFlags.invoke(window, (transparent | darkMode), (transparent | darkMode));
                } else {
                    setExtraFlags.invoke(window, 0, darkMode);
                }
            } catch (Exception e) {
                return false;
            }
        }
        return true;
    }

    @Override protected void onResume() {
        super.onResume();
    }

    /**
     * Returns 1, -1 or 0 by comparing dot-separated parts as integers, so "1.10" is greater than
     * "1.9". Each part must be a decimal integer, or Integer.parseInt throws
     * NumberFormatException.
     */
    public int compareVersion(String nativeVersion, String interfaceVersion) {
        String[] version1 = nativeVersion.split("\\.");
        String[] version2 = interfaceVersion.split("\\.");
        int i = 0;
        int j = 0;
        int len1 = version1.length;
        int len2 = version2.length;

        while (i < len1 && j < len2) {
            if (Integer.parseInt(version1[i]) > Integer.parseInt(version2[j])) {
                return 1;
            } else if (Integer.parseInt(version1[i]) < Integer.parseInt(version2[j])) {
                return -1;
            }
            i++;
            j++;
        }

        while (i < len1) {
            if (Integer.parseInt(version1[i]) != 0) {
                return 1;
            }
            i++;
        }

        while (j < len2) {
            if (Integer.parseInt(version2[j]) != 0) {
                return -1;
            }
            j++;
        }
        return 0;
    }
}
