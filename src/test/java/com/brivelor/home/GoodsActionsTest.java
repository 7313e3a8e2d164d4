/*
 * Covers favourite, add to cart and buy now on the goods detail screen against the test server. A
 * guest's favourite, add or buy is sent to the login route. A logged-in session changes what the
 * server holds, and the test reads that back through call() instead of trusting the screen alone.
 * Every test opens the detail with loaded(), which waits until the content row is bound before
 * anything is tapped.
 */
package com.brivelor.home;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brivelor.baselib.util.SharedPreferenceUtils;
import com.brivelor.home.module.goods.GoodsActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Favourite, add to cart and buy now on the goods detail, against the demo account.
 */
public class GoodsActionsTest extends HomeTestBase {

    @Test
    public void favouriteNeedsLoginAndChangesServerFavourites() {
        // No login yet, so the tap must end at the login route instead of a request.
        GoodsActivity guest = loaded("2");
        tap(guest.findViewById(R.id.goods_ll_collect));
        assertNavigated("/mine/login", "LoginActivity");

        login();
        // The id is matched with its quotes, so "2" is not found inside another id such as "12" or
        // "20".
        assertFalse(favourites().contains("\"2\""));
        GoodsActivity goods = loaded("2");
        tap(goods.findViewById(R.id.goods_ll_collect));
        // The request runs asynchronously; the toast marks the server's answer.
        idleUntil("collected", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // The icon is selected only after a successful answer.
        assertTrue(goods.findViewById(R.id.goods_iv_collect).isSelected());
        assertTrue(favourites().contains("\"2\""));

        tap(goods.findViewById(R.id.goods_ll_collect));
        idleUntil("uncollected", () -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(favourites().contains("\"2\""));

        // a session the server no longer knows: the wait ends and the icon stays as it was
        SharedPreferenceUtils.saveString("user_token", "expired");
        tap(goods.findViewById(R.id.goods_ll_collect));
        // The latest dialog right after the tap is the progress one; it is kept so the wait can
        // watch it close.
        Dialog progress = ShadowDialog.getLatestDialog();
        idleUntil("refused", () -> !progress.isShowing());
        // The last successful call removed the favourite, so the icon must still be unselected
        // after the refused one.
        assertFalse(goods.findViewById(R.id.goods_iv_collect).isSelected());
    }

    @Test
    public void aGuestPickingSpecsIsSentToLoginWithTheDialogLeftOpen() {
        GoodsActivity shoes = loaded("14");
        // the spec row opens the dialog without a login
        tap((View) shoes.findViewById(R.id.goods_tv_sort).getParent());
        Dialog specs = ShadowDialog.getLatestDialog();
        // itemWithText returns the row holding the label, which is what takes the tap.
        tap(itemWithText(specs.findViewById(R.id.dialog_rv_color), "红色"));
        tap(itemWithText(specs.findViewById(R.id.dialog_rv_size), "EU 38"));
        tap(specs.findViewById(R.id.dialog_tv_add_car));
        assertNavigated("/mine/login", "LoginActivity");
        // The login request leaves the spec dialog open, for the cart button and, below, for buy.
        assertTrue(specs.isShowing());
        tap(specs.findViewById(R.id.dialog_tv_buy));
        assertNavigated("/mine/login", "LoginActivity");
        assertTrue(specs.isShowing());
    }

    @Test
    public void addToCartWithAndWithoutSpecs() {
        login();
        // Rows are counted first, so the check holds whatever the cart already contains.
        int rows = cartRows();
        GoodsActivity plain = loaded("5");
        tap(plain.findViewById(R.id.goods_tv_add_car));
        // Goods "5" is added directly, without a spec dialog, and yields exactly one new row.
        idleUntil("cart row", () -> cartRows() == rows + 1);
        TextView badge = plain.findViewById(R.id.goods_car_num);
        // The badge must match the count the server reports.
        idleUntil("badge", () -> cartCount().equals(badge.getText().toString()));

        GoodsActivity shoes = loaded("14");
        tap(shoes.findViewById(R.id.goods_tv_add_car));
        Dialog specs = ShadowDialog.getLatestDialog();
        // Goods "14" has specs, so add to cart opens the dialog instead of sending a request.
        assertTrue(specs.isShowing());
        tap(itemWithText(specs.findViewById(R.id.dialog_rv_color), "红色"));
        tap(itemWithText(specs.findViewById(R.id.dialog_rv_size), "EU 38"));
        tap(specs.findViewById(R.id.dialog_tv_add_car));
        // The cart JSON holds the size as EU_38, while the screen shows "EU 38".
        idleUntil("red EU_38 row", () -> cart().contains("EU_38"));
        // A successful add closes the dialog.
        assertFalse(specs.isShowing());
        // The spec row now shows the chosen colour and size joined by a full-width comma.
        assertTrue(texts(shoes.findViewById(R.id.goods_rv)).contains("红色，EU 38"));
    }

    @Test
    public void buyNowOpensOrderConfirmation() {
        login();
        GoodsActivity goods = loaded("6");
        tap(goods.findViewById(R.id.goods_tv_offer_price));
        idleUntil("order confirmation", () -> {
            // peekNextStartedActivity does not remove the intent, so the wait only sees the next
            // queued start; an earlier unrelated start would keep it waiting.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && next.getComponent() != null
                    && next.getComponent().getClassName().endsWith(".ConfirmOrderActivity");
        });
    }

    private static GoodsActivity loaded(String goodsId) {
        // goods("1", goodsId) opens the detail for that id; the wait below is what makes it
        // usable.
        GoodsActivity goods = goods("1", goodsId);
        RecyclerView rv = goods.findViewById(R.id.goods_rv);
        idleUntil("goods " + goodsId, () -> rv.findViewById(R.id.goods_tv_content) != null);
        return goods;
    }

    private static View itemWithText(View list, String text) {
        View label = viewWithText(list, text);
        // A label that is a direct child of the list is itself the row; otherwise its parent is
        // taken as the row.
        return label.getParent() == list ? label : (View) label.getParent();
    }

    private static String favourites() {
        // The favourites result as JSON text, which the id checks search with quotes.
        return call("favoritesGoodsIds").get("result").toString();
    }

    private static String cart() {
        return call("cartData").toString();
    }

    private static String cartCount() {
        // The server's cart count as a string, for comparison with the badge text.
        return call("cartGoodsCount").getAsJsonObject("result").get("goods_count").getAsString();
    }

    private static int cartRows() {
        JsonElement goods = call("cartData").getAsJsonObject("result").get("cart_goods");
        // Number of entries in the cart's cart_goods array.
        return goods.getAsJsonArray().size();
    }
}
