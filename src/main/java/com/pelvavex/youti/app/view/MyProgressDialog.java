/*
 * Wraps a styled Dialog with a transparent window background that shows a loading message in a
 * TextView; callers build it, can change the text with setMsg, then pair showDialog with
 * dismissDialog.
 */
package com.pelvavex.youti.app.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.pelvavex.youti.app.R;

public class MyProgressDialog {
	private Dialog mDialog;
	private TextView msg;

	public MyProgressDialog(Context context){
		mDialog = new Dialog(context,R.style.progress_dialog);
		mDialog.setContentView(R.layout.my_progress_dialog);
		mDialog.setCancelable(true);
		mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		msg = (TextView) mDialog.findViewById(R.id.loadingMsg);
		msg.setText("正在加载中...");
	}

	public MyProgressDialog(Context context,String loadingMsg){
		mDialog = new Dialog(context,R.style.progress_dialog);
		mDialog.setContentView(R.layout.my_progress_dialog);
		// Unlike the one-argument constructor, this dialog cannot be cancelled by the user, so
		// dismissDialog must be called to close it.
		mDialog.setCancelable(false);
		mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		msg = (TextView) mDialog.findViewById(R.id.loadingMsg);
		msg.setText(loadingMsg);
	}

	public void setMsg(String msg){
		this.msg.setText(msg);
	}
	/*
	 * 显示对话框
	 */
	public void showDialog(){
		// The isShowing check makes repeated calls harmless instead of showing the dialog again.
		if(mDialog != null && !mDialog.isShowing()){
			mDialog.show();
		}
	}

	/*
	 * 隐藏对话框
	 */
	public void dismissDialog(){
		if(mDialog != null && mDialog.isShowing()){
			mDialog.dismiss();
		}
	}
}
