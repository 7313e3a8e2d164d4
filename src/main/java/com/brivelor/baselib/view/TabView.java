/*
 * Draws a horizontal bar of text tabs with a thin black underline that slides to the selected tab.
 * addTab appends titles and rebuilds the children: one TextView per title, then the line as the
 * last child. onLayout splits the width into equal slots, centres each tab in its slot, stores the
 * centre x values in tabCenterXList and places the line under selectPosition. A tab click or
 * setTabSelect animates the line between two stored centres through startAnim and swaps the text
 * colours, but only a click notifies the listener. A layout pass must run after addTab before any
 * selection change, because the centres only exist once onLayout has run.
 */
package com.brivelor.baselib.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brivelor.baselib.R;
import com.brivelor.baselib.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * desc:TabView 可滑动
 */
public class TabView extends FrameLayout {

    /**
     * viewWidth starts at 135 dp from init. Under an AT_MOST spec onMeasure replaces it with
     * min(viewWidth, widthSize), so repeated AT_MOST passes can only lower it. onLayout splits the
     * bar using this value, not right minus left.
     */
    private int viewWidth;
    private int viewHeight;
    /**
     * minViewHeight is the height reported for every spec except AT_MOST, where a smaller
     * available height wins. Even an EXACTLY height is replaced by it.
     */
    private int minViewHeight;
    private int lineHeight;//默认高度
    private int lineLength;//默认长度

    /**
     * tabList index i matches child index i, and the child at index tabList.size() is the
     * underline; every getChildAt lookup depends on this ordering.
     */
    private List<String> tabList = new ArrayList<>();
    /**
     * tabCenterXList stays null until an onLayout pass runs with at least one tab. Each entry is
     * the centre x of one tab, in pixels.
     */
    private List<Integer> tabCenterXList;
    /**
     * line is assigned in onLayout from the child that follows the tabs. The animator moves this
     * view.
     */
    private View line;
    private int selectPosition = 0;
    private Context context;

    public TabView(@NonNull Context context) {
        this(context, null);
    }

    public TabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        minViewHeight = (int) context.getResources().getDimension(R.dimen.dp_44);
        init();
    }

    private void init() {
        viewWidth = UIUtils.dp2px(135);
        lineHeight = UIUtils.dp2px(2);
        lineLength = UIUtils.dp2px(45);
    }

    /**
     * Each tab gets a grey or black colour, a 16 sp size, wrap_content size and a click handler.
     * The underline is then appended last.
     */
    private void createTab() {
        for (int i = 0; i < tabList.size(); i++) {
            TextView tabTextView = new TextView(context);
            // The selected tab is black, at first the tab at the initial selectPosition of 0.
            if (i == selectPosition) {
                tabTextView.setTextColor(ContextCompat.getColor(context, R.color.common_black));
            } else {
                tabTextView.setTextColor(ContextCompat.getColor(context, R.color.common_text_gray));
            }
            tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.sp2px(16.0F));
            tabTextView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            tabTextView.setText(tabList.get(i));
            super.addView(tabTextView);
            // The loop index is copied into a final variable so each click handler keeps its own
            // tab index.
            final int position = i;
            tabTextView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click on the already selected tab does nothing and does not notify the
                    // listener.
                    if (selectPosition != position) {
                        // The slide starts from the stored centre of the current tab and ends at
                        // the stored centre of the clicked one. The colours are swapped before
                        // selectPosition moves, so the old index still names the tab that turns
                        // grey.
                        startAnim(tabCenterXList.get(selectPosition), tabCenterXList.get(position));
                        ((TextView) getChildAt(position)).setTextColor(ContextCompat.getColor(context, R.color.common_black));
                        ((TextView) getChildAt(selectPosition)).setTextColor(ContextCompat.getColor(context, R.color.common_text_gray));
                        selectPosition = position;
                        if (onTabSelectListener != null) {
                            onTabSelectListener.onSelect(selectPosition);
                        }
                    }
                }
            });
        }
        // The underline is added after every tab, so it sits at child index tabList.size(), where
        // onLayout looks for it.
        View view = new View(context);
        // These are FrameLayout parameters sized to the underline itself: 45 dp by 2 dp from init.
        LayoutParams lp = new LayoutParams(lineLength, lineHeight);
        view.setLayoutParams(lp);
        view.setBackgroundResource(R.color.common_black);
        super.addView(view);
    }

    /**
     * Titles are appended, not replaced. Calling addTab with ["A","B"] twice gives four tabs.
     * selectPosition is not reset.
     */
    public void addTab(List<String> tabList) {
        this.tabList.addAll(tabList);
        // createTab adds every tab and the line again
        removeAllViews();
        createTab();
    }

    /**
     * Does the same colour swap and slide as a click but never calls the listener. position must
     * be a valid tab index, and tabCenterXList must already be filled by a layout pass.
     */
    public void setTabSelect(int position) {
        if (position != selectPosition) {
            startAnim(tabCenterXList.get(selectPosition), tabCenterXList.get(position));
            ((TextView) getChildAt(position)).setTextColor(ContextCompat.getColor(context, R.color.common_black));
            ((TextView) getChildAt(selectPosition)).setTextColor(ContextCompat.getColor(context, R.color.common_text_gray));
            selectPosition = position;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // With heightSize 30 px under AT_MOST and a 44 dp minViewHeight larger than that, the bar
        // is 30 px tall. Any other mode gives minViewHeight.
        if (heightMode == MeasureSpec.AT_MOST) {
            viewHeight = Math.min(heightSize, minViewHeight);
        } else {
            viewHeight = minViewHeight;
        }

        // For example, match_parent on a 1080 px wide parent gives EXACTLY, so the width is 1080.
        // wrap_content gives AT_MOST, so the width is the smaller of 135 dp and the available
        // width.
        if (widthMode == MeasureSpec.AT_MOST) {
            viewWidth = Math.min(viewWidth, widthSize);
        } else {
            viewWidth = widthSize;
        }
        setMeasuredDimension(viewWidth, viewHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    private ValueAnimator mAnimator;

    /**
     * The animated value is the line's left edge. With lineLength 90 px and centres 90 and 270, it
     * runs from 45 to 225 over 300 ms.
     */
    private void startAnim(int oldCenterX, int clickCenterX) {
        // Only one slide runs at a time. A new selection cancels the running one so two animators
        // do not both move the line.
        if (mAnimator != null && mAnimator.isRunning()) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(oldCenterX - lineLength / 2, clickCenterX - lineLength / 2);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int marginLeft = (int) animation.getAnimatedValue();
                // layout is called directly on the line, which moves it without asking for a new
                // layout pass. A later onLayout places it from selectPosition, which the callers
                // have already updated, so both end at the same spot.
                line.layout(marginLeft, viewHeight - lineHeight, marginLeft + lineLength, viewHeight);
            }
        });
        mAnimator.setDuration(300);
        mAnimator.setRepeatMode(ValueAnimator.RESTART);
        mAnimator.setTarget(line);
        mAnimator.start();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // super.onLayout runs first so each child gets the size it was measured to. The centring
        // below reads those sizes through getWidth and getHeight.
        super.onLayout(changed, left, top, right, bottom);
        // perLength is half a slot. With viewWidth 1080 and three tabs it is 1080 / 6 = 180,
        // giving centres 180, 540 and 900. With no tabs the loop does not run.
        int perLength = viewWidth;
        if (tabList.size() != 0) {
            perLength = viewWidth / (tabList.size() * 2);
        }
        int centerY = viewHeight / 2;
        // Centres are worked out anew on each layout, e.g. after a width change.
        if (tabCenterXList != null) {
            tabCenterXList.clear();
        }
        for (int i = 0; i < tabList.size(); i++) {
            View view = getChildAt(i);
            int centerX = (2 * i + 1) * perLength;
            if (tabCenterXList == null) {
                tabCenterXList = new ArrayList<>();
            }
            tabCenterXList.add(centerX);
            // Each tab is centred on (centerX, centerY) using its own width and height. Odd sizes
            // lose a pixel to integer division.
            view.layout(centerX - view.getWidth() / 2, centerY - view.getHeight() / 2, centerX + view.getWidth() / 2, centerY + view.getHeight() / 2);
        }
        line = getChildAt(tabList.size());
        // The line is laid out centred under the selected tab; there is none before addTab.
        if (line != null) {
            // With selectPosition 1 and perLength 180, the line is centred at 540 and sits flush
            // with the bottom edge, lineHeight tall.
            int lineCenterX = (2 * selectPosition + 1) * perLength;
            line.layout(lineCenterX - lineLength / 2, viewHeight - lineHeight, lineCenterX + lineLength / 2, viewHeight);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    private OnTabSelectListener onTabSelectListener;

    public void setOnTabSelectListener(OnTabSelectListener onTabSelectListener) {
        this.onTabSelectListener = onTabSelectListener;
    }

    /**
     * onSelect receives the newly selected index after the colours and selectPosition have
     * changed, and only for taps.
     */
    public interface OnTabSelectListener {
        void onSelect(int position);
    }
}
