/*
 * Shows a full-window prompt that cannot be cancelled and is closed only by its cancel or confirm
 * button, each reported through DialogSelectListener. Its text contains two clickable titles that
 * open web pages in WebActivity. The Dialog is built in the constructor; either button dismisses
 * it and drops the reference, so the next showDialog builds it again through initDialog.
 * showDialog shows it only while the owning Activity is alive and on top of the task. A destroyed
 * Activity makes it discard the dialog.
 */
package com.pelvavex.youti.app.dialoge;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.activity.WebActivity;
import com.blankj.utilcode.util.SpanUtils;

import java.util.List;

/**
 * 全局---友情提示
 */
public class FriendlyTipsDialog {

    private Activity context;
    private Dialog friendlyTipsDialog;
    private View.OnClickListener onClickListener;
    private TextView tv_friendly_tips, tv_cancel, tv_confirm;

    public FriendlyTipsDialog(Activity context) {
        this.context = context;
        initDialog();
    }

    private void initDialog() {
        if (friendlyTipsDialog == null) {
            // The view lookups and listener wiring below run only when a new Dialog is created.
            friendlyTipsDialog = new Dialog(context, R.style.common_dialog);
            friendlyTipsDialog.setContentView(R.layout.layout_friendly_tips_dialog);
            // Both settings are off, so outside taps and the back key are ignored; only the two
            // buttons close the prompt.
            friendlyTipsDialog.setCanceledOnTouchOutside(false);
            friendlyTipsDialog.setCancelable(false);
            Window window = friendlyTipsDialog.getWindow();
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams lp = window.getAttributes();
            // -1 is MATCH_PARENT, so the window fills the screen in both directions.
            lp.width = -1; // 设置宽度
            lp.height = -1;
            window.setAttributes(lp);

            tv_friendly_tips = friendlyTipsDialog.findViewById(R.id.tv_friendly_tips);
            tv_cancel = friendlyTipsDialog.findViewById(R.id.tv_cancel);
            tv_confirm = friendlyTipsDialog.findViewById(R.id.tv_confirm);
            // Builds the span text right after tv_friendly_tips is bound, since handleText writes
            // into it.
            handleText();

            // The click listener is created once and kept on the object, so later rebuilds reuse
            // it for the new buttons.
            if (onClickListener == null) {
                onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.tv_cancel:
                                // The dialog is dismissed before the callback runs, so the
                                // listener sees it already closed.
                                dismissDialog();
                                if (onSelectListener != null) onSelectListener.onCancel();
                                break;
                            case R.id.tv_confirm:
                                dismissDialog();
                                if (onSelectListener != null) onSelectListener.onConfirm();
                                break;
                        }
                    }
                };
            }
            tv_cancel.setOnClickListener(onClickListener);
            tv_confirm.setOnClickListener(onClickListener);
        }
    }

    private void handleText() {

        // The two titles are drawn in the primary color and each opens its own page in
        // WebActivity.
        SpanUtils builder = new SpanUtils();
        builder.append("感谢您下载并使用有题！我们非常重视您的个人信息和隐私保护。\n为了更好的保障您的权益，请您认真阅读")
                .append("《用户协议》")
                .setForegroundColor(context.getResources().getColor(R.color.colorPrimary))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        WebActivity.startWebActicity(context, "http://app.example/zt/protocol/", "");
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // Clears the underline that ClickableSpan draws by default, leaving only
                        // the color to mark the link.
                        ds.setUnderlineText(false); // 设置无下划线
                    }
                })
                .append("和")
                .append("《隐私政策》")
                .setForegroundColor(context.getResources().getColor(R.color.colorPrimary))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        WebActivity.startWebActicity(context, "http://app.example/zt/privacy_policy/", "");
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false); // 设置无下划线
                    }
                })
                .append("的全部内容，同意并接受全部条款后开始使用我们的产品和服务。\n为了更好的使用有题，还需要以下权限申请。\n1、拨打电话，获取手机信息权限。校验IMEI&IMSE码，防止账号被盗\n2、定位。提供准确的课程推荐信息\n3、存储权限。缓存视频、音频、图片和资料等学习资料、降低流量消耗\n4、摄像头权限。直播互动、考试中需要拍照和录制视频\n5、麦克风权限。直播互动、考试中需要录制音频");
        tv_friendly_tips.setText(builder.create());
        // A LinkMovementMethod is needed for taps on ClickableSpan text to reach onClick. Focus is
        // turned off afterwards because setting a movement method can make the TextView focusable.
        tv_friendly_tips.setMovementMethod(new LinkMovementMethod());
        tv_friendly_tips.setFocusable(false);
    }

    /**
     * 显示Dialog
     */
    public void showDialog() {
        // Both branches use the same rule. If the Activity is alive and on top, the dialog is
        // shown. If it is alive but not on top, nothing happens and the dialog is kept. If it is
        // null or destroyed, the dialog is dismissed and set to null, so a later call rebuilds it.
        if (friendlyTipsDialog != null) {
            if (!friendlyTipsDialog.isShowing()) {
                if (context != null && !context.isDestroyed()) {
                    if (isForeground(context)) {
                        friendlyTipsDialog.show();
                    }
                } else {
                    if (friendlyTipsDialog != null) {
                        friendlyTipsDialog.dismiss();
                        friendlyTipsDialog = null;
                    }
                }
            }
        } else {
            initDialog();
            if (context != null && !context.isDestroyed()) {
                if (isForeground(context)) {
                    friendlyTipsDialog.show();
                }
            } else {
                if (friendlyTipsDialog != null) {
                    friendlyTipsDialog.dismiss();
                    friendlyTipsDialog = null;
                }
            }
        }
    }

    /**
     * 取消Dialog
     */
    private void dismissDialog() {
        // The reference is cleared only when the dialog was showing; a hidden dialog is kept for
        // the next showDialog.
        if (friendlyTipsDialog != null && friendlyTipsDialog.isShowing()) {
            friendlyTipsDialog.dismiss();
            friendlyTipsDialog = null;
        }
    }

    public boolean isShowing() {
        return (friendlyTipsDialog != null && friendlyTipsDialog.isShowing());
    }

    /**
     * 选择结果
     */
    public interface DialogSelectListener {
        void onConfirm();

        void onCancel();
    }

    private DialogSelectListener onSelectListener;

    public void setOnSelectListener(DialogSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /**
     * Compares the Activity's runtime class name with the top activity of the most recent task. It
     * returns false for a null Activity, an empty name or an empty task list.
     */
    public static boolean isForeground(Activity context) {
        return isForeground(context, context.getClass().getName());
    }

    /**
     * 判断某个界面是否在前台
     *
     * @param context   上下文
     * @param className 界面的类名
     * @return 是否在前台显示
     */
    private static boolean isForeground(Activity context, String className) {
        if (context == null || TextUtils.isEmpty(className)) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        if (list != null && list.size() > 0) {
            ComponentName cpn = list.get(0).topActivity;
            if (className.equals(cpn.getClassName())) {
                return true;
            }
        }
        return false;
    }

}
