/*
 * Builds a horizontal bar from a layout whose direct children must all be
 * BottomNavigationItemWithDot. Each item's click either asks for a new selection through
 * setItemSelected or reports a repeat tap. mSelected holds the index currently marked. showNum and
 * disMissNum reach the DotView inside an item by position.
 */
package com.brivelor.baselib.navigation;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.brivelor.baselib.R;
import com.brivelor.baselib.navigation.dot.DotView;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部导航: 首页、分类、购物车、我的(来自base_navigation_bar布局).
 * 点击另一项时问监听器, 它返回false就保留原来的选中项; 点击当前项时调onNavigationItemSelectedAgain.
 */
public class BottomNavigationBar extends LinearLayout {
    private final List<BottomNavigationItemWithDot> mItems = new ArrayList<>();
    private OnNavigationItemSelectedListener mListener;
    /**
     * -1 until the first selection, so no tap counts as a repeat tap before then.
     */
    private int mSelected = -1;

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        inflate(context, R.layout.base_navigation_bar, this);
        // Every direct child is cast; a child of any other type throws ClassCastException.
        for (int i = 0; i < getChildCount(); i++) {
            final int position = i;
            BottomNavigationItemWithDot item = (BottomNavigationItemWithDot) getChildAt(i);
            mItems.add(item);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == mSelected) {
                        if (mListener != null) {
                            mListener.onNavigationItemSelectedAgain(mItems.get(position), position);
                        }
                    } else {
                        // Taps always pass notify = true, so the listener can veto them.
                        setItemSelected(position, true);
                    }
                }
            });
        }
    }

    public void setOnNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        mListener = listener;
    }

    /**
     * notify为false时不通知监听器
     */
    public void setItemSelected(int position, boolean notify) {
        // Example: item 0 is selected, item 2 is tapped, and the listener returns false; the
        // method returns here, and item 0 stays marked with mSelected at 0.
        if (notify && mListener != null && !mListener.onNavigationItemSelected(mItems.get(position), position)) {
            return;
        }
        for (int i = 0; i < mItems.size(); i++) {
            // Exactly one item ends up selected; the others are cleared.
            mItems.get(i).setSelected(i == position);
        }
        mSelected = position;
    }

    public void showNum(int position, int num) {
        ((DotView) mItems.get(position).findViewById(R.id.base_nav_dot)).showNum(num);
    }

    public void disMissNum(int position) {
        // 0 hides the dot, because DotView hides any count of 0 or less.
        showNum(position, 0);
    }

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(@NonNull BottomNavigationItemWithDot item, int position);

        void onNavigationItemSelectedAgain(@NonNull BottomNavigationItemWithDot item, int position);
    }
}
