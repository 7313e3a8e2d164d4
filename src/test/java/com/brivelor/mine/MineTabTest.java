/*
 * Exercises the Mine tab hosted by MineActivity. The tests cover its suggested goods, the
 * logged-in header with name, avatar and order counts, where each menu entry leads, and the
 * profile screens that upload an avatar and change the user name. openMineTab must run before
 * menuItem or tap, because it sets host and list, the fields they read. The two profile tests end
 * with useServer(null) in a finally block, so that call runs even when an assertion fails.
 */
package com.brivelor.mine;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivelor.AppTestBase;
import com.brivelor.baselib.db.DBHelper;
import com.brivelor.mine.module.address.AddressManageActivity;
import com.brivelor.mine.module.collect.CollectActivity;
import com.brivelor.mine.module.login.LoginActivity;
import com.brivelor.mine.module.login.UserAgreementActivity;
import com.brivelor.mine.module.setting.ChangeDataActivity;
import com.brivelor.mine.module.setting.MineDataActivity;
import com.brivelor.mine.module.voucher.VoucherActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import static com.brivelor.mine.AccountSteps.DEMO_PHONE;
import static com.brivelor.mine.AccountSteps.DEMO_PWD;
import static com.brivelor.mine.AccountSteps.click;
import static com.brivelor.mine.AccountSteps.confirmDialog;
import static com.brivelor.mine.AccountSteps.logIn;
import static com.brivelor.mine.AccountSteps.savedUser;
import static com.brivelor.mine.AccountSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab (hosted by MineActivity), its menu and the profile screens. */
public class MineTabTest extends AppTestBase {

    /**
     * Set by openMineTab and null until then; tap reads the activities it started.
     */
    private MineActivity host;
    private RecyclerView list;

    private void openMineTab() {
        host = Robolectric.buildActivity(MineActivity.class).setup().get();
        list = host.findViewById(R.id.mine_rv);
        // The test waits until the adapter holds more than four items and treats that as the
        // suggested goods having loaded.
        idleUntil("suggested goods", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 4);
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Finds a menu entry by its shown name inside the nested menu list of the Mine list. Only
     * children that are laid out are searched, and a name that is not found fails the test.
     */
    private View menuItem(int listId, String name) {
        RecyclerView menu = list.findViewById(listId);
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (name.equals(text(menu.getChildAt(i), R.id.item_menu_name))) {
                return menu.getChildAt(i);
            }
        }
        throw new AssertionError("no menu entry " + name);
    }

    /**
     * Clicks, runs pending main-looper work so the click's handlers finish, then takes the next
     * activity the host started. It returns null when nothing was started.
     */
    private Intent tap(View item) {
        item.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void showsSuggestedGoodsThenTheLoggedInUsersNameAvatarAndOrderCounts() {
        openMineTab();
        assertEquals(View.VISIBLE, list.findViewById(R.id.mine_tv_login).getVisibility());
        list.scrollToPosition(4);
        idleUntil("a goods card", () -> list.findViewById(R.id.mine_goods_name) != null);
        assertFalse(text(list, R.id.mine_goods_name).isEmpty());
        list.scrollToPosition(0);

        logIn(DEMO_PHONE, DEMO_PWD);
        idleUntil("user name", () -> list.findViewById(R.id.mine_tv_user_name).getVisibility() == View.VISIBLE);
        assertEquals("演示用户", text(list, R.id.mine_tv_user_name));
        assertEquals(View.GONE, list.findViewById(R.id.mine_tv_login).getVisibility());
        // seeded orders: one unpaid, two paid, two shipped
        assertEquals("1", text(menuItem(R.id.item_order, "待付款"), R.id.item_menu_num));
        assertEquals("2", text(menuItem(R.id.item_order, "待发货"), R.id.item_menu_num));
        assertEquals("2", text(menuItem(R.id.item_order, "待收货"), R.id.item_menu_num));
        final ImageView avatar = list.findViewById(R.id.mine_civ_head);
        // The avatar counts as loaded only once a bitmap 64 pixels wide is shown.
        idleUntil("avatar from the server", () -> {
            Drawable d = avatar.getDrawable();
            return d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap().getWidth() == 64;
        });
    }

    @Test
    public void menuOpensFavouritesAddressesVouchersTheDialScreenFaqAndAbout() {
        openMineTab();
        assertEquals("logged out", LoginActivity.class.getName(), tap(menuItem(R.id.item_menu, "我的收藏")).getComponent().getClassName());

        logIn(DEMO_PHONE, DEMO_PWD);
        assertEquals(CollectActivity.class.getName(), tap(menuItem(R.id.item_menu, "我的收藏")).getComponent().getClassName());
        assertEquals(AddressManageActivity.class.getName(), tap(menuItem(R.id.item_menu, "收货地址")).getComponent().getClassName());
        assertEquals(VoucherActivity.class.getName(), tap(menuItem(R.id.item_menu, "优惠券")).getComponent().getClassName());

        // Contacting service first asks for confirmation, and only after confirming does a dial
        // intent start with the number from common_service_num.
        tap(menuItem(R.id.item_menu, "联系客服"));
        confirmDialog();
        Intent dial = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:" + host.getString(R.string.common_service_num)), dial.getData());

        // The intent the FAQ entry started is used to build UserAgreementActivity, so one screen
        // shows either the FAQ or the about text depending on how it was started.
        UserAgreementActivity faq = Robolectric.buildActivity(UserAgreementActivity.class, tap(menuItem(R.id.item_menu, "常见问题"))).setup().get();
        assertEquals("常见问题", text(faq.getWindow().getDecorView(), R.id.title_view_title));
        assertTrue(text(faq.getWindow().getDecorView(), R.id.agreement_text).contains("忘记密码"));
        UserAgreementActivity about = Robolectric.buildActivity(UserAgreementActivity.class, tap(menuItem(R.id.item_menu, "关于我们"))).setup().get();
        assertEquals("关于我们", text(about.getWindow().getDecorView(), R.id.title_view_title));
    }

    @Test
    public void profileUploadsANewAvatarAndChangesTheUserName() throws IOException {
        try {
            logIn(DEMO_PHONE, DEMO_PWD);
            MineDataActivity profile = Robolectric.buildActivity(MineDataActivity.class).setup().get();
            assertEquals("演示用户", ((TextView) profile.findViewById(R.id.mine_tv_user_name)).getText().toString());
            File picture = new File(profile.getCacheDir(), "cut.png");
            // A blank 40 by 40 RGB PNG in the cache directory is enough for the upload.
            ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", picture);
            profile.uploading(picture); // where the picture picker hands the cropped picture
            idleUntil("uploaded", profile::isFinishing);
            assertEquals("上传成功", ShadowToast.getTextOfLatestToast());

            profile = Robolectric.buildActivity(MineDataActivity.class).setup().get();
            click(profile, R.id.mine_rl_user_name);
            Intent toChange = shadowOf(profile).getNextStartedActivity();
            ChangeDataActivity change = Robolectric.buildActivity(ChangeDataActivity.class, toChange).setup().get();
            type(change, R.id.mine_et_user_name, "新昵称");
            click(change, R.id.mine_data_save);
            idleUntil("name saved", change::isFinishing);
            // The change screen's result is handed back to the profile screen with RESULT_OK,
            // which makes the profile show the new name.
            shadowOf(profile).receiveResult(toChange, ChangeDataActivity.RESULT_OK, shadowOf(change).getResultIntent());
            assertEquals("新昵称", ((TextView) profile.findViewById(R.id.mine_tv_user_name)).getText().toString());

            logIn(DEMO_PHONE, DEMO_PWD); // stores the server's user info again
            assertEquals("新昵称", savedUser().getUserName());
            // The saved avatar URL is printed when the check fails.
            assertTrue(savedUser().getHeadUrl(), savedUser().getHeadUrl().contains("/uploads/"));
        } finally {
            useServer(null);
        }
    }

    @Test
    public void profileChangesGoThroughWithNoStoredUserRow() throws IOException {
        try {
            logIn(DEMO_PHONE, DEMO_PWD);
            DBHelper.getUserDaoSession().getUserBeanDao().deleteAll();
            MineDataActivity profile = Robolectric.buildActivity(MineDataActivity.class).setup().get();
            File picture = new File(profile.getCacheDir(), "cut.png");
            ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", picture);
            profile.uploading(picture);
            idleUntil("uploaded", profile::isFinishing);

            ChangeDataActivity change = Robolectric.buildActivity(ChangeDataActivity.class).setup().get();
            type(change, R.id.mine_et_user_name, "新昵称");
            click(change, R.id.mine_data_save);
            idleUntil("name saved", change::isFinishing);
            assertEquals("新昵称", shadowOf(change).getResultIntent().getStringExtra("userName"));
        } finally {
            useServer(null);
        }
    }
}
