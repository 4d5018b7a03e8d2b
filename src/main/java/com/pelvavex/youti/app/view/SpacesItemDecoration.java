/*
 * Adds spacing between the items of a RecyclerView driven by a LinearLayoutManager, along one axis
 * chosen by H or V. The outer ends get space and each inner gap gets subSpace, split as half on
 * each side of neighbouring items. The chainable setters change subSpace and whether the first and
 * last items get an outer margin. getItemOffsets reads these fields each time offsets are
 * computed.
 */
package com.pelvavex.youti.app.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * RecyclerView 按照指定间距
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private boolean isFirstMargin = true;
    private boolean isLastMargin = true;

    private int direction;
    public static final int H = 1;  //水平间距
    public static final int V = 2;  //垂直间距

    private int space;//默认间距
    /**
     * Defaults to space in the constructor; setSubSpace overrides it.
     */
    private int subSpace;//item与item间距

    @Retention(RetentionPolicy.SOURCE)
    @interface Direction {
    }

    public SpacesItemDecoration(@Direction int direction, int space) {
        this.direction = direction;
        this.space = space;
        this.subSpace = space;
    }

    /**
     * 设置item间距
     */
    public SpacesItemDecoration setSubSpace(int subSpace) {
        this.subSpace = subSpace;
        return this;
    }

    /**
     * 第一个是否空出间距
     *
     * @param firstMargin true空出间距
     */
    public SpacesItemDecoration setFirstMargin(boolean firstMargin) {
        isFirstMargin = firstMargin;
        return this;
    }

    /**
     * 最后一个是否空出间距
     *
     * @param isLastMargin true空出间距
     */
    public SpacesItemDecoration setLastMagin(boolean isLastMargin) {
        this.isLastMargin = isLastMargin;
        return this;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Adapter position of this child; it is NO_POSITION for a view whose position is unknown,
        // such as one being removed, and such views get no offsets.
        int interval = parent.getChildAdapterPosition(view);
        // The layout manager must be a LinearLayoutManager or a subclass, otherwise this cast
        // throws; its item count decides which item is last.
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        if (interval == RecyclerView.NO_POSITION) return;

        if (direction == H) {

            //第一个item左边间距
            if (interval == 0) {
                // For a single item, position 0 is also the last, so both ends use the outer
                // rules.
                outRect.left = isFirstMargin ? this.space : 0;
            } else {
                // Each neighbour gives half, so subSpace 20 yields a 10 + 10 gap, while 11 yields
                // 5 + 5 = 10 because of integer division.
                outRect.left = this.subSpace / 2;
            }

            //右边间距
            if (interval == layoutManager.getItemCount() - 1) {
                // With isLastMargin false the last item sits flush against the end of the list.
                outRect.right = isLastMargin ? this.space : 0;
            } else {
                outRect.right = this.subSpace / 2;
            }
        } else if (direction == V) {

            //上边间距
            if (interval == 0) {
                // The vertical branch mirrors the horizontal one, using top and bottom.
                outRect.top = isFirstMargin ? this.space : 0;
            } else {
                outRect.top = this.subSpace / 2;
            }

            //底边间距
            if (interval == layoutManager.getItemCount() - 1) {
                outRect.bottom = isLastMargin ? this.space : 0;
            } else {
                outRect.bottom = this.subSpace / 2;
            }
        }
    }
}
