/*
 * Adds a right and a bottom gap to every RecyclerView item and paints those gaps in one colour
 * before the items are drawn.
 */
package com.brivelor.mine.module.mine;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves leftRight px right of and topBottom px below each item, painted in the given colour.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int leftRight;
    private int topBottom;
    private Paint mPaint = new Paint();

    public SpacesItemDecoration(int leftRight, int topBottom, @ColorInt int color) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
        mPaint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the right and bottom sides get space; items get none on the left or top.
        outRect.set(0, 0, leftRight, topBottom);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The right strip runs down to the bottom gap's edge, so the corner is filled too.
            // With leftRight 2, topBottom 4 and a child spanning x 0–100 and y 0–50, it covers x
            // 100–102 and y 0–54.
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + leftRight, child.getBottom() + topBottom, mPaint);
            // The bottom strip spans the child's own width. In the same example it covers x 0–100
            // and y 50–54.
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + topBottom, mPaint);
        }
    }
}
