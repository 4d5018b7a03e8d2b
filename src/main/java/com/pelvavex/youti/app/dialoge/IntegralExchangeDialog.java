/*
 * Builds a confirm-style dialog whose layout is chosen at run time. The constructor creates a
 * Dialog with a transparent window and an empty RelativeLayout root, setContentView inflates a
 * layout into that root and wires its buttons, and the chained setters then fill text views by id.
 * The setters only work after setContentView, since they look views up in the inflated layout, and
 * any id the layout lacks is skipped. Button clicks go to one OnclickListener, which is read at
 * click time, so it may be set before or after the layout.
 */
package com.pelvavex.youti.app.dialoge;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvavex.youti.app.R;

import java.util.ArrayList;

public class IntegralExchangeDialog {

    private Context mContext;
    private Dialog mDialog;
    /**
     * Container that every inflated layout goes into; it is created once in initDialog and reused,
     * so each setContentView replaces its children.
     */
    private ViewGroup rootView;
    private OnclickListener onclickListener;

    // 传一个Context进来，供Dialog显示使用
    public IntegralExchangeDialog(Context context) {
        this.mContext = context;
        initDialog();
    }

    // 设置Dialog的布局，传进来一个样式id
    public IntegralExchangeDialog setContentView(int resId) {
        if (rootView == null) {
            return this;
        }
        // Old children are removed so that switching layouts never leaves two layouts stacked in
        // the root.
        rootView.removeAllViews();
        View view = View.inflate(mContext, resId, null);
        rootView.addView(view);
        // Rewired on every layout swap because the newly inflated views carry no listeners.
        setListener();
        return this;
    }

    // 显示Dialog
    public void show() {
        if (null != mDialog && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    // 消失Dialog
    public void cancel() {
        if (null != mDialog) {
            mDialog.cancel();
        }
    }

    // 设置标题
    public IntegralExchangeDialog setTitle(String title) {
        // A null title leaves the current text in place, while an empty string clears it; the
        // other plain setters follow the same rule.
        if (title == null) {
            return this;
        }
        if (rootView == null) {
            return this;
        }
        TextView view = (TextView) rootView.findViewById(R.id.title);
        if (view == null) {
            return this;
        }
        view.setText(title);
        return this;
    }

    public IntegralExchangeDialog setName(String name) {
        if (name == null) {
            return this;
        }
        if (rootView == null) {
            return this;
        }
        TextView view = (TextView) rootView.findViewById(R.id.name);
        if (view == null) {
            return this;
        }
        view.setText(name);
        return this;
    }

    // 设置副标题
    public IntegralExchangeDialog setSecondTitle(String coinCount) {
        // Unlike the other setters, this one ignores an empty string as well as null. The count is
        // wrapped into a fixed spend sentence, so "200" shows that 200 points will be spent.
        if (TextUtils.isEmpty(coinCount)) {
            return this;
        }
        if (rootView == null) {
            return this;
        }
        TextView view = (TextView) rootView.findViewById(R.id.integral_dialog_spend);
        if (view == null) {
            return this;
        }
        view.setText("本次兑换将花费"+coinCount+"积分");
        return this;
    }

    public IntegralExchangeDialog setPhoneNum(String phoneNum) {
        if (phoneNum == null) {
            return this;
        }
        if (rootView == null) {
            return this;
        }
        TextView view = (TextView) rootView.findViewById(R.id.phone_number);
        if (view == null) {
            return this;
        }
        view.setText(phoneNum);
        return this;
    }

    public IntegralExchangeDialog setAddress(String address) {
        if (address == null) {
            return this;
        }
        if (rootView == null) {
            return this;
        }
        TextView view = (TextView) rootView.findViewById(R.id.address);
        if (view == null) {
            return this;
        }
        view.setText(address);
        return this;
    }

    public IntegralExchangeDialog setOnclickListener(OnclickListener onclickListener) {
        this.onclickListener = onclickListener;
        return this;
    }

    // 初始化Dialog
    private void initDialog() {
        if (null == mDialog) {
            mDialog = new Dialog(mContext);
            rootView = new RelativeLayout(mContext);
            rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // 窗口背景透明
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mDialog.setContentView(rootView);
            try{
                // After Dialog.setContentView the root's parent is the window's content container,
                // and making it transparent too leaves only the inflated layout visible. A null
                // parent or a failed cast would throw; that is caught and logged so the dialog is
                // still built.
                ViewGroup parent = (ViewGroup) rootView.getParent();
                parent.setBackgroundResource(android.R.color.transparent);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    private void setListener() {
        // Each button is optional; if a layout lacks one of these ids, that button simply gets no
        // click handling.
        TextView btnLeft = rootView.findViewById(R.id.btn_left);
        TextView btnRight = rootView.findViewById(R.id.btn_right);
        TextView btnModify = rootView.findViewById(R.id.btn_modify);
        RelativeLayout rlAdd = rootView.findViewById(R.id.rl_add);
        if(btnLeft != null) {
            btnLeft.setOnClickListener(v -> {if(onclickListener != null) onclickListener.onLeftClick();});
        }
        if(btnRight != null) {
            btnRight.setOnClickListener(v -> {if(onclickListener != null) onclickListener.onRightClick();});
        }
        if(btnModify != null) {
            // Both address callbacks receive the listener's own list field, the same object that
            // getList returns.
            btnModify.setOnClickListener(v -> {if(onclickListener != null) onclickListener.onModifyAddressClick(onclickListener.list);});
        }
        if(rlAdd != null) {
            rlAdd.setOnClickListener(v -> {if(onclickListener != null) onclickListener.onAddAddressClick(onclickListener.list);});
        }
    }


    /**
     * Callback base with empty defaults, so callers override only the clicks they need; it also
     * carries the list that is handed back on address clicks.
     */
    public static class OnclickListener<T> {
        ArrayList<T> list = new ArrayList<>();

        public void onLeftClick() {}
        public void onRightClick() {}
        public void onModifyAddressClick(ArrayList<T> list) {}
        public void onAddAddressClick(ArrayList<T> list) {}

        public ArrayList<T> getList() {
            return list;
        }
    }
}
