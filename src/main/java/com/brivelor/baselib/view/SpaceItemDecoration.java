/*
 * Gives every RecyclerView item the same fixed spacing on all four sides. The constructor converts
 * the four values to pixels once through UIUtils.dp2px, and getItemOffsets copies them into
 * outRect for each item.
 */
package com.brivelor.baselib.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brivelor.baselib.util.UIUtils;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int mPaddingLeft;
    private int mPaddingTop;
    private int mPaddingRight;
    private int mPaddingBottom;

    /**
     * 初始化 默认单位dp
     */
    public SpaceItemDecoration(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        this.mPaddingLeft = UIUtils.dp2px(paddingLeft);
        this.mPaddingTop = UIUtils.dp2px(paddingTop);
        this.mPaddingRight = UIUtils.dp2px(paddingRight);
        this.mPaddingBottom = UIUtils.dp2px(paddingBottom);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Position is never checked, so the gap between two items in a vertical list is bottom
        // plus top; for example, 8 and 8 give 16 dp.
        outRect.left = mPaddingLeft;
        outRect.top = mPaddingTop;
        outRect.right = mPaddingRight;
        outRect.bottom = mPaddingBottom;
    }
}
