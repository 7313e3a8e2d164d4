package com.brivelor.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a tab bar (the indicator shows the titles itself). A null list gives no pages.
 */
public class HomeFragAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments;

    public HomeFragAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }
}
