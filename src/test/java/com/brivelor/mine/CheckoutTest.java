/*
 * Drives the buy-now confirm screen and the cart checkout screen through quantity changes,
 * promotion codes, vouchers, address choice and payment, and checks the shown total after each
 * step. Each screen is opened the way the app opens it. The "step" call prices the request fields,
 * its result is parsed into a BuyInfo, and both go through ARouter before the started activity is
 * taken with startNext. A promotion code and a voucher exclude each other: choosing one drops the
 * other and the order is priced again, so several tests check the total both before and after that
 * drop. Some tests also change server state directly with call (stock, addresses) between screen
 * actions.
 */
package com.brivelor.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivelor.baselib.bean.Address;
import com.brivelor.baselib.bean.BuyInfo;
import com.brivelor.baselib.util.MD5Utils;
import com.brivelor.mine.module.address.AddressNewActivity;
import com.brivelor.mine.module.order.CartOrderActivity;
import com.brivelor.mine.module.order.ConfirmOrderActivity;
import com.brivelor.mine.module.order.OrderActivity;
import com.brivelor.mine.module.order.OrderDetailActivity;
import com.brivelor.mine.module.voucher.VoucherActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class CheckoutTest extends ShopTestBase {

    /**
     * Returns the whole total line, label and currency sign included, which is why assertions
     * compare strings such as "合计：¥9800.00".
     */
    private static String total(Activity a) {
        return ((TextView) a.findViewById(R.id.order_tv_total)).getText().toString();
    }

    /** The order screen routed at path for the step of fields (name, value pairs), as the app opens it. */
    private static Activity priced(String path, Class<? extends Activity> screen, String... fields) {
        // The same fields, read as name and value pairs, also become order_params. This needs an
        // even count, since an odd count throws on fields[i + 1], and a repeated name keeps its
        // last value.
        HashMap<String, String> params = new HashMap<>();
        for (int i = 0; i < fields.length; i += 2) {
            params.put(fields[i], fields[i + 1]);
        }
        // The raw field list is priced here, so the screen receives both the priced BuyInfo and
        // the request that produced it.
        BuyInfo buyInfo = new Gson().fromJson(call("step", fields).get("result"), BuyInfo.class);
        ARouter.getInstance().build(path).withSerializable("order_info", buyInfo)
                .withSerializable("order_params", params).navigation();
        return startNext(screen);
    }

    /** The confirm screen of buying goods 1 (Aurelle, ¥9800) now, num of them, as a goods page opens it. */
    private static Activity buyNow(String num) {
        // Empty color and size values pick no variant. The user_unionid is the MD5Utils hash of
        // the demo phone, as in every call these tests make.
        return priced("/order/confirm", ConfirmOrderActivity.class, "user_unionid", MD5Utils.encrypt(AccountSteps.DEMO_PHONE),
                "is_buy_now", "1", "goods_id", "1", "class_id", "1011", "buy_goods_num", num, "color_value", "", "size_value", "");
    }

    @Test
    public void aCodeKeepsTheQuantityAndCanBeAppliedAgainAfterTheVoucherRow() {
        login();
        Activity confirm = buyNow("2");
        assertEquals("合计：¥19600.00", total(confirm));
        EditText code = confirm.findViewById(R.id.order_et_promotioncode);
        code.setText("WELCOME50");
        tap(confirm.findViewById(R.id.order_tv_confirm_promotioncod));
        waitFor(confirm, "合计：¥19550.00");
        assertEquals("x2", ((TextView) confirm.findViewById(R.id.order_tv_num)).getText().toString());

        // the voucher row drops the code; a code typed again is applied
        tap(confirm.findViewById(R.id.order_ll_voucher));
        assertEquals("优惠码和优惠券是二选一哦", ShadowToast.getTextOfLatestToast());
        // The voucher screen started by the tap is taken off the queue without being opened, so
        // this step only checks that the code is dropped.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        waitFor(confirm, "合计：¥19600.00");
        code.setText("WELCOME50");
        tap(confirm.findViewById(R.id.order_tv_confirm_promotioncod));
        waitFor(confirm, "合计：¥19550.00");
        assertEquals("优惠码立减50.00", code.getText().toString());

        // one fewer, then a voucher: a code drops the voucher and shows the price of one again
        tap(confirm.findViewById(R.id.order_bt_sub));
        // One item is left, so 9800 minus the 50 from the code gives 9750.
        waitFor(confirm, "合计：¥9750.00");
        tap(confirm.findViewById(R.id.order_ll_voucher));
        waitFor(confirm, "合计：¥9800.00");
        // The pending voucher-choice intent is kept so the chosen voucher can be delivered back
        // against it with result code 1000.
        Intent choose = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        Activity vouchers = startNext(VoucherActivity.class);
        waitFor(vouchers, "满1000元可用");
        tap((View) find(vouchers.getWindow().getDecorView(), "满1000元可用").getParent());
        shadowOf(confirm).receiveResult(choose, 1000, shadowOf(vouchers).getResultIntent());
        // The voucher takes the single item from 9800 to 9700, which is 100 off.
        assertEquals("合计：¥9700.0", total(confirm));
        code.setText("NOSUCHCODE");
        tap(confirm.findViewById(R.id.order_tv_confirm_promotioncod));
        // Focus returning to the code field is the sign that the code was refused. The voucher is
        // gone by then, so the total is the plain 9800.00.
        idleUntil("refused code", code::isFocused);
        assertEquals("合计：¥9800.00", total(confirm));
    }

    @Test
    public void theAddressChoiceShowsAnAddressChangedAfterRepricing() {
        login();
        Activity confirm = buyNow("1");
        tap(confirm.findViewById(R.id.order_rl_change_address));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The dialog fills its addresses after it opens, so the test polls until the second
        // address is shown.
        idleUntil("addresses", () -> find(dialog, "北京市 北京市 朝阳区 建国路88号2单元") != null);
        tap(dialog.findViewById(R.id.dialog_iv_close));
        tap(confirm.findViewById(R.id.order_bt_plus));
        waitFor(confirm, "合计：¥19600.00");

        // Index 1 of the server's address list is the one the dialog shows above. It is opened in
        // AddressNewActivity with the EDIT flag and the parsed Address as its extra.
        Address li = new Gson().fromJson(call("addressList").getAsJsonArray("result").get(1), Address.class);
        Activity edit = start(AddressNewActivity.class, new Intent().putExtra("addressFlag", "EDIT").putExtra("address_msg", li));
        ((EditText) edit.findViewById(R.id.address_tv_detail_address)).setText("建国路99号");
        tap(edit.findViewById(R.id.address_bt_confirm));
        idleUntil("saved", edit::isFinishing);
        tap(confirm.findViewById(R.id.order_rl_change_address));
        // The dialog view captured earlier is searched again, so the test expects the reopened
        // choice to use the same dialog. On failure the message lists every text found in it.
        assertNotNull(texts(dialog), find(dialog, "北京市 北京市 朝阳区 建国路99号"));
    }

    /** The cart's checkout of its Aurelle row (goods 1, ¥9800), as CarPresenter sends it. */
    private static Activity cartOrder() {
        // Index 1 of the cart's goods gives the goods and class ids. is_buy_now 0 marks the order
        // as a cart checkout rather than a direct buy.
        JsonObject row = call("cartData").getAsJsonObject("result").getAsJsonArray("cart_goods").get(1).getAsJsonObject();
        return priced("/order/cart", CartOrderActivity.class, "user_unionid", MD5Utils.encrypt(AccountSteps.DEMO_PHONE),
                "is_buy_now", "0", "goods_id", row.get("goods_id").getAsString(), "class_id", row.get("class_id").getAsString(),
                "buy_goods_num", "1", "color_value", "", "size_value", "");
    }

    @Test
    public void aRepricingRefusedForWantOfStockSaysSoAndKeepsTheOrder() {
        login();
        Activity order = cartOrder();
        EditText code = order.findViewById(R.id.order_et_promotioncode);
        code.setText("WELCOME50");
        tap(order.findViewById(R.id.order_tv_confirm_promotioncod));
        waitFor(order, "合计：¥9750.00");
        // another buyer takes the last three
        call("cartSubmit", "user_unionid", MD5Utils.encrypt(AccountSteps.DEMO_PHONE), "is_buy_now", "1", "goods_id", "1",
                "class_id", "1011", "buy_goods_num", "3", "color_value", "", "size_value", "", "address_id", "1",
                "payment_code", "android", "express_id", "7");
        tap(order.findViewById(R.id.order_tv_confirm_promotioncod)); // drops the code: priced again
        idleUntil("refused", () -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(order, "Aurelle 经典手提包");
    }

    @Test
    public void aCartOrderTakesAnAddressAVoucherOrACodeAndARemark() {
        login();
        Activity order = cartOrder();
        assertEquals("合计：¥9800.00", total(order));
        // The default address appears as name, phone and address, each followed by the separator
        // that texts uses.
        waitFor(order, "张三|13800000000|上海市 上海市 浦东新区 世纪大道100号8楼|");

        tap(order.findViewById(R.id.order_ll_voucher));
        Intent choose = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        Activity vouchers = startNext(VoucherActivity.class);
        waitFor(vouchers, "满1000元可用");
        tap((View) find(vouchers.getWindow().getDecorView(), "满1000元可用").getParent());
        // The voucher screen finishes with result code 1000, and the same code is passed to
        // receiveResult.
        assertEquals(1000, shadowOf(vouchers).getResultCode());
        shadowOf(order).receiveResult(choose, 1000, shadowOf(vouchers).getResultIntent());
        assertEquals("合计：¥9700.0", total(order));

        // a code drops the voucher; a bad code is refused without a word
        EditText code = order.findViewById(R.id.order_et_promotioncode);
        code.setText("NOSUCHCODE");
        // The toast count is taken before tapping, so the check further down can prove that the
        // only toast is the either-or message and the refused code adds none.
        int toasts = ShadowToast.shownToastCount();
        tap(order.findViewById(R.id.order_tv_confirm_promotioncod));
        assertEquals("优惠码和优惠券是二选一哦", ShadowToast.getTextOfLatestToast());
        assertEquals("合计：¥9800.00", total(order));
        idleUntil("refused code", code::isFocused);
        // Exactly one new toast means the refusal itself showed nothing.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());

        code.setText("WELCOME50");
        tap(order.findViewById(R.id.order_tv_confirm_promotioncod));
        waitFor(order, "合计：¥9750.00");
        assertEquals("优惠码立减50.00", code.getText().toString());

        // the voucher row drops the code; a code typed again is applied
        tap(order.findViewById(R.id.order_ll_voucher));
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        waitFor(order, "合计：¥9800.00");
        code.setText("WELCOME50");
        tap(order.findViewById(R.id.order_tv_confirm_promotioncod));
        waitFor(order, "合计：¥9750.00");

        // re-pricing shows the default address again, so the address comes last
        tap(order.findViewById(R.id.order_rl_change_address));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        idleUntil("addresses", () -> find(dialog, "北京市 北京市 朝阳区 建国路88号2单元") != null);
        // The tap goes to the row that holds the address text, not to the text view itself.
        tap((View) find(dialog, "北京市 北京市 朝阳区 建国路88号2单元").getParent());
        waitFor(order, "李四|13900000000|");

        ((EditText) order.findViewById(R.id.order_et_remark)).setText("工作日送货");
        tap(order.findViewById(R.id.order_tv_pay));
        // Paying finishes the order screen and starts OrderActivity with the new order_id. That
        // order is then read back from the server to check the remark, the 9750.00 amount and the
        // chosen recipient.
        idleUntil("pay screen", order::isFinishing);
        Intent pay = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), pay.getComponent().getClassName());
        JsonObject placed = call("showOrder", "order_id", pay.getStringExtra("order_id")).getAsJsonObject("result");
        assertEquals("工作日送货", placed.getAsJsonObject("order_info").get("order_message").getAsString());
        assertEquals("9750.00", placed.getAsJsonObject("order_info").get("order_amount").getAsString());
        assertEquals("李四", placed.getAsJsonObject("delivery_address").get("true_name").getAsString());
    }

    @Test
    public void buyingAFinishedOrderAgainRepricesTheQuantity() {
        login();
        Activity detail = start(OrderDetailActivity.class, new Intent().putExtra("order_id", "107"));
        waitFor(detail, "再次购买");
        tap(detail, "再次购买");
        Activity confirm = startNext(ConfirmOrderActivity.class);
        assertEquals("1", ((TextView) confirm.findViewById(R.id.order_et_price_mine)).getText().toString());
        assertEquals("合计：¥9800.00", total(confirm));

        tap(confirm.findViewById(R.id.order_bt_sub));
        assertEquals("已是最小商品数量", ShadowToast.getTextOfLatestToast());
        tap(confirm.findViewById(R.id.order_bt_plus));
        waitFor(confirm, "合计：¥19600.00");
        assertEquals("2", ((TextView) confirm.findViewById(R.id.order_et_price_mine)).getText().toString());
        assertEquals("x2", ((TextView) confirm.findViewById(R.id.order_tv_num)).getText().toString());
    }
}
