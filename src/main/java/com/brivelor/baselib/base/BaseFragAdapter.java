/*
 * Abstract FragmentPagerAdapter base that only forwards the FragmentManager; subclasses supply the
 * pages and their count.
 */
package com.brivelor.baselib.base;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * ViewPager 的 Fragment 适配器，子类给出页面
 */
public abstract class BaseFragAdapter extends FragmentPagerAdapter {

    public BaseFragAdapter(FragmentManager fm) {
        super(fm);
    }
}
