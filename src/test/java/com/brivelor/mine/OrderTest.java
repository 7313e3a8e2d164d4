/*
 * Checks the order list screen: its five state tabs, loading the all tab page by page, the paid
 * tab's rows, and a shipped order's express details and receipt. tab and rows reach into the
 * ViewPager's fragments. They return null and -1 while a fragment has no view yet, so they can be
 * polled before the page exists without throwing.
 */
package com.brivelor.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brivelor.mine.adapter.OrderFragAdapter;
import com.brivelor.mine.module.order.ExpressActivity;
import com.brivelor.mine.module.order.OrderListActivity;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class OrderTest extends ShopTestBase {

    private Activity list;

    @Before
    public void logIn() {
        login();
    }

    /**
     * Takes the fragment at position i from the pager's adapter and returns its list, or null
     * before its view is created.
     */
    private LRecyclerView tab(int i) {
        View page = ((OrderFragAdapter) ((ViewPager) list.findViewById(R.id.my_order_vp)).getAdapter()).getItem(i).getView();
        return page == null ? null : page.findViewById(R.id.mRecyclerView);
    }

    private int rows(int tab) {
        return tab(tab) == null ? -1 : ((LRecyclerViewAdapter) tab(tab).getAdapter()).getInnerAdapter().getItemCount();
    }

    @Test
    public void eachStatesTabListsItsOrdersPageByPage() {
        list = start(OrderListActivity.class, new Intent());
        waitFor(list, "全部|待付款|待发货|待收货|完成|");
        // The first page loads 10 orders. Scrolling to the end loads the remaining 2, making 12,
        // and a further scroll shows the no-more footer without adding rows.
        idleUntil("first page", () -> rows(0) == 10);
        scrollToEndUntil("second page", tab(0), () -> rows(0) == 12);
        scrollToEndUntil("the end", tab(0), () -> texts(tab(0)).contains("没有更多了"));
        assertEquals(12, rows(0));

        ((ViewPager) list.findViewById(R.id.my_order_vp)).setCurrentItem(2);
        // The paid tab at index 2 holds 2 orders, and its rows offer an ID-card upload.
        idleUntil("paid orders", () -> rows(2) == 2);
        idleUntil("rows shown", () -> texts(tab(2)).contains("已付款"));
        assertTrue(texts(tab(2)), texts(tab(2)).contains("上传身份证|"));
    }

    @Test
    public void aShippedOrderShowsItsExpressAndIsReceived() {
        // order_tag 3 opens the list on the shipped tab.
        list = start(OrderListActivity.class, new Intent().putExtra("order_tag", 3));
        idleUntil("shipped orders", () -> rows(3) == 2);
        idleUntil("rows shown", () -> tab(3).getChildCount() > 2);
        // The first order is taken from position 1 of the list's layout.
        View first = tab(3).getLayoutManager().findViewByPosition(1);
        assertEquals("已发货", ((TextView) first.findViewById(R.id.order_tv_state)).getText().toString());

        // Tapping the bottom area opens the express screen, which shows one package and its
        // tracking number.
        tap(first.findViewById(R.id.order_rl_bottom));
        Activity express = startNext(ExpressActivity.class);
        waitFor(express, "共1个包裹|");
        assertTrue(texts(express), texts(express).contains("：SF14000001"));
        assertTrue(texts(express).contains("已发货|"));

        String orderNum = ((TextView) first.findViewById(R.id.order_tv_order_num)).getText().toString();
        // Confirming receipt drops the shipped tab from 2 rows to 1, and the server then lists an
        // order in state 60 first.
        tap(first.findViewById(R.id.order_tv_pay));
        AccountSteps.confirmDialog();
        idleUntil("received", () -> rows(3) == 1);
        assertTrue(!texts(tab(3)).contains(orderNum));
        assertEquals("60", call("orderList", "page", "1", "qty", "10", "order_state", "60").getAsJsonArray("result")
                .get(0).getAsJsonObject().get("order_state").getAsString());
    }
}
