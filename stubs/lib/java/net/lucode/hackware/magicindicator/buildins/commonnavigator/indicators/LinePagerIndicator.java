// Stands in for MagicIndicator's LinePagerIndicator (a line under the selected title that follows page swipes).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

/**
 * Draws a bar on the bottom edge under the current title, sliding its centre and width toward the
 * next title by the scroll offset.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    /** The line is lineWidth wide; otherwise it is as wide as the title. */
    public static final int MODE_EXACTLY = 2;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mMode;
    private float mLineWidth;
    private float mLineHeight;
    private ViewGroup mTitles;
    private int mPosition;
    private float mOffset;
    private int mScrollState = ViewPager.SCROLL_STATE_IDLE;

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = 3 * getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        mMode = mode;
    }

    public void setColors(Integer... colors) {
        // Only the first colour is used, unlike MagicIndicator, which blends the listed colours as
        // the pages scroll.
        mPaint.setColor(colors[0]);
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    @Override
    public void setTitleContainer(ViewGroup titles) {
        mTitles = titles;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // While the pager scrolls, onPageScrolled moves the line there.
        if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
            mPosition = position;
            mOffset = 0;
            invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        mScrollState = state;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = mTitles == null ? 0 : mTitles.getChildCount();
        if (count == 0) {
            return;
        }
        View from = mTitles.getChildAt(Math.min(mPosition, count - 1));
        View to = mTitles.getChildAt(Math.min(mPosition + 1, count - 1));
        float center = lerp(from.getLeft() + from.getWidth() / 2f, to.getLeft() + to.getWidth() / 2f);
        float width = mMode == MODE_EXACTLY ? mLineWidth : lerp(from.getWidth(), to.getWidth());
        canvas.drawRect(center - width / 2, getHeight() - mLineHeight, center + width / 2, getHeight(), mPaint);
    }

    private float lerp(float a, float b) {
        return a + (b - a) * mOffset;
    }
}
