/*
 * Drives order 102 from its detail screen to the pay screen, checks the amounts and the default
 * WeChat choice, then tries WeChat and Alipay in turn. Both attempts only toast "支付取消", the pay
 * screen stays open, and the server still reports the order's state as "10". A second test shows
 * that the pay screen finishes at start both with only an order id and with an order id, the
 * "confirm" tag and a BuyInfo.
 */
package com.brivelor.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brivelor.baselib.bean.BuyInfo;
import com.brivelor.baselib.util.MD5Utils;
import com.brivelor.ifcoo.wxapi.WXPayEntryActivity;
import com.brivelor.mine.module.order.OrderActivity;
import com.brivelor.mine.module.order.OrderDetailActivity;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PaymentTest extends ShopTestBase {

    private String state() {
        // Reads the server's current state for order 102 from result.order_info.order_state, so
        // the test checks the server's record and not only what the screen shows.
        return call("showOrder", "order_id", "102").getAsJsonObject("result")
                .getAsJsonObject("order_info").get("order_state").getAsString();
    }

    @Test
    public void theOrdersAmountsShowAndNeitherWayOfPayingPaysIt() {
        login();
        Activity detail = start(OrderDetailActivity.class, new Intent().putExtra("order_id", "102"));
        // texts() puts '|' after each view's text, so "付款|" matches a view whose text ends in 付款.
        waitFor(detail, "付款|");
        tap(detail, "付款");
        Activity pay = startNext(OrderActivity.class);
        waitFor(pay, "合计：¥2778.00");
        assertEquals("2778.00", ((TextView) pay.findViewById(R.id.order_tv_subtotal_price)).getText().toString());
        assertEquals("0.00", ((TextView) pay.findViewById(R.id.order_tv_carriage_price)).getText().toString());
        assertEquals(2, ((RecyclerView) pay.findViewById(R.id.order_goods_rv)).getAdapter().getItemCount());
        assertTrue(pay.findViewById(R.id.order_iv_wx_select).isSelected());

        tap(pay.findViewById(R.id.order_tv_pay));
        // startNext fails unless the WeChat tap asked for WXPayEntryActivity. The cancel toast is
        // checked only after that activity has run.
        startNext(WXPayEntryActivity.class);
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());

        tap(pay.findViewById(R.id.order_rl_alipay));
        assertTrue(pay.findViewById(R.id.order_iv_alipay_select).isSelected());
        assertFalse(pay.findViewById(R.id.order_iv_wx_select).isSelected());
        // tap() runs the main looper only once, so the Alipay toast can come later. The count
        // taken before the tap lets the wait ignore the earlier WeChat toast.
        int toasts = ShadowToast.shownToastCount();
        tap(pay.findViewById(R.id.order_tv_pay));
        idleUntil("Alipay's answer", () -> ShadowToast.shownToastCount() > toasts);
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
        assertEquals("10", state());
    }

    @Test
    public void thePayScreenClosesWithoutItsOrderOrItsAddress() {
        login();
        assertTrue(start(OrderActivity.class, new Intent().putExtra("order_id", "102")).isFinishing());
        // The BuyInfo is the server's buy-now step answer: one item of goods 1, class 1011, empty
        // colour and size, with the user id as the MD5 of the demo phone.
        BuyInfo info = new Gson().fromJson(call("step", "user_unionid", MD5Utils.encrypt(AccountSteps.DEMO_PHONE), "is_buy_now", "1",
                "goods_id", "1", "class_id", "1011", "buy_goods_num", "1", "color_value", "", "size_value", "").get("result"), BuyInfo.class);
        assertTrue(start(OrderActivity.class, new Intent().putExtra("order_id", "102").putExtra("order_entry_tag", "confirm")
                .putExtra("order_info", info)).isFinishing());
    }
}
