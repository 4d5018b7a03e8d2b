/*
 * Builds one page of the home banner: an ImageView filling the page that shows the ad's picture
 * (FindAdBeanData.getImg) cropped to fit. The blank entry used when there are no ads has no
 * picture, so its page stays empty.
 */
package com.pelvavex.youti.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pelvavex.youti.app.bean.FindAdBeanData;
import com.pelvavex.youti.app.interfaces.MZViewHolder;

public class HomeBannerViewHolder implements MZViewHolder<FindAdBeanData> {
    private ImageView mImageView;

    @Override
    public View createView(Context context) {
        mImageView = new ImageView(context);
        mImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return mImageView;
    }

    @Override
    public void onBind(Context context, int position, FindAdBeanData data) {
        if (data == null) {
            return;
        }
        Glide.with(context).load(data.getImg()).into(mImageView);
    }
}
