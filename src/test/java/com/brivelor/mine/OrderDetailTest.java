/*
 * Checks the order detail screen for unpaid orders: the countdown, cancelling and then deleting
 * order 102, and deleting an order whose payment time has run out. A login runs before each test,
 * and every state change is confirmed by reading the order back from the server with call.
 */
package com.brivelor.mine;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.brivelor.baselib.util.MD5Utils;
import com.brivelor.mine.module.order.OrderDetailActivity;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class OrderDetailTest extends ShopTestBase {

    @Before
    public void logIn() {
        login();
    }

    private static Activity detail(String orderId) {
        return start(OrderDetailActivity.class, new Intent().putExtra("order_id", orderId));
    }

    @Test
    public void anUnpaidOrderCountsDownIsCancelledAndThenDeleted() {
        Activity unpaid = detail("102");
        waitFor(unpaid, "待付款|剩余支付时间：|");
        TextView time = unpaid.findViewById(R.id.order_time);
        // The remaining time reads as twenty-some minutes and some seconds, and the test waits for
        // the text to change to show that it counts down.
        assertTrue(time.getText().toString(), time.getText().toString().matches("2\\d分\\d+秒"));
        String before = time.getText().toString();
        idleUntil("a second less", () -> !time.getText().toString().equals(before));
        assertTrue(texts(unpaid), texts(unpaid).contains("合计：¥2778.00|取消订单|付款|"));

        tap(unpaid, "取消订单");
        AccountSteps.confirmDialog();
        idleUntil("cancelled", unpaid::isFinishing);
        // Cancelling sets the order's order_state to 0 on the server.
        assertEquals("0", call("showOrder", "order_id", "102").getAsJsonObject("result")
                .getAsJsonObject("order_info").get("order_state").getAsString());

        Activity cancelled = detail("102");
        waitFor(cancelled, "已取消|");
        tap(cancelled, "删除订单");
        idleUntil("deleted", cancelled::isFinishing);
        // Once the order is deleted, the server answers with the not-found msg instead of a
        // result.
        assertEquals("订单不存在", call("showOrder", "order_id", "102").get("msg").getAsString());
    }

    @Test
    public void anUnpaidOrderWhoseTimeIsUpIsDeletedByItsLeftButton() throws Exception {
        // The payment timeout in the data is cut from 1800 to 2 seconds so that a newly placed
        // order runs out almost at once. The login is repeated against the replaced server.
        useServer(dataWith(json -> json.replace("\"unpaid_timeout_seconds\": 1800", "\"unpaid_timeout_seconds\": 2")));
        login();
        String id = call("cartSubmit", "user_unionid", MD5Utils.encrypt(AccountSteps.DEMO_PHONE), "is_buy_now", "1",
                "goods_id", "1", "class_id", "1011", "buy_goods_num", "1", "color_value", "", "size_value", "",
                "address_id", "1", "payment_code", "android", "express_id", "7").getAsJsonObject("result").get("order_id").getAsString();
        Activity lapsed = detail(id);
        // The screen of the lapsed order offers delete as its button, and the test waits until the
        // server reports state 0 before tapping it.
        waitFor(lapsed, "删除订单|");
        idleUntil("time up", () -> "0".equals(call("showOrder", "order_id", id).getAsJsonObject("result")
                .getAsJsonObject("order_info").get("order_state").getAsString()));
        tap(lapsed, "删除订单");
        idleUntil("deleted", lapsed::isFinishing);
        assertEquals("订单不存在", call("showOrder", "order_id", id).get("msg").getAsString());
    }
}
