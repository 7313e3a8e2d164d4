/*
 * Works the account screens end to end against the shop server replacement: logging in,
 * registering with an SMS code, resetting a forgotten password and changing the password. The
 * typing, tapping and code-reading steps come from AccountSteps. Most checks read the toast,
 * whether the activity is finishing, and the login flags and user row saved on the device. The two
 * tests that change the demo account's password call useServer(null) in a finally block, so it
 * runs even when an assertion fails.
 */
package com.brivelor.mine;

import android.widget.Button;
import android.widget.TextView;

import com.brivelor.AppTestBase;
import com.brivelor.baselib.util.SharedPreferenceUtils;
import com.brivelor.mine.module.login.LoginActivity;
import com.brivelor.mine.module.login.RegisterActivity;
import com.brivelor.mine.module.login.UserAgreementActivity;
import com.brivelor.mine.module.setting.ChangePwdActivity;
import com.brivelor.mine.module.setting.SafeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.brivelor.mine.AccountSteps.DEMO_PHONE;
import static com.brivelor.mine.AccountSteps.DEMO_PWD;
import static com.brivelor.mine.AccountSteps.click;
import static com.brivelor.mine.AccountSteps.logIn;
import static com.brivelor.mine.AccountSteps.next;
import static com.brivelor.mine.AccountSteps.savedUser;
import static com.brivelor.mine.AccountSteps.sendCode;
import static com.brivelor.mine.AccountSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Log in, register, forgotten password and change password against the shop server replacement. */
public class AccountTest extends AppTestBase {

    @Test
    public void logInWithTheDemoAccountSavesTokenAndUserAndCloses() {
        logIn(DEMO_PHONE, DEMO_PWD);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(SharedPreferenceUtils.getBoolean("is_login", false));
        // Only non-emptiness is checked, because the token's value comes from the server.
        assertNotEquals("", SharedPreferenceUtils.getString("user_token", ""));
        // savedUser looks the row up by the stored user_id, so this also proves that the id was
        // saved and matches the row.
        assertEquals(DEMO_PHONE, savedUser().getMobile());
    }

    @Test
    public void loginButtonWaitsForValidInputAndAWrongPasswordShowsTheServersMessage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Button button = login.findViewById(R.id.mine_login_btn);
        // This phone number has 10 digits and this password has 5 characters. Each alone keeps the
        // button disabled, which shows that the screen checks both fields separately.
        type(login, R.id.mine_login_et_user_name, "1380000000");
        type(login, R.id.mine_login_et_pwd, "654321");
        assertFalse("bad phone", button.isEnabled());
        type(login, R.id.mine_login_et_user_name, DEMO_PHONE);
        type(login, R.id.mine_login_et_pwd, "65432");
        assertFalse("short password", button.isEnabled());
        type(login, R.id.mine_login_et_pwd, "654321");
        assertTrue(button.isEnabled());

        click(login, R.id.mine_login_btn);
        // The wrong password is only known to the server, so the test waits for its answer toast.
        idleUntil("server answer", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the button is enabled again, so the user can retry without retyping.
        assertTrue(button.isEnabled());
        assertFalse(login.isFinishing());
        assertFalse(SharedPreferenceUtils.getBoolean("is_login", false));
    }

    @Test
    public void registerTakesOnlyTheCodeSentToThePhoneThenCreatesTheAccountAndClosesLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // The agreement link starts its own activity. next checks the started class and builds it
        // from the same intent.
        click(register, R.id.mine_register_agreement);
        UserAgreementActivity agreement = next(register, UserAgreementActivity.class);
        assertEquals("用户协议", ((TextView) agreement.findViewById(R.id.title_view_title)).getText().toString());
        // sendCode reads the code from the server's console output, because the app never shows
        // it.
        String code = sendCode(register, "13900001111");
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());

        // This raises the first digit by one, wrapping 9 to 0, so the result always differs from
        // the code. For example, 482913 becomes 582913 and 912345 becomes 012345.
        String wrong = (char) ('0' + (code.charAt(0) - '0' + 1) % 10) + code.substring(1);
        type(register, R.id.mine_register_et_check_code, wrong);
        type(register, R.id.mine_register_et_pwd, "abc123");
        type(register, R.id.mine_register_et_confirm_pwd, "abc123");
        click(register, R.id.mine_register);
        idleUntil("refused", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(register.isFinishing());

        type(register, R.id.mine_register_et_check_code, code);
        click(register, R.id.mine_register);
        idleUntil("register closes", register::isFinishing);
        // The login activity is built first so the test can see that a successful registration
        // also closes it.
        assertTrue("login closes under it", login.isFinishing());
        assertTrue(SharedPreferenceUtils.getBoolean("is_login", false));
        assertEquals("13900001111", savedUser().getMobile());
    }

    @Test
    public void forgottenPasswordSetsANewOneThatLogsIn() {
        try {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            click(login, R.id.mine_login_find_pwd);
            RegisterActivity find = next(login, RegisterActivity.class);
            // The forgotten-password screen is a RegisterActivity reached from login, so the same
            // code step applies to it.
            String code = sendCode(find, DEMO_PHONE);
            type(find, R.id.mine_register_et_check_code, code);
            type(find, R.id.mine_register_et_pwd, "newpwd1");
            type(find, R.id.mine_register_et_confirm_pwd, "newpwd1");
            click(find, R.id.mine_register);
            idleUntil("reset done", find::isFinishing);
            assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
            // Unlike registration, a reset leaves login open so the user can sign in with the new
            // password.
            assertFalse("login stays open to log in with the new password", login.isFinishing());

            // logIn waits for login to close, so reaching this line already shows that the new
            // password works.
            logIn(DEMO_PHONE, "newpwd1");
            assertTrue(SharedPreferenceUtils.getBoolean("is_login", false));
        } finally {
            useServer(null);
        }
    }

    @Test
    public void changePasswordRefusesAWrongOldOneThenWorks() {
        try {
            logIn(DEMO_PHONE, DEMO_PWD);
            SafeActivity safe = Robolectric.buildActivity(SafeActivity.class).setup().get();
            click(safe, R.id.ming_rl_chage_pwd);
            ChangePwdActivity change = next(safe, ChangePwdActivity.class);
            type(change, R.id.mine_et_origin_pad, "000000");
            type(change, R.id.mine_et_pwd, "newpwd2");
            type(change, R.id.mine_et_pwd_confirm, "newpwd3");
            click(change, R.id.mine_btn_change_pwd);
            // This toast is checked without waiting, because the two new passwords are compared on
            // the device before any request is sent.
            assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());

            type(change, R.id.mine_et_pwd_confirm, "newpwd2");
            click(change, R.id.mine_btn_change_pwd);
            // A wrong old password can only be detected by the server, so the test waits for its
            // answer.
            idleUntil("refused", () -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(change.isFinishing());

            type(change, R.id.mine_et_origin_pad, DEMO_PWD);
            click(change, R.id.mine_btn_change_pwd);
            idleUntil("changed", change::isFinishing);
            // logIn only returns once login closes, so this proves that the server now accepts
            // newpwd2.
            logIn(DEMO_PHONE, "newpwd2");
        } finally {
            useServer(null);
        }
    }
}
