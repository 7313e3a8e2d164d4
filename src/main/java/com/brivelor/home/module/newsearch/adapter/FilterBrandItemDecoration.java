/*
 * Adds fixed spacing around each RecyclerView item, converting the four dp values to pixels once
 * at construction. Every item gets the left, top and bottom spacing, but every third item gets no
 * right spacing.
 */
package com.brivelor.home.module.newsearch.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;

import com.brivelor.baselib.util.UIUtils;

public class FilterBrandItemDecoration extends RecyclerView.ItemDecoration {

    private int mPaddingLeft;
    private int mPaddingRight;
    private int mPaddingTop;
    private int mPaddingBottom;

    public FilterBrandItemDecoration(int left, int top, int right, int bottom) {
        mPaddingLeft = UIUtils.dp2px(left);
        mPaddingTop = UIUtils.dp2px(top);
        mPaddingRight= UIUtils.dp2px(right);
        mPaddingBottom= UIUtils.dp2px(bottom);
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        outRect.left = mPaddingLeft;
        outRect.top = mPaddingTop;
        outRect.bottom = mPaddingBottom;
        // Positions 2, 5, 8 and so on make itemPosition+1 a multiple of 3, so those items close a
        // run of three with a zero right offset.
        if ((itemPosition+1)%3 == 0){
            outRect.right = 0;
        }else {
            outRect.right = mPaddingRight;
        }
    }
}
