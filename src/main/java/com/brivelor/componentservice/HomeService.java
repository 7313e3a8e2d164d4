/*
 * Service contract that hands out the home and classify fragments.
 */
package com.brivelor.componentservice;

import android.support.v4.app.Fragment;

public interface HomeService {
    Fragment getHomeFragment();

    Fragment getClassifyFragment();
}
