/*
 * Lays out children left to right and wraps to a new row when the next child would pass the inner
 * width, with the same gap between items and between rows. onMeasure and onLayout run the same
 * wrapping rule over the same child order, so a change to one must be matched in the other.
 * setTitles inflates one tag per non-empty title. Each tag's click is routed to the listener read
 * at click time, so the listener may be set before or after the tags.
 */
package com.brivelor.baselib.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivelor.baselib.R;

/**
 * desc:流式标签，一行放不下时换行
 */
public class FlowLayout extends ViewGroup {

    private int mSpacing;
    private OnItemListener mOnItemListener;

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The gap is 8dp converted to whole pixels, for example 16 at density 2.
        mSpacing = (int) (8 * getResources().getDisplayMetrics().density);
    }

    /**
     * 每个非空字符串一个标签，点击时回调它在 titles 中的下标
     */
    public void setTitles(final String[] titles) {
        // Tags are appended to any already present. A skipped empty title keeps later indices, so
        // titles {"a", "", "b"} report "b" as position 2.
        for (int i = 0; i < titles.length; i++) {
            if (TextUtils.isEmpty(titles[i])) {
                continue;
            }
            final int position = i;
            TextView tag = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.base_item_flow_tag, this, false);
            tag.setText(titles[i]);
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemListener != null) {
                        mOnItemListener.onClick(position, titles[position]);
                    }
                }
            });
            addView(tag);
        }
    }

    public void setOnClickItemListener(OnItemListener listener) {
        mOnItemListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, lineHeight = 0, usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // The x > 0 guard keeps a child wider than the row on its own line. With maxWidth 300,
            // gap 16 and widths 120, 120, 120, the first two fit (x reaches 272), and the third
            // wraps because 272 + 120 > 300.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += lineHeight + mSpacing;
                lineHeight = 0;
            }
            x += child.getMeasuredWidth() + mSpacing;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            // Subtracting the gap drops the spacing after a row's last item; in that example
            // usedWidth is 256.
            usedWidth = Math.max(usedWidth, x - mSpacing);
        }
        setMeasuredDimension(resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(y + lineHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += lineHeight + mSpacing;
                lineHeight = 0;
            }
            child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + w, getPaddingTop() + y + h);
            x += w + mSpacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    public interface OnItemListener {
        void onClick(int position, String message);
    }
}
