/*
 * An ImageView that keeps the width from normal measuring and sets its height equal to it,
 * ignoring the height constraint, so its measured size is square.
 */
package com.brivelor.baselib.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;

/**
 * desc:正方形图片，高 = 宽
 */
@SuppressLint("AppCompatCustomView")
public class WrapImageView extends ImageView {

    public WrapImageView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
