/*
 * Robolectric tests of the main screen's home tab against the stub server: the star-style feed and
 * banner, a banner tap opening the share page, a category tab that pages and filters through
 * popups, a category page rebuilt after the pager drops it, a retry after a failed first page, and
 * the watch tab's own brand list. Category lists hold two header rows, the banner and the sort
 * row, before the goods; goodsRows subtracts them, and pick reaches the sort tabs through them.
 * Tests that stop or swap the server call useServer(null) in finally so later tests get the
 * default data back.
 */
package com.brivelor.home;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.brivelor.home.module.bannershare.BannerShareActivity;
import com.brivelor.home.module.home.frag.HomeBagFrag;
import com.brivelor.home.module.home.frag.HomeWatchFrag;
import com.brivelor.ifcoo.ui.activity.MainActivity;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab of the main screen: the star-style feed, a banner, a category tab.
 */
public class HomeTabTest extends HomeTestBase {

    @Test
    public void showsStarStyleFeedFromServer() {
        MainActivity main = start(MainActivity.class, null);
        // This section title comes with the feed, so once it shows, the answer has been drawn.
        waitText(root(main), "本周热卖");
        List<String> texts = texts(root(main));
        assertTrue(texts.containsAll(Arrays.asList("明星同款", "箱包", "Vintage", "Aurelle 经典手提包", "¥9800.00", "¥12800.00")));
        // The banner's own pager holds the slides; three pages are expected from its adapter.
        ViewPager slides = find(root(main), v -> v instanceof ViewPager && v.getParent() instanceof Banner);
        assertEquals(3, slides.getAdapter().getCount());
    }

    @Test
    public void bannerOpensSharePage() throws IOException {
        // a slide picture whose address has its own query
        useServer(dataWith(json -> json.replace("\"image\": \"/static/ad0_0.png\"", "\"image\": \"/static/ad0_0.png?w=640&v=2\"")));
        // The finally restores the default answers even when an assertion fails.
        try {
            MainActivity main = start(MainActivity.class, null);
            // The test waits for a clickable child of a pager, so that it taps a slide that is
            // already bound.
            idleUntil("banner", () -> find(root(main), v -> v.getParent() instanceof ViewPager && v.hasOnClickListeners()) != null);
            View slide = find(root(main), v -> v.getParent() instanceof ViewPager && v.hasOnClickListeners());
            slide.performClick();
            // started drains every started intent and keeps the last BannerShareActivity, so
            // earlier starts are not mistaken for it.
            Intent share = started("BannerShareActivity");
            assertEquals("101", share.getStringExtra("banner_article_id"));

            BannerShareActivity page = start(BannerShareActivity.class, share);
            assertTrue(texts(root(page)).contains("首页精选 · 本季新品"));
            WebView web = find(root(page), v -> v instanceof WebView);
            assertTrue(shadowOf(web).getLastLoadedUrl().contains("is_app=y&article_id=101"));
            // The extra must come back whole as the ad_url parameter after URI decoding; an
            // unencoded & inside it would cut the value short.
            assertEquals(share.getStringExtra("banner_ad_url"), Uri.parse(shadowOf(web).getLastLoadedUrl()).getQueryParameter("ad_url"));
        } finally {
            useServer(null);
        }
    }

    @Test
    public void categoryTabPagesAndFiltersByPriceAndBrand() {
        MainActivity main = start(MainActivity.class, null);
        // The category fragments exist only after the tabs come from the server.
        idleUntil("home tabs", () -> fragment(main, HomeBagFrag.class) != null);
        ((ViewPager) main.findViewById(R.id.vp_home)).setCurrentItem(1);
        RecyclerView list = fragment(main, HomeBagFrag.class).getView().findViewById(R.id.home_rv_others);
        // banner and sort rows, then the goods
        idleUntil("first page", () -> goodsRows(list) == 10);
        scrollToEndUntil("second page", list, () -> goodsRows(list) == 12);

        // The sort row is a header, so the list goes back to the top to have it laid out before
        // its tabs are tapped.
        list.scrollToPosition(0);
        pick(list, R.id.home_ll_price, "1000-2000");
        idleUntil("1000-2000", () -> goodsRows(list) == 1);
        assertTrue(texts(list).contains("Doravin 帆布双肩包"));

        pick(list, R.id.home_ll_price, "全部");
        // Choosing all prices again is expected to show one page, ten rows, not the twelve loaded
        // before.
        idleUntil("all prices", () -> goodsRows(list) == 10);
        // the brand tab tapped while the price popup is still open
        list.findViewById(R.id.home_ll_price).performClick();
        // The brand popup must open and filter even though the price popup is still showing.
        pick(list, R.id.home_ll_brand, "Veritto");
        idleUntil("Veritto", () -> goodsRows(list) == 2);
        assertTrue(texts(list).containsAll(Arrays.asList("Veritto 手提公文包", "Veritto 压纹手提包")));
    }

    @Test
    public void aCategoryPageShowsItsGoodsAgainWhenPagedBackTo() {
        MainActivity main = start(MainActivity.class, null);
        idleUntil("home tabs", () -> fragment(main, HomeBagFrag.class) != null);
        ViewPager pages = main.findViewById(R.id.vp_home);
        // The same fragment instance outlives its view, so this reference is checked below.
        HomeBagFrag bags = fragment(main, HomeBagFrag.class);
        pages.setCurrentItem(1);
        idleUntil("first page", () -> goodsRows(bags.getView().findViewById(R.id.home_rv_others)) == 10);
        // far enough for the pager to let the bags page go (the scroll done, as a device draws it)
        pages.setCurrentItem(9, false);
        // Item 9 lies outside the pager's kept range around item 1, so the bags fragment's view is
        // dropped while the fragment stays.
        idleUntil("bags page let go", () -> bags.getView() == null);
        pages.setCurrentItem(1, false);
        // Paging back rebuilds the view, and the goods must load into the new list, not only into
        // the old one.
        idleUntil("bags page again", () -> bags.getView() != null);
        RecyclerView list = bags.getView().findViewById(R.id.home_rv_others);
        idleUntil("goods again", () -> list.getAdapter() != null && texts(list).contains("Aurelle 经典手提包"));
    }

    @Test
    public void aCategoryWhoseFirstPageFailsOffersARetry() {
        MainActivity main = start(MainActivity.class, null);
        idleUntil("home tabs", () -> fragment(main, HomeBagFrag.class) != null);
        // Stopping the server before the tab opens makes its first page request fail.
        server.stop();
        try {
            ((ViewPager) main.findViewById(R.id.vp_home)).setCurrentItem(1);
            View page = fragment(main, HomeBagFrag.class).getView();
            idleUntil("error page", () -> viewWithText(page, "加载失败，点击重试") != null);
            // The server is back before the retry so the reload succeeds; the parent of the error
            // text is the part that is clicked.
            useServer(null);
            ((View) viewWithText(page, "加载失败，点击重试").getParent()).performClick();
            idleUntil("goods", () -> texts(page).contains("Aurelle 经典手提包"));
        } finally {
            useServer(null);
        }
    }

    @Test
    public void watchTabOffersTheWatchBrands() {
        MainActivity main = start(MainActivity.class, null);
        idleUntil("home tabs", () -> fragment(main, HomeBagFrag.class) != null);
        ((ViewPager) main.findViewById(R.id.vp_home)).setCurrentItem(6);
        // The watch fragment is only looked up once its page has been selected.
        idleUntil("watch tab", () -> fragment(main, HomeWatchFrag.class) != null);
        RecyclerView list = fragment(main, HomeWatchFrag.class).getView().findViewById(R.id.home_rv_others);
        idleUntil("watches", () -> goodsRows(list) == 3);

        pick(list, R.id.home_ll_brand, "Lumiere");
        // The latest popup still holds the brand list after the pick; it offers the watch brands
        // and not a bag brand.
        List<String> offered = texts(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        assertTrue(offered.containsAll(Arrays.asList("Castellan", "Veritto", "Lumiere")));
        assertFalse(offered.contains("Aurelle"));
        idleUntil("Lumiere", () -> goodsRows(list) == 1);
        assertTrue(texts(list).contains("Lumiere 镶钻女表"));
    }

    /**
     * The inner item count minus the banner and sort header rows, so 12 items mean 10 goods.
     */
    private static int goodsRows(RecyclerView list) {
        return ((LRecyclerViewAdapter) list.getAdapter()).getInnerAdapter().getItemCount() - 2;
    }

    /** Opens the sort row's popup and taps the entry with text. */
    private static void pick(RecyclerView list, int sortTab, String text) {
        // The sort row may not be laid out yet after a reload or scroll.
        idleUntil("sort row", () -> list.findViewById(sortTab) != null);
        list.findViewById(sortTab).performClick();
        // Waits for the newest popup to be showing and to hold the entry, since its contents may
        // fill in later.
        idleUntil("popup " + text, () -> {
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup != null && popup.isShowing() && viewWithText(popup.getContentView(), text) != null;
        });
        // An entry that is itself a list item is clicked directly; otherwise its parent is
        // clicked, as the text sits inside an item layout.
        View entry = viewWithText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), text);
        (entry.getParent() instanceof RecyclerView ? entry : (View) entry.getParent()).performClick();
    }
}
