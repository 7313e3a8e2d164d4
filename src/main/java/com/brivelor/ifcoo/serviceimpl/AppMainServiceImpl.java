/*
 * Any activity other than MainActivity is ignored without error, so callers need not check the
 * type first; index goes to showFragment unchanged.
 */
package com.brivelor.ifcoo.serviceimpl;

import android.app.Activity;

import com.brivelor.componentservice.AppMainService;
import com.brivelor.ifcoo.ui.activity.MainActivity;

/**
 * Lets other modules switch MainActivity's tab.
 */
public class AppMainServiceImpl implements AppMainService {
    @Override
    public void setFragment(Activity activity, int index) {
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).showFragment(index);
        }
    }
}
