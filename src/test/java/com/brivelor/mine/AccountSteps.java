package com.brivelor.mine;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.brivelor.baselib.db.DBHelper;
import com.brivelor.baselib.db.UserBean;
import com.brivelor.baselib.db.dao.UserBeanDao;
import com.brivelor.baselib.util.SharedPreferenceUtils;
import com.brivelor.mine.module.login.LoginActivity;
import com.brivelor.mine.module.login.RegisterActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.brivelor.AppTestBase.allowNextTap;
import static com.brivelor.AppTestBase.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Steps the account tests share: typing, logging in, reading the SMS code, following intents. */
final class AccountSteps {
    static final String DEMO_PHONE = "13800000000";
    static final String DEMO_PWD = "123456";

    private AccountSteps() {
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** A tap, after pending work and at least a second after the last one (the screens drop faster taps). */
    static void click(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        allowNextTap();
        a.findViewById(id).performClick();
    }

    static LoginActivity logIn(String phone, String pwd) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.mine_login_et_user_name, phone);
        type(login, R.id.mine_login_et_pwd, pwd);
        click(login, R.id.mine_login_btn);
        idleUntil("login closes", login::isFinishing);
        return login;
    }

    /** Asks for a code on step one of the register screen; returns the code the server's SMS outbox shows. */
    static String sendCode(final RegisterActivity r, String phone) {
        PrintStream out = System.out;
        ByteArrayOutputStream sms = new ByteArrayOutputStream();
        System.setOut(new PrintStream(sms, true));
        try {
            type(r, R.id.mine_register_et_mobile_num, phone);
            click(r, R.id.mine_register_next);
            idleUntil("step two", () -> r.findViewById(R.id.mine_register_two).getVisibility() == View.VISIBLE);
        } finally {
            System.setOut(out);
        }
        Matcher m = Pattern.compile(phone + "\\D*(\\d{6})").matcher(new String(sms.toByteArray(), StandardCharsets.UTF_8));
        assertTrue("sms to " + phone, m.find());
        return m.group(1);
    }

    /** The activity `from` started last, checked to be cls, then started. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static void confirmDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user row found the way cart and orders find it: by the saved user_id. */
    static UserBean savedUser() {
        return DBHelper.getUserDaoSession().getUserBeanDao().queryBuilder()
                .where(UserBeanDao.Properties.UserId.eq(SharedPreferenceUtils.getString("user_id", ""))).unique();
    }
}
