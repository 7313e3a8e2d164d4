/*
 * Sets spacing around the cells of a HomeStarInnerAdapter grid according to each position's view
 * type. One-cell items (type 0) get the four paddings given in dp, converted to pixels once at
 * construction. Full-width items get zero offsets, since the super call clears outRect and only
 * left and right are set afterwards.
 */
package com.brivelor.home.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;

import com.brivelor.baselib.util.UIUtils;

public class StarSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int mPaddingLeft, mPaddingTop, mPaddingRight, mPaddingBottom;
    private HomeStarInnerAdapter adapter;

    public StarSpaceItemDecoration(int left, int top, int right, int bottom, HomeStarInnerAdapter adapter) {
        // Converted once here, so getItemOffsets only copies pixel values.
        mPaddingLeft = UIUtils.dp2px(left);
        mPaddingTop = UIUtils.dp2px(top);
        mPaddingRight = UIUtils.dp2px(right);
        mPaddingBottom = UIUtils.dp2px(bottom);
        this.adapter = adapter;
    }


    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        super.getItemOffsets(outRect, itemPosition, parent);
        // Asks the adapter directly, so spacing follows the same custom_isalone rule that sets
        // span sizes.
        int type = adapter.getItemViewType(itemPosition);

        switch (type) {
            case 0:
                outRect.left = mPaddingLeft;
                outRect.top = mPaddingTop;
                outRect.right = mPaddingRight;
                outRect.bottom = mPaddingBottom;
                break;
            default:
                // Full-width items stay flush with the grid edges; top and bottom remain at the
                // zero set by super.
                outRect.left = 0;
                outRect.right = 0;
                break;
        }


    }
}
