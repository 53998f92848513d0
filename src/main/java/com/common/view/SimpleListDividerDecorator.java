package com.common.view;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the divider drawable under every row; with overlap it is drawn over the row's bottom edge,
 * otherwise each row is given room for it.
 */
public class SimpleListDividerDecorator extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private final boolean overlap;

    public SimpleListDividerDecorator(Drawable divider, boolean overlap) {
        this.divider = divider;
        this.overlap = overlap;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The drawable must report an intrinsic height; it sets both the divider's thickness and,
        // without overlap, the gap left under each row.
        int height = divider.getIntrinsicHeight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // A 2px divider under a row whose bottom is 100 spans 98 to 100 with overlap, covering
            // the row's last pixels, and 100 to 102 without it, filling the room getItemOffsets
            // leaves.
            int top = overlap ? child.getBottom() - height : child.getBottom();
            divider.setBounds(child.getLeft(), top, child.getRight(), top + height);
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom gets an offset, and only when the divider is not drawn over the row.
        outRect.set(0, 0, 0, overlap ? 0 : divider.getIntrinsicHeight());
    }
}
