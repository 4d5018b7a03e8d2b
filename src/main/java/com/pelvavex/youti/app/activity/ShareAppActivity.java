/*
 * Shows an invite-friends screen with a hidden share board that lists share targets. Tapping an
 * entry hides the board and scans the installed packages for the target client. If the client is
 * found, the shared ShareAction receives a web card with a fixed title, description and thumbnail,
 * plus a listener that shows a toast for the outcome. The last entry copies the link to the
 * clipboard instead. initData must run before any grid tap because it creates mShareAction and
 * registers this class as the item listener. onActivityResult passes results to UMShareAPI, and
 * onDestroy releases it.
 */
package com.pelvavex.youti.app.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.pelvavex.itc_wx.lib.wiget.ToastUtils;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.adapter.ShareBoardAdapter;
import com.pelvavex.youti.app.utils.LogUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * description:分享给好友
 */

public class ShareAppActivity extends AppBaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.headBack)
    ImageView headBack;
    @BindView(R.id.headTitle)
    TextView headTitle;
    @BindView(R.id.shareBoardRl)
    RelativeLayout shareBoardRl;
    @BindView(R.id.recycleView)
    GridView recycleView;
    /**
     * Created once in initData and reused by every call to sharePlatForm; a share attempted before
     * initData would hit a null reference.
     */
    private ShareAction mShareAction;
    View view = null;

    @Override
    public int initView(Bundle savedInstanceState) {
        // Returns the layout id for the base class to inflate; the four @BindView ids must exist
        // in this layout or binding throws.
        return R.layout.activity_shareapp;
    }

    @Override
    public void initData(Bundle bundle) {

        // Turns off light status-bar mode and tints the bar with R.color.translate so the white
        // back icon and title set below stay visible.
        BarUtils.setStatusBarLightMode(this, false);
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.translate));

        headBack.setImageResource(R.drawable.fanhui_baise);
        headTitle.setTextColor(getResources().getColor(R.color.color_f));
        headTitle.setText("分享好友");

        // Grid taps come back to onItemClick, where the tapped position alone picks the platform.
        recycleView.setOnItemClickListener(this);
        mShareAction = new ShareAction(this);

    }


    /**
     * One handler serves four views: the back icon closes the screen, the invite button opens the
     * board, and both the transparent overlay and the cancel button just hide it.
     */
    @OnClick({R.id.headBack, R.id.transparentView, R.id.immediateInvitation, R.id.cancelShare})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headBack:
                finish();
                break;
            case R.id.transparentView:
                shareBoardRl.setVisibility(View.GONE);
                break;

            case R.id.immediateInvitation:
                shareBoardRl.setVisibility(View.VISIBLE);
                // A fresh adapter is built and attached every time the board opens, so the grid is
                // rebuilt on each opening.
                ShareBoardAdapter shareBoardAdapter = new ShareBoardAdapter(ShareAppActivity.this);
                recycleView.setAdapter(shareBoardAdapter);
                break;
            case R.id.cancelShare:
                shareBoardRl.setVisibility(View.GONE);
                break;
            default:
                break;

        }
    }


    /**
     * The positions must match the entry order of ShareBoardAdapter: 0 and 1 go to WeChat and its
     * moments feed, 2 and 3 to QQ and QZone, 4 to Weibo, and 5 copies the link. Any other position
     * only hides the board.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Hidden first, so the board closes even when the target app is missing and only a toast
        // follows.
        shareBoardRl.setVisibility(View.GONE);
        String s = "http://www.share-portal.example/app/";
        switch (position) {
            case 0:
                // Positions 0 and 1 both test for "com.tencent.mm" through isSinaInstalled, which
                // accepts any package text passed to it.
                if (isSinaInstalled(ShareAppActivity.this, "com.tencent.mm")) {
                    sharePlatForm(SHARE_MEDIA.WEIXIN, s);
                } else {
                    ToastUtils.showBottomShort("请安装相应的软件");
                }
                break;
            case 1:
                if (isSinaInstalled(ShareAppActivity.this, "com.tencent.mm")) {
                    sharePlatForm(SHARE_MEDIA.WEIXIN_CIRCLE, s);
                } else {
                    ToastUtils.showBottomShort("请安装相应的软件");
                }


                break;
            case 2:
                if (isQQClientAvailable(ShareAppActivity.this)) {
                    sharePlatForm(SHARE_MEDIA.QQ, s);
                } else {
                    ToastUtils.showBottomShort("请安装相应的软件");
                }
                break;
            case 3:
                if (isQQClientAvailable(ShareAppActivity.this)) {
                    sharePlatForm(SHARE_MEDIA.QZONE, s);
                } else {
                    ToastUtils.showBottomShort("请安装相应的软件");
                }

                break;
            case 4:
                if (isSinaInstalled(ShareAppActivity.this, "com.sina.weibo")) {
                    sharePlatForm(SHARE_MEDIA.SINA, s);
                } else {
                    ToastUtils.showBottomShort("请安装相应的软件");
                }
                break;
            case 5: {
                // Copies the same link used for sharing as plain text under the label "Label"; the
                // share SDK is not involved on this path.
                ClipboardManager myClipboard = (ClipboardManager) this.getSystemService(CLIPBOARD_SERVICE);
                String url = "http://www.share-portal.example/app/";
                ClipData myClip = ClipData.newPlainText("Label", url);
                myClipboard.setPrimaryClip(myClip);
                ToastUtils.showShort("已复制成功");
            }
            break;


        }
    }


    /**
     * 判断QQ是否可用
     */
    public static boolean isQQClientAvailable(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).toString();
                if (pn.indexOf("com.tencent.qqlite") != -1 ||
                        pn.indexOf("com.tencent.mobileqq") != -1) {
                    return true;
                }
            }
        }
        return false;
    }


    //判断指定包名的应用是否已经安装
    public static boolean isSinaInstalled(Context context, String data) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).toString();
                LogUtils.e(pn);
                if (pn.indexOf(data) != -1) {

                    return true;
                }
            }
        }
        return false;
    }


    //分享到哪个平台
    private void sharePlatForm(SHARE_MEDIA share_media, String src) {
        UMWeb web = new UMWeb(src);
        web.setTitle("超赞的刷题神器！金融国企考试刷题，就用【有题】");//标题
        web.setDescription("提供银行、农信社、烟草、电网、铁路局招聘考试习题和模考卷");//描述
        web.setThumb(new UMImage(this, R.drawable.share_logo));//缩略图

        mShareAction.withMedia(web)
                .setPlatform(share_media)
                .setCallback(new ShareAppActivity.CustomShareListener(ShareAppActivity.this))
                .share();
    }


    /**
     * Keeps the activity only through a WeakReference, so this listener never holds a strong
     * reference to the screen.
     */
    private static class CustomShareListener implements UMShareListener {
        private WeakReference<Activity> mActivity;

        private CustomShareListener(Activity activity) {
            mActivity = new WeakReference<>(activity);
        }


        //分享成功回调
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // Maps each of the five known platforms to its own success toast; any other platform
            // gets the generic message.
            if (share_media == SHARE_MEDIA.WEIXIN) {
                ToastUtils.showShort("分享到微信成功");
            } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                ToastUtils.showShort("分享到微信朋友圈成功");
            } else if (share_media == SHARE_MEDIA.SINA) {
                ToastUtils.showShort("分享到微博成功");
            } else if (share_media == SHARE_MEDIA.QQ) {
                ToastUtils.showShort("分享到QQ成功");
            } else if (share_media == SHARE_MEDIA.QZONE) {
                ToastUtils.showShort("分享到QQ空间成功");
            } else {
                ToastUtils.showShort("分享成功啦");
            }

        }

        //分享失败回调
        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

            // ty stays empty for a platform outside the five listed, so the final toast then
            // carries no platform name.
            String ty = "";
            if (share_media == SHARE_MEDIA.WEIXIN) {
                ty = "微信";
            } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                ty = "微信朋友圈";
            } else if (share_media == SHARE_MEDIA.SINA) {
                ty = "新浪微博";
            } else if (share_media == SHARE_MEDIA.QQ) {
                ty = "QQ";
            } else if (share_media == SHARE_MEDIA.QZONE) {
                ty = "QQ空间";
            } else {
                ToastUtils.showShort("分享失败啦");
            }
            ToastUtils.showShort("分享到" + ty + "失败啦");
            // The cause is logged only when the SDK supplies a throwable.
            if (throwable != null) {
                LogUtil.e("throw", "throw:" + throwable.getMessage());
            }

        }

        //分享取消回调
        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            // Same platform-name mapping as onError, used for the cancel toast.
            String ty = "";
            if (share_media == SHARE_MEDIA.WEIXIN) {
                ty = "微信";
            } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                ty = "微信朋友圈";
            } else if (share_media == SHARE_MEDIA.SINA) {
                ty = "新浪微博";
            } else if (share_media == SHARE_MEDIA.QQ) {
                ty = "QQ";
            } else if (share_media == SHARE_MEDIA.QZONE) {
                ty = "QQ空间";
            } else {
                ToastUtils.showShort("分享取消啦");
            }
            ToastUtils.showShort("分享到" + ty + "取消啦");


        }

        /**
         * Nothing is shown when a share starts.
         */
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the share SDK; without this, share flows that return through an
        // activity result would never reach CustomShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Closes the share action whenever the configuration changes, for example on rotation.
        mShareAction.close();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share API together with the activity.
        UMShareAPI.get(this).release();
    }
}
