/*
 * Checks the account side of the main screen after logging in: the cart tab's badge count, the
 * Mine tab showing the user, and the settings screen's cache size, cache clearing and logout. The
 * logout is checked to write false to the login flag, an empty token and no saved user. It must
 * also hide the badge and switch the Mine tab of the still-running main screen back to its
 * logged-out header.
 */
package com.brivelor.mine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivelor.AppTestBase;
import com.brivelor.baselib.util.SharedPreferenceUtils;
import com.brivelor.ifcoo.ui.activity.MainActivity;
import com.brivelor.mine.module.setting.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import static com.brivelor.mine.AccountSteps.DEMO_PHONE;
import static com.brivelor.mine.AccountSteps.DEMO_PWD;
import static com.brivelor.mine.AccountSteps.click;
import static com.brivelor.mine.AccountSteps.confirmDialog;
import static com.brivelor.mine.AccountSteps.logIn;
import static com.brivelor.mine.AccountSteps.savedUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The account side seen from the main screen, with the registered services (Mine tab, cart, cart
 * count).
 */
public class MainTabsTest extends AppTestBase {
    /**
     * Returns the child at that position of the bottom bar. The test treats index 0 as the home
     * tab, 2 as the cart and 3 as Mine.
     */
    private static View tab(MainActivity main, int position) {
        return ((ViewGroup) main.findViewById(R.id.main_bar)).getChildAt(position);
    }

    @Test
    public void settingsShowTheCacheClearItAndLogOut() throws IOException {
        logIn(DEMO_PHONE, DEMO_PWD);
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final TextView badge = tab(main, 2).findViewById(R.id.base_nav_dot);
        idleUntil("cart badge", () -> badge.getVisibility() == View.VISIBLE);
        assertEquals("3", badge.getText().toString());
        // the first tab shows once the unit is fetched; a tab tapped before that is replaced by it
        idleUntil("home tab", () -> tab(main, 0).isSelected());
        tab(main, 3).performClick();
        idleUntil("Mine tab with the user", () -> main.findViewById(R.id.mine_tv_user_name) != null
                && main.findViewById(R.id.mine_tv_user_name).getVisibility() == View.VISIBLE);

        // A 2048-byte file named "picture" in the cache directory makes the settings screen show
        // 2048 / 1024 = 2.00KB.
        File cached = new File(main.getCacheDir(), "picture");
        try (RandomAccessFile f = new RandomAccessFile(cached, "rw")) {
            f.setLength(2048);
        }
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView cache = settings.findViewById(R.id.mine_tv_cache);
        assertEquals("2.00KB", cache.getText().toString());
        click(settings, R.id.mine_rl_clear_cache);
        confirmDialog();
        assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());
        // After clearing, the size text is empty rather than zero, and the file has been removed.
        assertEquals("", cache.getText().toString());
        assertFalse(cached.exists());

        click(settings, R.id.mine_btn_exit);
        confirmDialog();
        assertTrue(settings.isFinishing());
        // The defaults passed in, true and null, differ from the expected values, so these checks
        // prove that the logout wrote false and an empty token.
        assertFalse(SharedPreferenceUtils.getBoolean("is_login", true));
        assertEquals("", SharedPreferenceUtils.getString("user_token", null));
        assertNull(savedUser());
        // The badge of the main screen created before the logout is hidden, so the logout reaches
        // activities that are already running.
        assertEquals(View.GONE, badge.getVisibility());
        idleUntil("logged-out header", () -> main.findViewById(R.id.mine_tv_login).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.mine_tv_user_name).getVisibility());
    }
}
