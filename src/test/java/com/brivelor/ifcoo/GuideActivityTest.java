/*
 * Robolectric tests of the guide screen. On a first start it stays open until skip is tapped,
 * which clears the first-open flag and opens the main screen. Once the flag is false, it opens the
 * main screen straight away and finishes.
 */
package com.brivelor.ifcoo;

import android.content.Intent;
import android.widget.TextView;

import com.brivelor.AppTestBase;
import com.brivelor.baselib.core.Constants;
import com.brivelor.baselib.util.SharedPreferenceUtils;
import com.brivelor.ifcoo.ui.activity.GuideActivity;
import com.brivelor.ifcoo.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GuideActivityTest extends AppTestBase {

    @Test
    public void firstStartShowsGuideAndEnterOpensMain() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        TextView skip = guide.findViewById(R.id.guide_skip);
        assertFalse(guide.isFinishing());
        assertEquals("跳过", skip.getText().toString());

        skip.performClick();

        // The default here is true, so reading false proves the tap stored the flag.
        assertFalse(SharedPreferenceUtils.getBoolean(Constants.IS_APP_FIRST_OPEN, true));
        assertStartedMain(guide);
    }

    @Test
    public void laterStartSkipsGuide() {
        // Set before the activity is built, so its start already sees it.
        SharedPreferenceUtils.saveBoolean(Constants.IS_APP_FIRST_OPEN, false);
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertStartedMain(guide);
    }

    private static void assertStartedMain(GuideActivity guide) {
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
