/*
 * Inflates its own layout and reads android:src and android:text from the XML attributes into the
 * icon and the title. Selection set on this FrameLayout passes down to its child views, so
 * selectors on them can react.
 */
package com.brivelor.baselib.navigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivelor.baselib.R;

/**
 * 底部导航的一项: 图标(android:src)、标题(android:text)和数字角标; 选中状态传给图标和标题的selector
 */
public class BottomNavigationItemWithDot extends FrameLayout {

    public BottomNavigationItemWithDot(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.base_navigation_item, this);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BottomNavigationItemWithDot);
        ((ImageView) findViewById(R.id.base_nav_icon)).setImageDrawable(a.getDrawable(R.styleable.BottomNavigationItemWithDot_android_src));
        ((TextView) findViewById(R.id.base_nav_title)).setText(a.getText(R.styleable.BottomNavigationItemWithDot_android_text));
        // The TypedArray must not be used after recycle, so both values are read first.
        a.recycle();
    }
}
