/*
 * Draws starCount stars in a row. Each star is an empty star overlaid with the filled star,
 * clipped to the share of starMark that falls on it. Count, size, gap and both drawables come from
 * XML attributes, defaulting to five stars, 12dp, 4dp and bundled drawables. setStarMark stores
 * the mark and redraws.
 */
package com.brivelor.baselib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.brivelor.baselib.R;

/**
 * desc:星级评分，starMark 颗星填满（可有小数）
 */
public class StarBar extends View {

    private int starCount;
    private int starSize;
    private int starDistance;
    private Drawable starEmpty;
    private Drawable starFill;
    private float starMark;

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StarBar);
        starCount = a.getInteger(R.styleable.StarBar_starCount, 5);
        starSize = a.getDimensionPixelSize(R.styleable.StarBar_starSize, (int) (12 * density));
        starDistance = a.getDimensionPixelSize(R.styleable.StarBar_starDistance, (int) (4 * density));
        starEmpty = a.getDrawable(R.styleable.StarBar_starEmpty);
        starFill = a.getDrawable(R.styleable.StarBar_starFill);
        a.recycle();
        if (starEmpty == null) {
            starEmpty = ContextCompat.getDrawable(context, R.drawable.base_star_empty);
        }
        if (starFill == null) {
            starFill = ContextCompat.getDrawable(context, R.drawable.base_star_fill);
        }
    }

    public void setStarMark(float mark) {
        starMark = mark;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is the stars plus the gaps between them: five 24px stars with 8px gaps give
        // 5*24 + 4*8 = 152.
        setMeasuredDimension(resolveSize(starCount * starSize + (starCount - 1) * starDistance, widthMeasureSpec),
                resolveSize(starSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < starCount; i++) {
            int left = i * (starSize + starDistance);
            starEmpty.setBounds(left, 0, left + starSize, starSize);
            starEmpty.draw(canvas);
            // For starMark 3.5, stars 0 to 2 get 1 and star 3 gets 0.5, so it is half filled. Star
            // 4 gets -0.5 and stays empty.
            float fill = Math.min(1f, starMark - i);
            if (fill > 0) {
                // save and restore keep each star's clip from narrowing the next star's drawing.
                canvas.save();
                canvas.clipRect(left, 0, left + starSize * fill, starSize);
                starFill.setBounds(left, 0, left + starSize, starSize);
                starFill.draw(canvas);
                canvas.restore();
            }
        }
    }
}
