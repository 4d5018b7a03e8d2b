/*
 * Shows a modal agreement dialog over the splash screen, with privacy text whose two bracketed
 * titles open web pages through WebActivity. The constructor builds everything; show(listener)
 * stores the callback and displays the dialog. The cancel button finishes every activity and so
 * closes the app. The confirm button dismisses the dialog and then calls toNext() on the stored
 * listener, which hands control back to the splash flow.
 */
package com.pelvavex.youti.app.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.activity.SplashActivity;
import com.pelvavex.youti.app.activity.WebActivity;

public class AgreementViewUI {

    private Dialog dialog;
    private TextView contentTv;

    private SplashActivity activity;

    /**
     * Set only by show(); the confirm handler calls it, and that handler can only run after show()
     * has displayed the dialog.
     */
    private toNextActivityListener listener;

    public AgreementViewUI(Context context) {
        this.dialog = new Dialog(context, 0);
        // The caller must pass a SplashActivity, because any other Context makes this cast throw
        // ClassCastException.
        this.activity = (SplashActivity) context;
        // A fully transparent window background lets the inflated layout supply the visible dialog
        // shape.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        initView();
    }

    private void initView() {
        View mDialogContentView = LayoutInflater.from(activity).inflate(R.layout.dialog_agreement, null);
        // Android requires window features to be requested before setContentView, which runs
        // further down.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        contentTv = mDialogContentView.findViewById(R.id.contentTv);
        // The click spans built below react to taps only when the TextView has a movement method.
        contentTv.setMovementMethod(ClickLinkMovementMethod.getInstance());
        // The text is built from appended segments; each setClickSpan applies to the segment
        // appended just before it, with the given colour and no underline.
        SpanUtils.with(contentTv)
                .append("      感谢您下载并使用示例题库！我们非常重视您的个人信息和隐私保护。\n"
                        + "      为了更好的保障您的权益，请您认真阅读")
                .append("《用户协议》")
                .setClickSpan(ContextCompat.getColor(activity, R.color.color_00B0F1), false, v -> WebActivity.startWebActicity(activity, "http://app.example/zt/protocol/", "用户协议"))
                .append("和")
                .append("《隐私政策》")
                .setClickSpan(ContextCompat.getColor(activity, R.color.color_00B0F1), false, v -> WebActivity.startWebActicity(activity, "http://app.example/zt/privacy_policy/", "隐私政策"))
                .append("的全部内容，同意并接受全部条款后开始使用我们的产品和服务。\n      为了更好的使用示例题库，还需要以下权限申请。\n"
                        + "1、拨打电话。提供课程电话咨询服务\n" + "2、定位。提供准确的课程推荐信息\n" + "3、存储权限。缓存视频、音频、图片和资料等学习资料，降低流量消耗\n" +
                        "4、摄像头权限。直播互动使用\n" +
                        "5、麦克风权限。直播互动使用\n")
                .create();


        dialog.setContentView(mDialogContentView);
        // Without this, a tap outside would close the dialog without an answer.
        dialog.setCanceledOnTouchOutside(false);//点击外部不关闭
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER_VERTICAL);

        //取消按钮
        mDialogContentView.findViewById(R.id.text_remind_cancel).setOnClickListener(v ->
                ActivityUtils.finishAllActivities()
        );
        //确定按钮
        mDialogContentView.findViewById(R.id.text_remind_sure).setOnClickListener(v -> {
            // The dialog is closed first so it is gone before the listener moves on to the next
            // screen.
            cancel();
            listener.toNext();
        });
    }

    /**
     * Stores the listener even when nothing is shown; the dialog is skipped while the activity is
     * finishing or destroyed, since a window cannot be added to a dead activity.
     */
    public void show(toNextActivityListener listener) {
        this.listener = listener;
        if (dialog != null) {
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                // 显示期间暂不获取焦点，显示后恢复
                dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                dialog.show();
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }
        }
    }

    private void cancel() {
        dialog.dismiss();
        dialog.cancel();
    }

    /**
     * Callback through which the confirm button tells the splash screen to continue.
     */
    public interface toNextActivityListener {
        void toNext();
    }
}
