package com.brivelor.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivelor.AppTestBase;
import com.brivelor.baselib.db.DBHelper;
import com.brivelor.baselib.db.UserBean;
import com.brivelor.baselib.util.SharedPreferenceUtils;
import com.brivelor.home.module.goods.GoodsActivity;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the home tests: screens, their texts, a logged-in demo user, the server's answers,
 * and where an ARouter navigation went.
 */
@Config(qualifiers = "w360dp-h640dp")
public abstract class HomeTestBase extends AppTestBase {
    /** A tap as a user makes it, a while after the one before (the app drops taps within a second). */
    static void tap(View v) {
        allowNextTap();
        assertTrue(v.performClick());
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static GoodsActivity goods(String classId, String goodsId) {
        return start(GoodsActivity.class, GoodsActivity.createIntent(RuntimeEnvironment.getApplication(), classId, goodsId));
    }

    /** Visible texts under root, in drawing order. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    static void waitText(View root, String text) {
        idleUntil(text, () -> texts(root).contains(text));
    }

    /** The first visible view under root whose text is text. */
    static View viewWithText(View root, String text) {
        return find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    @SuppressWarnings("unchecked")
    static <V extends View> V find(View root, Predicate<View> match) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (match.test(root)) {
            return (V) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), match);
                if (found != null) {
                    return (V) found;
                }
            }
        }
        return null;
    }

    static <F extends Fragment> F fragment(FragmentActivity a, Class<F> cls) {
        return fragment(a.getSupportFragmentManager(), cls);
    }

    /** The first fragment of class cls in fm or, searched in order, in its fragments' own managers. */
    private static <F extends Fragment> F fragment(FragmentManager fm, Class<F> cls) {
        for (Fragment f : fm.getFragments()) {
            F found = cls.isInstance(f) ? cls.cast(f) : f.isAdded() ? fragment(f.getChildFragmentManager(), cls) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The last start of an activity named activity (simple name) among those not looked at yet, or null. */
    static Intent started(String activity) {
        Intent found = null;
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().endsWith("." + activity)) {
                found = next;
            }
        }
        return found;
    }

    /** An ARouter navigation to path started its screen. */
    static void assertNavigated(String path, String activity) {
        assertTrue(path, started(activity) != null);
    }

    /** Logs the demo user in at the server and stores the session as the app's login does. */
    static void login() {
        JsonObject login = call("login", "user_name", "13800000000", "user_password", "123456");
        SharedPreferenceUtils.saveString("user_token", login.getAsJsonObject("result").get("user_token").getAsString());
        JsonObject user = call("userInfo").getAsJsonObject("result");
        String userId = user.get("user_id").getAsString();
        DBHelper.getUserDaoSession().insertOrReplace(new UserBean(null, userId, user.get("user_name").getAsString(),
                user.get("user_phone").getAsString(), "", SharedPreferenceUtils.getString("user_token", ""), true));
        SharedPreferenceUtils.saveBoolean("is_login", true);
        SharedPreferenceUtils.saveString("user_id", userId);
    }
}
