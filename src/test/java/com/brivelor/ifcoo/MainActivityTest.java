/*
 * Robolectric tests of the main screen, using MainScreenTest's startMain, tab and shown helpers.
 * They cover the currency unit fetched at start and the error page and retry when that fetch
 * fails. They also cover the cart tab sending a user without a login to the login screen while the
 * selection stays, no update dialog when the versions match, and exit on a second back press.
 */
package com.brivelor.ifcoo;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivelor.baselib.core.download.UpdateHelper;
import com.brivelor.baselib.util.SharedPreferenceUtils;
import com.brivelor.home.module.classify.ClassifyFragment;
import com.brivelor.home.module.home.HomeFragment;
import com.brivelor.ifcoo.presenter.impl.MainPresenter;
import com.brivelor.ifcoo.ui.activity.MainActivity;
import com.brivelor.mine.module.car.CarFragment;
import com.brivelor.mine.module.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends MainScreenTest {

    @Test
    public void fetchesUnitAndShowsHomeTab() {
        MainActivity main = startMain();
        // The unit from the server is stored under unit by the time the home tab shows.
        assertEquals("¥", SharedPreferenceUtils.getString("unit", ""));
        assertTrue(tab(main, 0).isSelected());
        assertFalse(shown(main, ClassifyFragment.class));
    }

    @Test
    public void withoutTheUnitAnErrorPageAsksAgain() {
        server.stop();
        try {
            // Built directly with the server stopped, so the unit request fails at start.
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // The error page appears beside the main container as the second child of its parent.
            ViewGroup page = (ViewGroup) main.findViewById(R.id.main_container).getParent();
            String error = main.getString(R.string.base_load_error);
            // The error page is recognised as a shown second child whose own second child is a
            // TextView with the base load-error text.
            idleUntil("error page", () -> page.getChildCount() == 2 && page.getChildAt(1).isShown()
                    && page.getChildAt(1) instanceof ViewGroup && ((ViewGroup) page.getChildAt(1)).getChildAt(1) instanceof TextView
                    && error.contentEquals(((TextView) ((ViewGroup) page.getChildAt(1)).getChildAt(1)).getText()));
            useServer(null);
            // With the server back, tapping the error page repeats the request, and the home tab
            // follows.
            page.getChildAt(1).performClick();
            idleUntil("home tab", () -> shown(main, HomeFragment.class));
            assertEquals(View.VISIBLE, main.findViewById(R.id.main_container).getVisibility());
        } finally {
            useServer(null);
        }
    }

    @Test
    public void cartTabNeedsLoginAndKeepsCurrentTab() {
        MainActivity main = startMain();
        tab(main, 2).performClick();
        Intent login;
        // Started intents without a component are skipped; the first one with a component must be
        // the login screen.
        do { // past MainActivity's permission request
            login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (login.getComponent() == null);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Without a login, the home tab stays selected and the cart fragment is not shown.
        assertTrue(tab(main, 0).isSelected());
        assertFalse(tab(main, 2).isSelected());
        assertFalse(shown(main, CarFragment.class));

        // Other tabs still switch normally after the refused cart tab.
        tab(main, 1).performClick();
        idleUntil("classify tab", () -> shown(main, ClassifyFragment.class) && !shown(main, HomeFragment.class));
        assertTrue(tab(main, 1).isSelected());
    }

    @Test
    public void noUpdateDialogWhenServerVersionIsTheSame() {
        MainActivity main = startMain();
        AtomicBoolean checked = new AtomicBoolean();
        // The override only records that the check ran and keeps the helper's own answer.
        new MainPresenter(main, main).checkVersion(new UpdateHelper(main) {
            @Override
            public boolean checkIsLatestVersion(String serverVersion) {
                checked.set(true);
                return super.checkIsLatestVersion(serverVersion);
            }
        });
        idleUntil("version check", checked::get);
        // With the server version the same as the app's, no dialog appears.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        MainActivity main = startMain();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first press only warns with a toast.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // A second press right after, within two seconds, finishes the activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }
}
