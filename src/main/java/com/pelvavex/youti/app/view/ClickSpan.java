/*
 * A clickable text span that, when tapped, starts ImageViewSmoothActivity from the stored context
 * and hands it the stored src string as the "src" extra.
 */
package com.pelvavex.youti.app.view;

import android.content.Context;
import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.pelvavex.youti.app.activity.ImageViewSmoothActivity;

public class ClickSpan extends ClickableSpan {

	private Context mContext;
	private String src;

	public ClickSpan(Context context,String src) {
		mContext = context;
		this.src = src;
	}

	@Override
	public void onClick(View widget) {
		Intent intent = new Intent(mContext,ImageViewSmoothActivity.class);
		intent.putExtra("src", src);
		mContext.startActivity(intent);
	}

}
