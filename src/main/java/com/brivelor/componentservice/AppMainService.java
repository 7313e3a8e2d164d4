/*
 * Service contract letting another module put a fragment, chosen by index, into an activity.
 */
package com.brivelor.componentservice;

import android.app.Activity;

public interface AppMainService {

    void setFragment(Activity activity, int index);
}
