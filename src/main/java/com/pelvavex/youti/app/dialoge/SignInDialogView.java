/*
 * Shows the daily sign-in reward dialog: a full-screen dialog with a transparent style, whose
 * header shows the points earned and whose row lists one cell per day. Views are looked up in
 * onCreate, so setData must be called after showDialog has created the dialog, otherwise its
 * fields are still null. setData rebuilds the row from the bean and highlights the days already
 * signed.
 */
package com.pelvavex.youti.app.dialoge;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.bean.IsSignInBean;

import java.util.ArrayList;

public class SignInDialogView extends Dialog {

    private LinearLayout signItemLayout;
    private Context context;
    private TextView gradeText;
    private OnCallBackListener onCallBackListener;

    public interface OnCallBackListener {
        void onCallBackListener(int position);
    }


    public SignInDialogView(Context context, OnCallBackListener onCallBackListener) {
        super(context, R.style.dialog_transparent);
        this.context = context;
        this.onCallBackListener = onCallBackListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_signin);
        // Set after setContentView so that the window spans the whole screen instead of wrapping
        // its content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.CENTER_HORIZONTAL);

        initView();
    }

    private void initView() {

        signItemLayout = (LinearLayout) findViewById(R.id.layout_item);
        gradeText = (TextView) findViewById(R.id.text_grade);

        findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    public SignInDialogView showDialog() {

        show();
        return this;
    }

    public SignInDialogView setData(IsSignInBean signInBean) {

        gradeText.setText("+"+signInBean.getGrade()+"积分");

        ArrayList<String> day_list = signInBean.getDay_list();

        int sign_day_int;
        // A missing or empty sign day counts as 1, so the first cell is still highlighted.
        if (TextUtils.isEmpty(signInBean.getSign_day())) {
            sign_day_int=1;
        }else {
            // A non-numeric sign day throws NumberFormatException here, before any cell is built.
            sign_day_int = Integer.valueOf(signInBean.getSign_day());
        }


        // A null or empty day list leaves the row as it was, keeping the cells from an earlier
        // call.
        if (day_list!= null && day_list.size() > 0) {

            if (signItemLayout.getChildCount() > 0) {
                signItemLayout.removeAllViews();
            }

            for (int i=0; i<day_list.size(); i++) {

                View view = LayoutInflater.from(context).inflate(R.layout.dialog_signin_item, null);
                // Zero width with weight 1 splits the row evenly between all day cells, whatever
                // their text.
                final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.weight = 1;
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL;


                TextView integral = (TextView) view.findViewById(R.id.text_integral);
                TextView day = (TextView) view.findViewById(R.id.text_day);
                LinearLayout layout_top = (LinearLayout) view.findViewById(R.id.layout_top);

                integral.setText(day_list.get(i));//开始赋值
                day.setText((i+1)+"天");

                // Cells whose index is below the sign day count are orange and the rest are gray.
                // Example: sign day "3" with 7 entries marks days 1 to 3 orange and days 4 to 7
                // gray.
                if (i < sign_day_int) {
                    integral.setTextColor(context.getResources().getColor(R.color.color_f));
                    layout_top.setBackgroundResource(R.drawable.radius_signin_orange);
                } else {
                    integral.setTextColor(context.getResources().getColor(R.color.color_7));
                    layout_top.setBackgroundResource(R.drawable.radius_signin_gray);
                }

                signItemLayout.addView(view, layoutParams);
            }

        }

        return this;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back dismisses on key down instead of the default cancel, so a cancel listener is not
        // notified.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
