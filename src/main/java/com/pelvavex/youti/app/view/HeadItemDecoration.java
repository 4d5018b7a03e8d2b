/*
 * Spacing for the avatar grids of the head-picture screen: every avatar gets 5 dp on each side,
 * so neighbours are 10 dp apart and the rows stay aligned.
 */
package com.pelvavex.youti.app.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.youti.app.utils.DensityUtil;

public class HeadItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public HeadItemDecoration(Context context) {
        this.space = DensityUtil.dip2px(context, 5);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space, space, space, space);
    }
}
