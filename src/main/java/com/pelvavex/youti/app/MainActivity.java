/*
 * Hosts the app's four bottom tabs, each backed by one fragment placed in the fl_container frame,
 * and checks once at start whether a newer app version exists. initView starts the version request
 * and, after recreation, recovers the fragments the FragmentManager kept, finding them by their
 * class-name tags. loadData then builds the tab list and shows the first tab. Tab clicks recolor
 * the four icon and label pairs and call switchFragment, which hides the current fragment and adds
 * or shows the chosen one. The version callback stores the server's version, link, message and
 * update flag in fields that update_App_Version reads to decide whether to show the update dialog.
 */
package com.pelvavex.youti.app;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelvavex.youti.app.app.MyApplication;
import com.pelvavex.youti.app.base.BaseFragment;
import com.pelvavex.youti.app.base.BaseIF;
import com.pelvavex.youti.app.bean.CheckUpdateBean;
import com.pelvavex.youti.app.fragment.ExamPaperFragment;
import com.pelvavex.youti.app.fragment.FindFragment;
import com.pelvavex.youti.app.fragment.MineFragment;
import com.pelvavex.youti.app.fragment.RefreshSubjectFragment;
import com.pelvavex.youti.app.utils.ActivityCollector;
import com.pelvavex.youti.app.utils.LogUtil;
import com.pelvavex.youti.app.utils.OkhttpUtil;
import com.pelvavex.youti.app.utils.Sign_Tool;
import com.pelvavex.youti.app.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {
    @BindView(R.id.tvRefreshSubject)
    TextView tvRefreshSubject;
    @BindView(R.id.ivRefreshSubject)
    ImageView ivRefreshSubject;
    @BindView(R.id.tvExamPaper)
    TextView tvExamPaper;
    @BindView(R.id.ivExamPaper)
    ImageView ivExamPaper;
    @BindView(R.id.tvFind)
    TextView tvFind;
    @BindView(R.id.ivFind)
    ImageView ivFind;
    @BindView(R.id.tvMine)
    TextView tvMine;
    @BindView(R.id.ivMine)
    ImageView ivMine;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;

    /**
     * Tab order is fixed by initFragment: indexes 0 to 3 match the rlRefreshSubject, rlExamPaper,
     * rlFind and rlMine branches in onViewClicked, so adding or moving a tab means changing both
     * places.
     */
    private List<BaseFragment> fragments;
    /**
     * Null until the first switchFragment call, which is why switchFragment accepts a null from;
     * it is not restored on recreation, so after a restart the first switch treats nothing as
     * shown.
     */
    private Fragment currentFragment;
    /**
     * Time of the last back press that only showed the hint; starting at zero makes the first
     * press always fall outside the two-second window.
     */
    private long exitTime = 0L;
    /**
     * Fresh instances used on first launch. initView replaces them with the FragmentManager's own
     * copies after recreation, and initFragment must run after that so the list does not hold
     * unattached duplicates.
     */
    RefreshSubjectFragment refreshSubjectFragment = new RefreshSubjectFragment();
    ExamPaperFragment examPaperFragment = new ExamPaperFragment();
    FindFragment findFragment = new FindFragment();
    MineFragment mineFragment = new MineFragment();
    private TextView toupdate;
    private TextView cancel;
    private TextView dialog_message;
    private String appversion;
    private String isupdate;
    private String update_message;
    private View v2;
    private View v1;

    @Override
    public int getContentViewId() {
        return R.layout.activity_main;
    }


    /**
     * 初始化view
     *
     * @param savedInstanceState
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        ActivityCollector.loginoutActivities.add(this);
        ActivityCollector.modifypwdActivities.add(this);
        // Runs on every creation, including recreation after a configuration change, so the update
        // check and its dialog can repeat.
        isUpdate();
        // Only after recreation can the FragmentManager still hold fragments from before; without
        // this step new instances would be added on top of the restored ones under the same tags.
        if (savedInstanceState != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            refreshSubjectFragment = (RefreshSubjectFragment) restoreFragment(transaction, refreshSubjectFragment);
            examPaperFragment = (ExamPaperFragment) restoreFragment(transaction, examPaperFragment);
            findFragment = (FindFragment) restoreFragment(transaction, findFragment);
            mineFragment = (MineFragment) restoreFragment(transaction, mineFragment);
            transaction.commit();
        }
    }

    /**
     * Looks up a fragment by the class-name tag that switchFragment gives it when adding. If one
     * is found, it is hidden in the given transaction and returned; otherwise the fallback comes
     * back unchanged. Hiding all four restored fragments leaves the container empty until loadData
     * shows the first tab.
     */
    private Fragment restoreFragment(FragmentTransaction transaction, Fragment fallback) {
        Fragment restored = getSupportFragmentManager().findFragmentByTag(fallback.getClass().getName());
        if (restored == null) {
            return fallback;
        }
        transaction.hide(restored);
        return restored;
    }

    @Override
    protected void loadData() {
        initFragment();
        // currentFragment is still null here, so nothing is hidden; on a fresh start fragment 0 is
        // added, and after recreation the restored one is shown again.
        switchFragment(currentFragment, fragments.get(0));
        // Sets the same highlighted first-tab look as the rlRefreshSubject branch of
        // onViewClicked, so the two must be kept in step.
        ivRefreshSubject.setImageResource(R.drawable.biaoqian_shuati);
        tvRefreshSubject.setTextColor(getResources().getColor(R.color.color_26bdf8));
        ivExamPaper.setImageResource(R.drawable.biaoqian_shijuanweixuan);
        tvExamPaper.setTextColor(getResources().getColor(R.color.color_9));
        ivFind.setImageResource(R.drawable.biaoqian_faxianweixuan);
        tvFind.setTextColor(getResources().getColor(R.color.color_9));
        ivMine.setImageResource(R.drawable.biaoqian_woweixuan);
        tvMine.setTextColor(getResources().getColor(R.color.color_9));
    }

    /**
     * 初始化fragment
     */
    private void initFragment() {
        fragments = new ArrayList<>();
        fragments.add(refreshSubjectFragment);
        fragments.add(examPaperFragment);
        fragments.add(findFragment);
        fragments.add(mineFragment);
    }


    /**
     * 切换fragment
     */
    private void switchFragment(Fragment from, Fragment to) {
        // Choosing the tab already shown commits no transaction, although onViewClicked still
        // resets the icons and colors before calling here.
        if (currentFragment != to) {
            currentFragment = to;
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (to != null) {
                if (!to.isAdded()) {
                    if (from != null) {
                        transaction.hide(from);
                    }
                    // The class name serves as tag so restoreFragment can find this instance again
                    // after the activity is recreated.
                    transaction.add(R.id.fl_container, to, to.getClass().getName()).commit();
                } else {
                    if (from != null) {
                        transaction.hide(from);
                    }
                    transaction.show(to).commit();
                }
            }
        }
    }


    /**
     * 点击事件
     */
    @OnClick({R.id.rlRefreshSubject, R.id.rlExamPaper, R.id.rlFind, R.id.rlMine})
    public void onViewClicked(View view) {
        // Each branch sets the selected icon and blue color on one tab and resets the other three
        // to their unselected icon and grey, then switches to the fragment at the matching list
        // index.
        switch (view.getId()) {
            case R.id.rlRefreshSubject:
                ivRefreshSubject.setImageResource(R.drawable.biaoqian_shuati);
                tvRefreshSubject.setTextColor(getResources().getColor(R.color.color_26bdf8));
                ivExamPaper.setImageResource(R.drawable.biaoqian_shijuanweixuan);
                tvExamPaper.setTextColor(getResources().getColor(R.color.color_9));
                ivFind.setImageResource(R.drawable.biaoqian_faxianweixuan);
                tvFind.setTextColor(getResources().getColor(R.color.color_9));
                ivMine.setImageResource(R.drawable.biaoqian_woweixuan);
                tvMine.setTextColor(getResources().getColor(R.color.color_9));
                switchFragment(currentFragment, fragments.get(0));
                break;
            case R.id.rlExamPaper:
                ivRefreshSubject.setImageResource(R.drawable.biaoqian_shuatiweixuan);
                tvRefreshSubject.setTextColor(getResources().getColor(R.color.color_9));
                ivExamPaper.setImageResource(R.drawable.biaoqian_shijuan);
                tvExamPaper.setTextColor(getResources().getColor(R.color.color_26bdf8));
                ivFind.setImageResource(R.drawable.biaoqian_faxianweixuan);
                tvFind.setTextColor(getResources().getColor(R.color.color_9));
                ivMine.setImageResource(R.drawable.biaoqian_woweixuan);
                tvMine.setTextColor(getResources().getColor(R.color.color_9));
                switchFragment(currentFragment, fragments.get(1));

                break;
            case R.id.rlFind:
                ivRefreshSubject.setImageResource(R.drawable.biaoqian_shuatiweixuan);
                tvRefreshSubject.setTextColor(getResources().getColor(R.color.color_9));
                ivExamPaper.setImageResource(R.drawable.biaoqian_shijuanweixuan);
                tvExamPaper.setTextColor(getResources().getColor(R.color.color_9));
                ivFind.setImageResource(R.drawable.biaoqian_faxian);
                tvFind.setTextColor(getResources().getColor(R.color.color_26bdf8));
                ivMine.setImageResource(R.drawable.biaoqian_woweixuan);
                tvMine.setTextColor(getResources().getColor(R.color.color_9));
                switchFragment(currentFragment, fragments.get(2));
                break;
            case R.id.rlMine:
                ivRefreshSubject.setImageResource(R.drawable.biaoqian_shuatiweixuan);
                tvRefreshSubject.setTextColor(getResources().getColor(R.color.color_9));
                ivExamPaper.setImageResource(R.drawable.biaoqian_shijuanweixuan);
                tvExamPaper.setTextColor(getResources().getColor(R.color.color_9));
                ivFind.setImageResource(R.drawable.biaoqian_faxianweixuan);
                tvFind.setTextColor(getResources().getColor(R.color.color_9));
                ivMine.setImageResource(R.drawable.biaoqian_wo);
                tvMine.setTextColor(getResources().getColor(R.color.color_26bdf8));
                switchFragment(currentFragment, fragments.get(3));
                break;
        }
    }


    /**
     * 再按一次退出程序
     */
    @Override
    public void onBackPressed() {
        // Example: a first press at time t shows the hint and stores t; a second press before t
        // plus 2000 ms reaches super and leaves, while a later one shows the hint again and
        // restarts the window.
        if (System.currentTimeMillis() - exitTime > 2000L) {
            new ToastUtil(this, "再次按返回键退出");
            exitTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 动画
     *
     * @param iv
     */
    private void showAnim(ImageView iv) {
        ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(iv, "scaleX", 1.0f, 1.3f, 1.0f);//X轴伸缩动画
        ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(iv, "scaleY", 1.0f, 1.3f, 1.0f);//Y轴伸缩动画，从1.0放大到1.3再恢复
        AnimatorSet animatorSet = new AnimatorSet();//AnimatorSet动画集合
        animatorSet.playTogether(objectAnimatorX, objectAnimatorY);//同时执行两个动画
        animatorSet.setDuration(500);//设置动画时长为500毫秒
        animatorSet.setInterpolator(new DecelerateInterpolator());//设置为减速效果
        animatorSet.start();//执行动画
    }


    /**
     * 重置首次加载标记
     */
    @Override
    protected void onDestroy() {
        // These flags are static on MyApplication, so they outlive this activity; clearing them
        // here lets the next MainActivity start from zero.
        MyApplication.refreshFragmentFirst = 0;
        MyApplication.examFragmentFirst = 0;
        super.onDestroy();
    }


    /**
     * url and newappurl are filled by isUpdate and its callback; the result field is shadowed
     * inside the callback by the parameter of the same name.
     */
    private String url = null;
    private String result = null;
    private String newappurl = null;

    /**
     * 网络请求判断是否更新app
     */
    private void isUpdate() {
        // The signature is computed from the same three values that are sent as the app,
        // request_type and s query parameters, in the same order.
        Sign_Tool sign_tool = new Sign_Tool();
        ArrayList<String> valList = new ArrayList<>();
        valList.add("31");
        valList.add("pelvavex_app_version");
        valList.add("android");

        String sign_str = sign_tool.getSign(valList);
        url = "https://api.app.example/phone_api/return_url5.php?app=31&request_type=pelvavex_app_version&s=android&" +
                "sign=" + sign_str;
        LogUtil.e("url", "====" + url);

        OkhttpUtil.getDataHttp(url, this, new BaseIF() {
            @Override
            public void getHttpData(String result) {
                LogUtil.e("checkUpdateBean", "=====" + result);
                // An empty reply skips both parsing and the dialog check; requestError and nologin
                // do nothing, so a failed request shows no dialog.
                if (!TextUtils.isEmpty(result)) {
                    // A parse failure is only printed. update_App_Version still runs afterwards
                    // with whatever the fields held before, which is null on a first check, so its
                    // null test stops it.
                    try {

                        Gson gson = new Gson();
                        CheckUpdateBean checkUpdateBean = gson.fromJson(result, CheckUpdateBean.class);
                        LogUtil.e("checkUpdateBean", "=====" + checkUpdateBean.toString());
                        //接口返回的最新版本号
                        appversion = checkUpdateBean.getInfo().getVersion();
                        // Kept in fields rather than locals because update_App_Version and the
                        // dialog's click listeners read them later.
                        newappurl = checkUpdateBean.getInfo().getUrl();
                        update_message = checkUpdateBean.getInfo().getExplainapp();
                        isupdate = checkUpdateBean.getInfo().getUpdateapp();
                        LogUtil.e("update_message", update_message + "======" + appversion + "=====" + newappurl + "isupdate===" + isupdate);


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // 判断是否需要更新
                    update_App_Version();
                }
            }

            @Override
            public void requestError() {

            }

            @Override
            public void nologin(String message) {

            }
        });
    }

    /**
     * 判断是否需要更新
     */
    public void update_App_Version() {


        // Outer gate: the activity is not finishing, and the server version is non-empty and
        // differs as a string from the installed versionName. Whether it is actually newer is
        // checked only in the branch where the flag is not "2".
        if (!isFinishing() && appversion != null && !appversion.equals("") && !appversion.equals(getVersionName())) {
            // Without a link there is nothing to open, so no dialog is built.
            if (TextUtils.isEmpty(newappurl)) {
                return;
            }
            LogUtil.e("newappurl", "====" + newappurl);
            View view = LayoutInflater.from(MainActivity.this).inflate(R.layout.up_dialog, null);
            final Dialog dialog = new AlertDialog.Builder(this).create();
            // Show comes first because AlertDialog sets up its own content when shown; setting the
            // window content afterwards keeps the custom layout. When the version compare below
            // finds no newer version, this already visible dialog is dismissed again.
            dialog.show();
            dialog.getWindow().setContentView(view);

            LinearLayout ll_dialog = (LinearLayout) view.findViewById(R.id.ll_dialog);
            ll_dialog.setAlpha(0.98f);
            RelativeLayout dialog_up = (RelativeLayout) view.findViewById(R.id.dialog_up);
            dialog_up.setAlpha(0.98f);

            v2 = view.findViewById(R.id.v2);
            v1 = view.findViewById(R.id.v1);
            toupdate = (TextView) view.findViewById(R.id.update);
            cancel = (TextView) view.findViewById(R.id.cancel);
            dialog_message = (TextView) view.findViewById(R.id.dialog_message);
            // When the flag equals "2", the cancel button and the views v1 and v2 are hidden and
            // back cannot close the dialog, so the update button is the only way out. This branch
            // shows the dialog without comparing versions.
            if (isupdate.equals("2")) {
                v1.setVisibility(View.GONE);
                v2.setVisibility(View.GONE);
                cancel.setVisibility(View.GONE);
                dialog.setCancelable(false);
                toupdate.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        try {
                            // ACTION_VIEW with the server link lets the system choose an app to
                            // open it; if starting it throws, the error is printed and the dialog
                            // is still dismissed.
                            Intent it = new Intent(Intent.ACTION_VIEW);
                            it.setData(Uri.parse(newappurl));
                            startActivity(it);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        dialog.dismiss();
                    }


                });
            } else {
                // 获得最新版本号
                String net_version = appversion;
                // 获得本地版本号
                String current_version = getVersionName();
                // 如果网络版版本高于本地版本，则弹框提示
                if (compareVersion(current_version, net_version) < 0) {
                    // Reached only when the installed version is lower, for example 1.2.9
                    // installed against 1.3.0 from the server.
                    LogUtil.e("version====", "net_version=" + net_version + "," + "current_version==" + current_version);
                    v1.setVisibility(View.VISIBLE);
                    v2.setVisibility(View.VISIBLE);
                    dialog_message.setText(update_message);

                    // Unlike the branch for flag "2", the dialog stays cancelable here, and both
                    // buttons close it after acting.
                    toupdate.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {


                            try {
                                Intent it = new Intent(Intent.ACTION_VIEW);
                                it.setData(Uri.parse(newappurl));
                                startActivity(it);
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
                } else {
                    // The server version differs but is not higher, for instance 2.1 installed
                    // against 2.0 from the server, so the dialog opened above is closed right
                    // away.
                    dialog.dismiss();
                }

            }


        }
    }

    /**
     * 获得本地应用包的版本号
     */
    public String getVersionName() {
        // Reads the versionName of this app's own package; flags of 0 ask for no extra package
        // details.
        PackageManager manager = getPackageManager();
        PackageInfo packInfo = null;
        String version = null;

        try {
            packInfo = manager.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        version = packInfo.versionName;

        return version;
    }

    /**
     * Compares dot-separated versions part by part as numbers and returns -1, 0 or 1 by whether a
     * is lower than, equal to or higher than b.
     */
    private int compareVersion(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            // Non-digits are stripped, and a missing or digit-less part counts as 0, so "1.2"
            // equals "1.2.0" and "1.3-beta" is read as 1.3.
            String sa = i < pa.length ? pa[i].replaceAll("\\D", "") : "";
            String sb = i < pb.length ? pb[i].replaceAll("\\D", "") : "";
            long x = sa.isEmpty() ? 0 : Long.parseLong(sa);
            long y = sb.isEmpty() ? 0 : Long.parseLong(sb);
            // The first differing part decides: "1.2.10" against "1.2.9" compares 10 with 9 and
            // returns 1, where a plain string compare would rank it lower.
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

}
