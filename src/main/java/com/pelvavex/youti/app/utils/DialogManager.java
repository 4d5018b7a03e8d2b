/*
 * Wraps one two-button dialog built from the dialog_manager layout and forwards taps on the left
 * and right buttons to a dialogManagerIF callback. The showDialog overloads differ only in what
 * they store before showing: a position or a download list. The callback can read these back
 * through currentPosition and getDownLoadList. Nothing here dismisses the dialog on a tap; the
 * callback has to call cancelDialog when it should close.
 */
package com.pelvavex.youti.app.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelvavex.youti.app.R;
import com.pelvavex.youti.app.bean.CourseMuluLessonsBean;

import java.util.List;

public class DialogManager implements View.OnClickListener {

    private Dialog progressDialog;
    /**
     * Stays -1 until showDialog(int) is called. The plain and list overloads leave whatever value
     * was stored before.
     */
    private int position = -1;
    private dialogManagerIF managerIF;
    private List<CourseMuluLessonsBean> downloadlist;

    public DialogManager(Context context, String remindMessage, String leftChoice, String rightChoice, dialogManagerIF managerIF) {
        this.managerIF = managerIF;

        progressDialog = new Dialog(context, R.style.Translucent_NoTitle);
        progressDialog.setContentView(R.layout.dialog_manager);
        // Touches outside do not close the dialog, but the back key does, because the dialog stays
        // cancelable.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        ((TextView) progressDialog.findViewById(R.id.remindMessage)).setText(remindMessage);
        ((TextView) progressDialog.findViewById(R.id.leftChoice)).setText(leftChoice);
        ((TextView) progressDialog.findViewById(R.id.rightChoice)).setText(rightChoice);

        progressDialog.findViewById(R.id.leftChoice).setOnClickListener(this);
        progressDialog.findViewById(R.id.rightChoice).setOnClickListener(this);
    }

    public void showDialog(int position) {
        this.position = position;
        // The isShowing check stops repeated calls from showing it again, yet the position is
        // stored even when the dialog is already visible.
        if (progressDialog != null && (!progressDialog.isShowing())) {
            progressDialog.show();
        }
    }

    public void showDialog() {
        if (progressDialog != null && (!progressDialog.isShowing())) {
            progressDialog.show();
        }
    }

    public void showDialog(List<CourseMuluLessonsBean> downloadlist) {
        this.downloadlist = downloadlist;
        if (progressDialog != null && (!progressDialog.isShowing())) {
            progressDialog.show();
        }
    }

    public int currentPosition() {
        return position;
    }

    public List<CourseMuluLessonsBean> getDownLoadList() {
        return downloadlist;
    }


    public void cancelDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


    @Override
    public void onClick(View v) {
        // Taps on any other view are ignored. managerIF is called without a null check, so the
        // constructor's listener must be non-null by the time a button is tapped.
        switch (v.getId()) {
            case R.id.leftChoice:
                managerIF.dialogManagerLeftChoice();
                break;
            case R.id.rightChoice:
                managerIF.dialogManagerRightChoice();
                break;
        }
    }

    public interface dialogManagerIF {
        void dialogManagerLeftChoice();

        void dialogManagerRightChoice();
    }


}
