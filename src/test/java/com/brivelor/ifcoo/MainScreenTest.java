package com.brivelor.ifcoo;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.brivelor.AppTestBase;
import com.brivelor.home.module.home.HomeFragment;
import com.brivelor.ifcoo.ui.activity.MainActivity;

import org.robolectric.Robolectric;

/**
 * Base of the main screen's tests: MainActivity with the tabs the home and mine modules register.
 */
public abstract class MainScreenTest extends AppTestBase {

    static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil("home tab", () -> shown(main, HomeFragment.class));
        return main;
    }

    /** Whether a tab fragment of class cls is added and not hidden. */
    static boolean shown(MainActivity main, Class<? extends Fragment> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && f.isAdded() && !f.isHidden()) {
                return true;
            }
        }
        return false;
    }

    static View tab(MainActivity main, int position) {
        return ((ViewGroup) main.findViewById(R.id.main_bar)).getChildAt(position);
    }
}
