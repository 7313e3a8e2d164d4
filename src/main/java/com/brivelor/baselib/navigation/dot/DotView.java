/*
 * A TextView styled entirely in code, with a round background, white 10sp centered text, 4dp side
 * padding and a 16dp minimum width. It starts hidden. showNum is the only thing that changes its
 * text or visibility.
 */
package com.brivelor.baselib.navigation.dot;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.brivelor.baselib.R;

/**
 * 数字角标: 0及以下隐藏, 超过99显示"99+"
 */
@SuppressLint("AppCompatCustomView")
public class DotView extends TextView {

    public DotView(Context context) {
        this(context, null);
    }

    public DotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.drawable.base_dot_bg);
        setTextColor(getResources().getColor(R.color.base_white));
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        // 4dp in pixels; at density 2.0 this is 8px, so the minimum width becomes 32px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        setPadding(padding, 0, padding, 0);
        setMinWidth(padding * 4);
        setVisibility(GONE);
    }

    public void showNum(int num) {
        if (num <= 0) {
            setVisibility(GONE);
            return;
        }
        // Example: 5 shows "5", 99 shows "99", and 150 shows "99+".
        setText(num > 99 ? "99+" : String.valueOf(num));
        setVisibility(VISIBLE);
    }
}
