/*
 * Covers the address screens after a login before each test: the list with its default mark,
 * adding an address through the region picker, retrying after a failed load, editing, changing the
 * default, deleting, and uploading ID photos. Server state is read directly with
 * call("addressList"), so the checks see what was saved rather than what the screen shows. Screen
 * rows are reached through the RecyclerView's layout manager by position, and dialogs through
 * ShadowDialog.getLatestDialog. Activities started by the app are built by the test itself, and
 * results for activities started for a result are handed back by hand.
 */
package com.brivelor.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brivelor.baselib.bean.Address;
import com.brivelor.mine.module.address.AddressManageActivity;
import com.brivelor.mine.module.address.AddressNewActivity;
import com.brivelor.mine.module.address.AuthActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;

public class AddressTest extends ShopTestBase {

    @Before
    public void logIn() {
        login();
    }

    private static JsonArray addresses() {
        // Each call asks the server again, so two calls in one test can see different lists.
        return call("addressList").getAsJsonArray("result");
    }

    private static View row(Activity manage, int i) {
        // findViewByPosition returns null for a row that is not laid out, so the row must be on
        // screen before it is read.
        return ((RecyclerView) manage.findViewById(R.id.address_rv_list)).getLayoutManager().findViewByPosition(i);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void anAddressIsAddedWithTheRegionPickerAndBadInputIsRefused() {
        Activity manage = start(AddressManageActivity.class, new Intent());
        waitFor(manage, "张三|13800000000|上海市 上海市 浦东新区 世纪大道100号8楼|");
        // The first row is the default address and is the only one shown as selected.
        assertTrue(row(manage, 0).findViewById(R.id.address_iv_select).isSelected());
        assertFalse(row(manage, 1).findViewById(R.id.address_iv_select).isSelected());

        tap(manage.findViewById(R.id.address_rl_add));
        Activity add = startNext(AddressNewActivity.class);
        type(add, R.id.address_et_name, "王五");
        // A 7-digit phone is refused at once by a toast. The too-short ID number typed with it is
        // only refused later, after the region is set.
        type(add, R.id.address_et_phone, "1370000");
        type(add, R.id.address_et_identity_num, "4403041990");
        tap(add.findViewById(R.id.address_bt_confirm));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(add, R.id.address_et_phone, "13700000000");

        tap(add.findViewById(R.id.address_rl_select));
        RegionPicker picker = new RegionPicker();
        // The region lists fill in after the dialog opens, so the test waits until the area list
        // has items before picking.
        idleUntil("regions", () -> picker.list(R.id.base_address_lv_area).getCount() > 0);
        picker.pick(R.id.base_address_lv_province, 1);
        picker.pick(R.id.base_address_lv_city, 1);
        // Position 1 is picked in the province, city and area lists in that order. With the stub
        // data this gives the region checked on the next lines.
        picker.pick(R.id.base_address_lv_area, 1);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.base_address_tv_confirm));
        assertEquals("广东省 深圳市 福田区", ((TextView) add.findViewById(R.id.address_tv_address)).getText().toString());
        type(add, R.id.address_tv_detail_address, "深南大道1000号");

        tap(add.findViewById(R.id.address_bt_confirm));
        // The ID check only runs once phone and region pass, and its toast arrives later, so the
        // test waits for it.
        idleUntil("refused ID number", () -> "身份证号格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        type(add, R.id.address_et_identity_num, "440304199001011237");
        tap(add.findViewById(R.id.address_bt_confirm));
        // A valid ID number brings up an AlertDialog that offers the ID upload. The negative
        // button declines it, and the address is still saved and the screen closes.
        idleUntil("offer of the ID upload", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idleUntil("closed", add::isFinishing);
        // The two stub addresses come first, so the new one is at index 2. Its addr_default is
        // "0", so adding an address does not make it the default.
        JsonObject added = addresses().get(2).getAsJsonObject();
        assertEquals("王五 广东省 深圳市 福田区 深南大道1000号 0", added.get("true_name").getAsString() + " " + added.get("region_value").getAsString()
                + " " + added.get("address").getAsString() + " " + added.get("addr_default").getAsString());
    }

    /** The region picker, the latest dialog. */
    private static class RegionPicker {
        ListView list(int id) {
            // Idling first lets pending list updates apply before the list is read. The latest
            // dialog is looked up on every call.
            shadowOf(getMainLooper()).idle();
            return ShadowDialog.getLatestDialog().findViewById(id);
        }

        void pick(int id, int position) {
            ListView list = list(id);
            // getChildAt indexes the visible children, so it matches the position only while the
            // list is scrolled to its top.
            list.performItemClick(list.getChildAt(position), position, position);
        }
    }

    @Test
    public void addressesThatCannotBeFetchedShowTheErrorPageAndComeOnRetry() {
        // With the server stopped the list request fails, which brings up the load-error text.
        server.stop();
        try {
            Activity manage = start(AddressManageActivity.class, new Intent());
            waitFor(manage, manage.getString(R.string.base_load_error));
            useServer(null);
            // The test logs in again against the restarted server before the retry.
            login();
            // The retry is triggered by the parent of the error text, not by the text itself.
            tap((View) find(manage.getWindow().getDecorView(), manage.getString(R.string.base_load_error)).getParent());
            waitFor(manage, "张三|");
        } finally {
            useServer(null);
        }
    }

    @Test
    public void anAddressIsEditedMadeTheDefaultAndDeleted() {
        // The controller is kept so the list screen can be paused and resumed after the edit.
        ActivityController<AddressManageActivity> controller = buildActivity(AddressManageActivity.class).setup();
        Activity manage = controller.get();
        waitFor(manage, "李四|");
        tap(row(manage, 1).findViewById(R.id.address_rl_edit));
        Activity edit = startNext(AddressNewActivity.class);
        // When editing this address the name field is locked, and the ID entry reads 查看.
        assertFalse(edit.findViewById(R.id.address_et_name).isEnabled());
        assertEquals("查看", ((TextView) edit.findViewById(R.id.address_tv_sfz)).getText().toString());
        type(edit, R.id.address_et_phone, "13911112222");
        tap(edit.findViewById(R.id.address_bt_confirm));
        idleUntil("saved", edit::isFinishing);
        // The edited phone number is only expected on the list after this pause and resume.
        controller.pause().resume();
        waitFor(manage, "李四|13911112222|");

        tap(row(manage, 1).findViewById(R.id.address_rl_default));
        idleUntil("new default", () -> row(manage, 1).findViewById(R.id.address_iv_select).isSelected());
        assertEquals("0", addresses().get(0).getAsJsonObject().get("addr_default").getAsString());
        // The default flag moves on the server: the first address drops to "0" and the second
        // becomes "1".
        assertEquals("1", addresses().get(1).getAsJsonObject().get("addr_default").getAsString());

        tap(row(manage, 0).findViewById(R.id.address_rl_delete));
        // confirmDialog presses the positive button of the latest dialog, which confirms the
        // delete.
        AccountSteps.confirmDialog();
        idleUntil("deleted", () -> !texts(manage).contains("张三"));
        assertEquals(1, addresses().size());
    }

    @Test
    public void idPhotosAreUploadedForAnAddressAndShownAfterwards() throws Exception {
        // The photo picking reads and writes external storage, so both permissions are granted up
        // front.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Address zhang = new Gson().fromJson(addresses().get(0), Address.class);
        // The address row is passed in from the server's JSON, and the "EDIT" flag opens it for
        // editing.
        Activity edit = start(AddressNewActivity.class, new Intent().putExtra("addressFlag", "EDIT").putExtra("address_msg", zhang));
        assertEquals("去上传", ((TextView) edit.findViewById(R.id.address_tv_sfz)).getText().toString());
        tap(edit.findViewById(R.id.address_rl_check_identity));
        // Robolectric does not start activities on its own, so AuthActivity is built from the
        // recorded intent and its result is later delivered with receiveResult.
        ShadowActivity.IntentForResult forAuth = shadowOf(edit).getNextStartedActivityForResult();
        Activity auth = start(AuthActivity.class, forAuth.intent);
        waitFor(auth, "张三  310101199001011234|");

        tap(auth.findViewById(R.id.auth_bt_submit));
        // Submitting without both photos is refused on the device with a toast.
        assertEquals("请选择身份证正反面照片", ShadowToast.getTextOfLatestToast());
        pickPhoto(auth, R.id.auth_iv_front);
        pickPhoto(auth, R.id.auth_iv_back);
        tap(auth.findViewById(R.id.auth_bt_submit));
        idleUntil("uploaded", auth::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());
        shadowOf(edit).receiveResult(forAuth.intent, Activity.RESULT_OK, null);
        assertEquals("查看", ((TextView) edit.findViewById(R.id.address_tv_sfz)).getText().toString());

        tap(edit.findViewById(R.id.address_rl_check_identity));
        Activity look = startNext(AuthActivity.class);
        // Opened again after the upload, the same screen is view-only with the submit button
        // hidden.
        assertEquals(View.GONE, look.findViewById(R.id.auth_bt_submit).getVisibility());
        ImageView front = look.findViewById(R.id.auth_iv_front);
        idleUntil("the uploaded front", () -> front.getDrawable() != null);
        // The server records a_image under an /uploads/ path, which confirms that the image
        // reached it.
        assertTrue(call("idcardInfo", "true_name", "张三", "id_num", "310101199001011234")
                .getAsJsonObject("result").get("a_image").getAsString().contains("/uploads/"));
    }

    /** The album gives a picture and the crop program writes it where it is asked to. */
    private static void pickPhoto(Activity auth, int side) throws Exception {
        // Tapping a side opens a chooser. Item 1 leads to the album, and the picked file is
        // answered, then the crop request.
        tap(auth.findViewById(side));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        shadowOf(getMainLooper()).idle();
        byte[] png = Files.readAllBytes(new File("stubs/server/data/img/ad0_0.png").toPath());
        File picked = new File(auth.getCacheDir(), "picked.png");
        Files.write(picked.toPath(), png);
        ShadowActivity.IntentForResult pick = shadowOf(auth).getNextStartedActivityForResult();
        shadowOf(auth).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult crop = shadowOf(auth).getNextStartedActivityForResult();
        // The crop output is written through the content resolver to the URI in EXTRA_OUTPUT. The
        // try-with-resources block closes the stream before the crop result is delivered.
        try (OutputStream out = auth.getContentResolver().openOutputStream(crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            out.write(png);
        }
        shadowOf(auth).receiveResult(crop.intent, Activity.RESULT_OK, null);
    }
}
