/*
 * Walks the classify tab end to end against the test server's catalogue. The main screen's second
 * bottom-bar item shows the categories, and tapping a category leads to the inner activity on that
 * category's tab. The new-goods tab shows the newest item first, and the all link opens the goods
 * list for the first sub-category, where two taps on the price header flip the order from highest
 * to lowest price first. Activities are started by hand from the intents the app records, so each
 * step checks the intent's extras before the next screen exists.
 */
package com.brivelor.home;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivelor.home.module.classify.ClassifyInnerActivity;
import com.brivelor.home.module.classify.GoodsListActivity;
import com.brivelor.home.module.classify.frag.DynamicClassifyFrag;
import com.brivelor.home.module.classify.frag.NewGoodFrag;
import com.brivelor.ifcoo.ui.activity.MainActivity;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The classify tab: categories, a category's inner tabs, a goods list sorted by price.
 */
public class ClassifyTabTest extends HomeTestBase {

    @Test
    public void showsCategoriesThenInnerTabsThenGoodsByPrice() {
        MainActivity main = start(MainActivity.class, null);
        // Bottom-bar content loads asynchronously, so the tab is clicked only after its text has
        // appeared.
        idleUntil("bottom bar", () -> texts(root(main)).contains("明星同款"));
        ((ViewGroup) main.findViewById(com.brivelor.ifcoo.R.id.main_bar)).getChildAt(1).performClick();
        waitText(root(main), "热门品牌");
        assertTrue(texts(root(main)).containsAll(Arrays.asList("新品", "箱包", "腕表", "配件")));

        ((View) viewWithText(root(main), "箱包").getParent()).performClick();
        // Tapping "箱包" sends classId "1", so the inner activity opens on tab 1, with 新品 as tab 0.
        Intent inner = started("ClassifyInnerActivity");
        assertEquals("1", inner.getStringExtra("classId"));
        ClassifyInnerActivity tabs = start(ClassifyInnerActivity.class, inner);
        assertEquals(1, ((ViewPager) tabs.findViewById(R.id.viewPager)).getCurrentItem());
        waitText(root(tabs), "手提包");
        assertTrue(texts(root(tabs)).containsAll(Arrays.asList("女包", "男包", "单肩包")));

        // the 新品 tab: the newest goods first
        ((ViewPager) tabs.findViewById(R.id.viewPager)).setCurrentItem(0);
        waitText(fragment(tabs, NewGoodFrag.class).getView(), "Belmonte 皮质卡包");
        // The first RecyclerView found in the new-goods fragment, whose child 0 is the top item.
        RecyclerView newest = find(fragment(tabs, NewGoodFrag.class).getView(), v -> v instanceof RecyclerView);
        assertEquals("Belmonte 皮质卡包", ((TextView) newest.getChildAt(0).findViewById(R.id.home_star_name)).getText().toString());
        ((ViewPager) tabs.findViewById(R.id.viewPager)).setCurrentItem(1);

        // The current item was set back to 1 just before, so this is the page for 箱包.
        DynamicClassifyFrag bags = fragment(tabs, DynamicClassifyFrag.class);
        find(bags.getView(), v -> v.getId() == R.id.classify_tv_all).performClick();
        Intent all = started("GoodsListActivity");
        // The all link carries the title of the first sub-category, 女包, not the category name.
        assertEquals("女包", all.getStringExtra("search_title"));

        GoodsListActivity list = start(GoodsListActivity.class, all);
        waitText(root(list), "Aurelle 经典手提包");
        tap(list.findViewById(R.id.home_ll_price));
        // The first tap sorts highest price first and the second lowest first; each wait lasts
        // until the list has been rebound.
        idleUntil("highest price first", () -> names(list).get(0).equals("Veritto 压纹手提包"));
        tap(list.findViewById(R.id.home_ll_price));
        idleUntil("lowest price first", () -> names(list).get(0).equals("Maisonne 水桶单肩包"));
        RecyclerView rv = list.findViewById(R.id.search_rv);
        // The inner adapter counts only the goods, not the wrapper's header and footer rows: seven
        // here.
        assertEquals(7, ((LRecyclerViewAdapter) rv.getAdapter()).getInnerAdapter().getItemCount());
    }

    /** Goods names of the list, top to bottom. */
    private static List<String> names(GoodsListActivity list) {
        RecyclerView rv = list.findViewById(R.id.search_rv);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView name = rv.getChildAt(i).findViewById(R.id.home_star_name);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }
}
