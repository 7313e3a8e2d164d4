package com.brivelor.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivelor.AppTestBase;
import com.brivelor.baselib.util.SharedPreferenceUtils;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shop-side tests: the demo account logged in, calls to the server to check its state, and finding
 * and tapping what a screen shows.
 */
public abstract class ShopTestBase extends AppTestBase {

    /**
     * Each test gets the server's seed state.
     */
    @Before
    public void freshServer() {
        useServer(null);
    }

    /**
     * The demo account logged in through the login screen; the unit as MainActivity saves it.
     */
    protected static void login() {
        AccountSteps.logIn(AccountSteps.DEMO_PHONE, AccountSteps.DEMO_PWD);
        SharedPreferenceUtils.saveString("unit", "¥");
    }

    /**
     * The activity an activity or ARouter asked for last, started.
     */
    protected static Activity startNext(Class<? extends Activity> expected) {
        idleUntil(expected.getSimpleName(), () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + ", started " + intent);
        }
        return start(expected, intent);
    }

    /**
     * The visible texts under root, each followed by '|'.
     */
    protected static String texts(View root) {
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }

    protected static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    protected static void waitFor(Activity activity, String text) {
        try {
            idleUntil(text, () -> texts(activity).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + " in " + texts(activity));
        }
    }

    /**
     * The visible view showing exactly text.
     */
    protected static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A click, then the main looper run (ButterKnife's click debounce clears itself there).
     */
    protected static void tap(View view) {
        allowNextTap();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void tap(Activity activity, String text) {
        TextView view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no view shows " + text + " in " + texts(activity));
        }
        tap(view);
    }
}
