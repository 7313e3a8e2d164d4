/*
 * Tests the voucher and favourites screens against the server, with the demo account logged in
 * before each test. The voucher screen must show three tab titles with their counts, and the third
 * tab must show its own voucher. An expired token must turn the favourites screen into its
 * load-error page. Favourites load 10 rows and then 12 after a scroll to the end. In edit mode,
 * one favourite is deleted, and then a select-all deletes the loaded page, which leaves a single
 * favourite both on screen and on the server.
 */
package com.brivelor.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brivelor.baselib.util.SharedPreferenceUtils;
import com.brivelor.mine.module.collect.CollectActivity;
import com.brivelor.mine.module.voucher.VoucherActivity;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class VoucherFavouriteTest extends ShopTestBase {

    @Before
    public void logIn() {
        login();
    }

    private static int rows(RecyclerView list) {
        // Counts only the inner adapter's items. The LRecyclerViewAdapter wrapper adds a
        // refresh-header row and possibly a footer, which getItemCount() would include.
        return ((LRecyclerViewAdapter) list.getAdapter()).getInnerAdapter().getItemCount();
    }

    @Test
    public void vouchersShowTheirThreeTabsWithCounts() {
        Activity vouchers = start(VoucherActivity.class, new Intent());
        // The tab counts (11, 2, 2) come from the server's seed state set up by freshServer.
        waitFor(vouchers, "未使用(11)|已使用(2)|已过期(2)|");
        waitFor(vouchers, "满1000元可用|");
        ((ViewPager) vouchers.findViewById(R.id.mine_voucher_container)).setCurrentItem(2);
        waitFor(vouchers, "春季优惠券|");
    }

    @Test
    public void favouritesRefusedForAnExpiredSessionShowTheErrorPage() {
        // The token is saved before the screen starts, so the screen's first favourites request
        // already carries it.
        SharedPreferenceUtils.saveString("user_token", "expired");
        Activity collect = start(CollectActivity.class, new Intent());
        waitFor(collect, collect.getString(R.string.base_load_error));
    }

    @Test
    public void favouritesPageAndAreDeletedInEditMode() {
        Activity collect = start(CollectActivity.class, new Intent());
        LRecyclerView list = collect.findViewById(R.id.collect_rv);
        idleUntil("first page", () -> list.getAdapter() != null && rows(list) == 10);
        // The second page brings 2 more rows, so 10 + 2 = 12 favourites in all.
        scrollToEndUntil("second page", list, () -> rows(list) == 12);

        tap(collect, "编辑");
        tap(collect.findViewById(R.id.collect_tv_confirm));
        // Confirming with nothing selected only toasts "请选择商品", and the list stays as it was.
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        // Row 0 of the wrapper is the refresh header, so position 1 is the first favourite. The
        // scroll and the looper run before this line make sure that row is laid out.
        View first = list.getLayoutManager().findViewByPosition(1);
        // The row's text is kept before the delete, so the wait below can check that it is gone
        // from the list.
        String name = texts(first);
        tap(first);
        assertEquals(View.VISIBLE, first.findViewById(R.id.collect_iv_select).getVisibility());
        tap(collect.findViewById(R.id.collect_tv_confirm));
        // After one delete the server holds 12 − 1 = 11 favourites, yet the list waits for 10
        // rows, since after the delete the screen shows one page of 10.
        idleUntil("deleted", () -> rows(list) == 10 && !texts(list).contains(name));
        // A qty of 20 fetches every remaining favourite in one page, so the size is the server's
        // full count.
        assertEquals(11, call("favoritesGoods", "page", "1", "qty", "20").getAsJsonArray("result").size());

        // The bottom bar's select icon has the same id as each row's icon, so it is looked up
        // inside col_rl_bottom. Tapping it selects all rows.
        tap(collect.findViewById(R.id.col_rl_bottom).findViewById(R.id.collect_iv_select));
        tap(collect.findViewById(R.id.collect_tv_confirm));
        // select-all takes the loaded page only
        idleUntil("the rest", () -> rows(list) == 1);
        // The 10 loaded rows are deleted from the 11, which leaves 11 − 10 = 1 on the server.
        assertEquals(1, call("favoritesGoods", "page", "1", "qty", "20").getAsJsonArray("result").size());
    }
}
