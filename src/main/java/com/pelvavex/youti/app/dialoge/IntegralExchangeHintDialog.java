/*
 * Shows a short-lived exchange hint as a PopupWindow anchored to a given view, either centered on
 * screen or placed just above that view. Every show path goes through showAtLocation, which starts
 * a Timer that closes the popup three seconds later, and dismiss stops that Timer. Only the top
 * variant forwards taps to the OnPopClickListener.
 */
package com.pelvavex.youti.app.dialoge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.utils.DensityUtil;
import com.pelvavex.youti.app.utils.LogUtil;

import java.util.Timer;
import java.util.TimerTask;

public class IntegralExchangeHintDialog extends PopupWindow implements View.OnClickListener{

    private Context context;
    private View parentView;//挂靠在这个View上
    private int xOffset=0;
    private int yOffset=0;
    private OnPopClickListener clickListener;
    private Timer timer;
    /**
     * Timer tasks run on a background thread, so closing goes through this main-looper handler;
     * any message it receives dismisses the popup.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {//在主线程切换UI（关闭Dialog）
        @Override
        public void handleMessage(Message msg) {
            //关闭Dialog
            dismiss();
        }
    };

    public IntegralExchangeHintDialog(Context context , View parentView) {
        this.context = context;
        this.parentView = parentView;
    }

    public void showCenter() {
        if (!isShowing()) {
            xOffset = 0;
            yOffset = 0;
            View view = View.inflate(context, R.layout.layout_exchange_hint_center, null);
            setContentView(view);
            setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            showAtLocation(parentView, Gravity.CENTER, xOffset, yOffset);
        }
    }

    public void showTop() {
        if (!isShowing()) {
            View view = View.inflate(context, R.layout.layout_exchange_hint_top, null);
            view.setOnClickListener(this);
            // Measuring with unspecified specs gives a height before the view is laid out, which
            // is needed to place the popup above the anchor.
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int popuWidth = view.getWidth();
            int popuHeight = view.getMeasuredHeight();
            int[] parentViewLocation = new int[2];
            parentView.getLocationOnScreen(parentViewLocation);
            xOffset = parentViewLocation[0];
            // Puts the popup's bottom 10dp below the anchor's top, so the two overlap. Example: an
            // anchor top at 800px, a measured height of 120px and 10dp as 30px at density 3 give y
            // = 800 - 120 + 30 = 710.
            yOffset = parentViewLocation[1] - popuHeight + DensityUtil.dip2px(context,10);
            setContentView(view);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            showAtLocation(parentView, Gravity.NO_GRAVITY, xOffset, yOffset);
        }
    }

    @Override
    public void showAtLocation(View view, int gravity, int x, int y) {
        super.showAtLocation(view, gravity, x, y);
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(0);
            }
        };
        timer.schedule(timerTask, 3000);
    }

    @Override
    public void dismiss() {
        LogUtil.e("ExchangeHintDialog","dismiss");
        super.dismiss();
        // Cancelling the Timer on any dismiss, manual or timed, ends its thread and drops any task
        // that has not yet run.
        if (timer != null) {
            timer.cancel();
            timer=null;
        }
    }

    public IntegralExchangeHintDialog setOnPopClickListener(OnPopClickListener pcl) {
        this.clickListener = pcl;
        return this;
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            clickListener.onPopClick(v);
        }
    }

    //Pop内部点击事件监听
    public interface OnPopClickListener {
        void onPopClick(View v);
    }

}
