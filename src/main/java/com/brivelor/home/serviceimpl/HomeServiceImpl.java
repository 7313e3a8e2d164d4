/*
 * Supplies the home module's two tab fragments to callers of HomeService. Each call builds a new
 * fragment, so asking twice yields two separate instances.
 */
package com.brivelor.home.serviceimpl;

import android.support.v4.app.Fragment;

import com.brivelor.componentservice.HomeService;
import com.brivelor.home.module.classify.ClassifyFragment;
import com.brivelor.home.module.home.HomeFragment;

/**
 * Gives the app its home and classify tabs.
 */
public class HomeServiceImpl implements HomeService {

    @Override
    public Fragment getHomeFragment() {
        return new HomeFragment();
    }

    @Override
    public Fragment getClassifyFragment() {
        return new ClassifyFragment();
    }
}
