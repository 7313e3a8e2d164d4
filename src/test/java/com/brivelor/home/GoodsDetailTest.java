/*
 * Walks the goods detail screen against the test server: the rows of the detail list, the spec
 * dialog, the recommendations and their see-more screen, the share sheet, the reviews tab with its
 * filters and paging, the line under the title tabs, translation of the description, and goods
 * taken off the shelf. Prices are matched with the unit symbol, which each test saves in
 * preferences before the screen starts.
 */
package com.brivelor.home;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivelor.baselib.util.SharedPreferenceUtils;
import com.brivelor.home.module.goods.GoodsActivity;
import com.brivelor.home.module.goods.RecomActivity;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The goods detail: images, price and spec row, recommendations, reviews, translation, off shelf.
 */
public class GoodsDetailTest extends HomeTestBase {

    @Before
    public void unit() {
        // saved by the main screen at start
        SharedPreferenceUtils.saveString("unit", "¥");
    }

    @Test
    public void showsImagesPriceSpecRowAndRecommendations() {
        GoodsActivity goods = goods("2", "14");
        RecyclerView rv = goods.findViewById(R.id.goods_rv);
        // Waiting for the price means the detail response has been bound to the list.
        waitText(rv, "¥3840.00");
        assertTrue(texts(rv).containsAll(Arrays.asList("Gianfort Gianfort 细跟高跟鞋", "¥4800.00", "选择 尺码/颜色")));
        // header, info, description, spec row, the shoes' size guide and one goods image, recommendations
        assertEquals(7, rv.getAdapter().getItemCount());

        tap((View) rv.findViewById(R.id.goods_tv_sort).getParent());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).containsAll(Arrays.asList("EU 36", "黑色", "红色")));
        ShadowDialog.getLatestDialog().dismiss();

        // images loading above the last row may push it down again: keep it in view
        idleUntil("recommendations", () -> {
            // Position 6 is the last of the seven rows; scrolling again on every check keeps it in
            // view while images above it load.
            rv.scrollToPosition(6);
            return texts(rv).contains("Lumiere 休闲运动鞋");
        });
        // Tapping the best-seller tab reloads the recommendation row with other goods.
        tap(viewWithText(rv, "热销推荐"));
        // the best sellers of the catalogue
        waitText(rv, "Castellan 商务公文包");
        assertTrue(viewWithText(rv, "热销推荐").isSelected());
        tap(viewWithText(rv, "查看更多"));
        Intent more = started("RecomActivity");
        // The default is true, so the check passes only if the intent really carries false.
        assertFalse(more.getBooleanExtra("recom_entry_tag", true));
        RecomActivity recom = start(RecomActivity.class, more);
        waitText(root(recom), "热销推荐");
        waitText(root(recom), "Gianfort 细跟高跟鞋");
    }

    @Test
    public void shareHandsTheGoodsToTheShareSheetAndSaysTheOutcome() {
        GoodsActivity goods = goods("1", "1");
        waitText(root(goods), "¥9800.00");
        tap(goods.findViewById(com.brivelor.baselib.R.id.right_image));
        Intent chooser = shadowOf(goods).getNextStartedActivity();
        // Other activities may be started first; getNextStartedActivity removes each intent, so
        // the loop drains them until it reaches the chooser.
        while (!Intent.ACTION_CHOOSER.equals(chooser.getAction())) {
            chooser = shadowOf(goods).getNextStartedActivity();
        }
        // The chooser wraps the actual send intent with the goods' subject and text.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Aurelle 经典手提包", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("goods_id=1"));
        // the user picks an app in the sheet
        goods.sendBroadcast(new Intent(goods.getPackageName() + ".SHARE_APP_CHOSEN").setPackage(goods.getPackageName()));
        idleUntil("share result", () -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void reviewsFilterAndPage() {
        GoodsActivity goods = goods("1", "1");
        waitText(root(goods), "¥9800.00");
        ViewGroup tabs = goods.findViewById(R.id.tab_view_title);
        // Tab 2 is the reviews tab, as the visible evaluation view confirms.
        tap(tabs.getChildAt(2));
        assertEquals(View.VISIBLE, goods.findViewById(R.id.goods_evaluation).getVisibility());
        waitText(root(goods), "全部 14");
        // 71% is 10 good reviews of 14: 10 / 14 = 0.714.
        assertTrue(texts(root(goods)).containsAll(Arrays.asList("71%", "好评 10", "中评 2", "差评 2")));
        RecyclerView reviews = goods.findViewById(R.id.goods_evaluation_rv);
        // comments and the footer row
        idleUntil("first page", () -> rows(reviews) == 11);
        // Scrolling to the end loads the rest: 14 comments plus the footer make 15 rows.
        scrollToEndUntil("second page", reviews, () -> rows(reviews) == 15);

        tap(goods.findViewById(R.id.goods_evaluation_favorable_comment));
        // 10 good reviews plus the footer give 11 rows.
        idleUntil("good reviews", () -> rows(reviews) == 11);
        tap(goods.findViewById(R.id.goods_evaluation_bad_review));
        // 2 bad reviews plus the footer give 3 rows.
        idleUntil("bad reviews", () -> rows(reviews) == 3);
        assertTrue(goods.findViewById(R.id.goods_evaluation_bad_review).isSelected());
    }

    @Test
    public void theTitleLineStaysUnderTheChosenTabThroughLayouts() {
        GoodsActivity goods = goods("1", "1");
        waitText(root(goods), "¥9800.00");
        ViewGroup tabs = goods.findViewById(R.id.tab_view_title);
        tap(tabs.getChildAt(2));
        // Idling 500 ms lets the line's move under the tab finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // a wider title, as on a turned screen
        tabs.getLayoutParams().width = tabs.getWidth() * 2;
        tabs.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        // Child 3 is the line; its centre must match the chosen tab's centre after the new layout.
        assertEquals(centre(tabs.getChildAt(2)), centre(tabs.getChildAt(3)));
        tap(tabs.getChildAt(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(centre(tabs.getChildAt(0)), centre(tabs.getChildAt(3)));
    }

    private static int centre(View v) {
        // Integer centre of the view's horizontal span: left 10 and right 25 give 17.
        return (v.getLeft() + v.getRight()) / 2;
    }

    @Test
    public void translatesDescriptionAndBack() {
        GoodsActivity goods = goods("1", "1");
        RecyclerView rv = goods.findViewById(R.id.goods_rv);
        waitText(rv, "¥9800.00");
        // The English text is kept so that translating back can be compared with it exactly.
        String english = ((TextView) rv.findViewById(R.id.goods_tv_content)).getText().toString();
        assertTrue(english.startsWith("Crafted in Italy"));

        tap(goods.findViewById(R.id.goods_ll_translate));
        idleUntil("Chinese", () -> ((TextView) rv.findViewById(R.id.goods_tv_content)).getText().toString().contains("意大利"));
        // The translate icon is selected while the Chinese text is shown.
        assertTrue(goods.findViewById(R.id.goods_iv_translate).isSelected());
        tap(goods.findViewById(R.id.goods_ll_translate));
        idleUntil("English again", () -> english.equals(((TextView) rv.findViewById(R.id.goods_tv_content)).getText().toString()));
        assertFalse(goods.findViewById(R.id.goods_iv_translate).isSelected());
    }

    @Test
    public void offShelfGoodsSaysSoAndCloses() {
        GoodsActivity goods = goods("1", "13");
        // Goods "13" is off the shelf on the test server; the screen shows the toast and then
        // finishes.
        idleUntil("toast", () -> "该商品已下架".equals(ShadowToast.getTextOfLatestToast()));
        idleUntil("closed", goods::isFinishing);
    }

    private static int rows(RecyclerView rv) {
        // The inner adapter's count includes the footer row the reviews list adds, so each count
        // is the number of comments plus one.
        return ((LRecyclerViewAdapter) rv.getAdapter()).getInnerAdapter().getItemCount();
    }
}
