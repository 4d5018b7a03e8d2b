/*
 * Even spacing for a RecyclerView grid (a linear list counts as one span). The first headerCount
 * items get no offsets. For the other items, space is left between neighbouring spans and between
 * lines, split so every cell keeps the same size; with includeEdge the outer edges get space too.
 * orientation is the layout's: 1 (vertical) puts the spans across and the lines downwards, 0
 * (horizontal) the other way round.
 */
package com.pelvavex.youti.app.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int headerCount;
    private final boolean includeEdge;
    private final int orientation;

    public SpaceItemDecoration(int space, int headerCount, boolean includeEdge, int orientation) {
        this.space = space;
        this.headerCount = headerCount;
        this.includeEdge = includeEdge;
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || position < headerCount) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        position -= headerCount;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        int spanCount = manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
        int column = position % spanCount;
        int start;
        int end;
        int before;
        int after = 0;
        if (includeEdge) {
            start = space - column * space / spanCount;
            end = (column + 1) * space / spanCount;
            before = position < spanCount ? space : 0;
            after = space;
        } else {
            start = column * space / spanCount;
            end = space - (column + 1) * space / spanCount;
            before = position >= spanCount ? space : 0;
        }
        if (orientation == RecyclerView.HORIZONTAL) {
            outRect.set(before, start, after, end);
        } else {
            outRect.set(start, before, end, after);
        }
    }
}
