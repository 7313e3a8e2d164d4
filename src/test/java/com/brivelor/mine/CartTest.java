/*
 * Tests the shopping cart page against the shop server replacement, after a login before each
 * test. The page is reached through the /mine/car route, a goods page, or built directly when the
 * test needs its controller. The car field holds the current cart activity. row() skips the
 * refresh header, and serverCart() flattens the server's cart so edits can be checked where they
 * are stored. The tests cover the totals over selected rows with a sold-out row left out, quantity
 * and colour/size edits saved when edit mode ends, checkout of the selection only, and deleting
 * down to the empty page.
 */
package com.brivelor.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivelor.home.module.goods.GoodsActivity;
import com.brivelor.mine.module.car.CarActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CartTest extends ShopTestBase {

    /**
     * Set by openCart or by each test before row() or serverCart() checks are used.
     */
    private Activity car;

    @Before
    public void logIn() {
        login();
    }

    /** The cart page as a goods page's cart icon opens it. */
    private void openCart() {
        // The route call starts the cart activity only as a recorded intent, and startNext then
        // builds it.
        ARouter.getInstance().build("/mine/car").navigation();
        car = startNext(CarActivity.class);
        waitFor(car, "Doravin 帆布双肩包");
    }

    private View row(int i) {
        RecyclerView list = car.findViewById(R.id.car_rv);
        // row 0 of the list is the refresh header
        return list.getLayoutManager().findViewByPosition(i + 1);
    }

    /** The server's cart rows as "goods_id color size x num". */
    private String serverCart() {
        // Fields are joined as "id colour size xnum;", for example "14 black EU_37 x1;". A row
        // with empty colour and size gives "1   x1;", with three spaces.
        JsonArray rows = call("cartData").getAsJsonObject("result").getAsJsonArray("cart_goods");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < rows.size(); i++) {
            JsonObject r = rows.get(i).getAsJsonObject();
            sb.append(r.get("goods_id").getAsString()).append(' ').append(r.get("goods_color").getAsString()).append(' ')
                    .append(r.get("goods_size").getAsString()).append(" x").append(r.get("buy_num").getAsString()).append(';');
        }
        return sb.toString();
    }

    @Test
    public void aGoodsPageOpensTheCartWithABackArrowAndTheSelectionIsTotalled() {
        // The goods page opens with the ids "2" and "14", and its title confirms which goods
        // loaded before the cart icon is tapped.
        Activity goods = start(GoodsActivity.class, GoodsActivity.createIntent(RuntimeEnvironment.getApplication(), "2", "14"));
        waitFor(goods, "Gianfort 细跟高跟鞋");
        tap(goods.findViewById(R.id.goods_rv_car));
        car = startNext(CarActivity.class);
        waitFor(car, "Doravin 帆布双肩包");
        String shown = texts(car);
        assertTrue(shown, shown.contains("Gianfort\tGianfort 细跟高跟鞋|黑色，EU 37|¥3840.00|¥4800.00|x1|"));
        assertTrue(shown.contains("Aurelle\tAurelle 经典手提包|¥9800.00|¥12800.00|x1|"));
        assertEquals(View.VISIBLE, car.findViewById(R.id.back).getVisibility());
        // Row 2 is the sold-out row and shows the sold-out mark.
        assertEquals(View.VISIBLE, row(2).findViewById(R.id.cart_iv_img_no).getVisibility());

        tap(car.findViewById(R.id.cart_ll_select_all));
        // the sold-out row is selected but not counted
        assertEquals("合计：¥13640.00", ((TextView) car.findViewById(R.id.car_tv_total_price)).getText().toString());
        // Select all gives 3840.00 + 9800.00 = 13640.00. The yuan line shows the same sum without
        // fraction digits.
        assertEquals("约合人民币 ¥13640", ((TextView) car.findViewById(R.id.car_tv_total_price_rmb)).getText().toString());
        assertTrue(car.findViewById(R.id.car_rl_bottom).findViewById(R.id.cart_iv_select).isSelected());

        tap(row(1).findViewById(R.id.cart_iv_select));
        // Deselecting row 1 (9800.00) leaves 3840.00 and clears the select-all mark.
        assertEquals("合计：¥3840.00", ((TextView) car.findViewById(R.id.car_tv_total_price)).getText().toString());
        assertTrue(!car.findViewById(R.id.car_rl_bottom).findViewById(R.id.cart_iv_select).isSelected());
    }

    @Test
    public void selectAllCountsThePricesFractions() throws Exception {
        // Only the 9800.00 price is changed to 0.90, to check that fractions survive the sum. The
        // test then logs in again against this server.
        useServer(dataWith(json -> json.replace("\"goods_shop_price\": \"9800.00\"", "\"goods_shop_price\": \"0.90\"")));
        login();
        openCart();
        tap(row(0).findViewById(R.id.cart_iv_select));
        assertEquals("合计：¥3840.00", ((TextView) car.findViewById(R.id.car_tv_total_price)).getText().toString());
        // One of the two buyable rows selected is not enough for the select-all mark.
        assertFalse(car.findViewById(R.id.car_rl_bottom).findViewById(R.id.cart_iv_select).isSelected());
        tap(row(1).findViewById(R.id.cart_iv_select));
        assertEquals("合计：¥3840.90", ((TextView) car.findViewById(R.id.car_tv_total_price)).getText().toString());
        // 3840.00 + 0.90 = 3840.90. With both buyable rows selected the mark shows, even though
        // the sold-out row is not selected.
        assertTrue(car.findViewById(R.id.car_rl_bottom).findViewById(R.id.cart_iv_select).isSelected());
    }

    @Test
    public void editModeSavesChangedQuantitiesWhenLeft() {
        openCart();
        tap(car, "编辑");
        // In edit mode the pay button reads 删除.
        assertEquals("删除", ((TextView) car.findViewById(R.id.car_tv_pay)).getText().toString());
        tap(row(0).findViewById(R.id.cart_bt_plus));
        assertEquals("2", ((TextView) row(0).findViewById(R.id.cart_et_price_mine)).getText().toString());
        tap(row(1).findViewById(R.id.cart_bt_sub));
        // A quantity of 1 cannot go lower, so a toast refuses it.
        assertEquals("已是最小商品数量", ShadowToast.getTextOfLatestToast());
        // Quantity changes stay on the device while editing, so the server still shows x1 for
        // every row.
        assertEquals("14 black EU_37 x1;1   x1;11   x1;", serverCart());

        tap(car, "完成");
        // Leaving edit mode with 完成 sends the changed quantity. The server row for goods 14
        // becomes x2.
        idleUntil("saved quantity", () -> serverCart().startsWith("14 black EU_37 x2;"));
        waitFor(car, "x2|");
    }

    @Test
    public void aCartPausedWhileSavingShowsTheSavedQuantityWhenBack() {
        ActivityController<CarActivity> controller = Robolectric.buildActivity(CarActivity.class).setup();
        car = controller.get();
        waitFor(car, "Doravin 帆布双肩包");
        tap(car, "编辑");
        tap(row(0).findViewById(R.id.cart_bt_plus));
        allowNextTap();
        // The tap is made directly so the page can be paused and resumed before the save has
        // answered.
        find(car.getWindow().getDecorView(), "完成").performClick();
        controller.pause().resume();
        idleUntil("saved quantity", () -> serverCart().startsWith("14 black EU_37 x2;"));
        waitFor(car, "x2|");
    }

    @Test
    public void changesARowsColourAndSize() {
        openCart();
        tap(car, "编辑");
        tap(row(0).findViewById(R.id.cart_tv_size_edit));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        idleUntil("choices", () -> find(dialog, "红色") != null);
        tap(dialog.findViewById(R.id.dialog_tv_add_car));
        // Confirming before choosing both colour and size is refused with a toast.
        assertEquals("请选择尺码和颜色", ShadowToast.getTextOfLatestToast());
        tap(find(dialog, "红色"));
        tap(find(dialog, "EU 39"));
        tap(dialog.findViewById(R.id.dialog_tv_add_car));
        // The row's colour and size change on the server while its quantity stays 1.
        idleUntil("changed row", () -> serverCart().startsWith("14 red EU_39 x1;"));
        waitFor(car, "红色，EU 39");
    }

    @Test
    public void aGoodsWithAnEmptySizeListOffersTheDefaultSize() throws Exception {
        // The regex empties the first size list in the data. Its [^\]]* match stops at the first
        // closing bracket.
        useServer(dataWith(json -> json.replaceFirst("\"size\": \\{\\s*\"name\": \"尺码\",\\s*\"list\": \\[[^\\]]*\\]",
                "\"size\": {\"name\": \"尺码\", \"list\": []")));
        login();
        openCart();
        tap(car, "编辑");
        tap(row(0).findViewById(R.id.cart_tv_size_edit));
        Dialog sizeDialog = ShadowDialog.getLatestDialog();
        View dialog = sizeDialog.getWindow().getDecorView();
        idleUntil("choices", () -> find(dialog, "红色") != null);
        tap(find(dialog, "红色"));
        // With no sizes listed, the dialog offers 默认, and choosing it lets the dialog close.
        tap(find(dialog, "默认"));
        tap(dialog.findViewById(R.id.dialog_tv_add_car));
        assertFalse(sizeDialog.isShowing());
    }

    @Test
    public void checksOutTheSelectedRowsOnly() {
        openCart();
        tap(car.findViewById(R.id.car_tv_pay));
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        // the sold-out row alone cannot be bought
        tap(car.findViewById(R.id.cart_ll_select_all));
        tap(row(0).findViewById(R.id.cart_iv_select));
        // Selecting all and then deselecting rows 0 and 1 leaves only the sold-out row, which the
        // pay button still refuses.
        tap(row(1).findViewById(R.id.cart_iv_select));
        tap(car.findViewById(R.id.car_tv_pay));
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());

        tap(row(1).findViewById(R.id.cart_iv_select));
        tap(car.findViewById(R.id.car_tv_pay));
        // peekNextStartedActivity leaves the intent queued, so it can be read again on the next
        // line.
        idleUntil("confirm screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals("com.brivelor.mine.module.order.CartOrderActivity", next.getComponent().getClassName());
        // Only row 1 is selected, and its goods_id is "1", the only id placed in order_params.
        assertEquals("1", ((java.util.Map<?, ?>) next.getSerializableExtra("order_params")).get("goods_id"));
    }

    @Test
    public void deletingTheSelectedRowsLeavesTheEmptyPage() {
        openCart();
        tap(car, "编辑");
        tap(car.findViewById(R.id.car_tv_pay));
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        // In edit mode, select all followed by 删除 removes every row, including the sold-out one.
        tap(car.findViewById(R.id.cart_ll_select_all));
        tap(car.findViewById(R.id.car_tv_pay));
        idleUntil("empty page", () -> car.findViewById(R.id.car_goto_buy) != null);
        assertEquals("", serverCart());
        // With the cart empty the bottom bar is hidden and the car_goto_buy view appears.
        assertEquals(View.GONE, car.findViewById(R.id.car_rl_bottom).getVisibility());
    }
}
