/*
 * Robolectric tests that open the home screens against the stub server and check their rules and
 * error paths: a far category tab, an unknown goods id, goods with no reviews, brand and all-brand
 * goods lists, the search history store, a search with an unset parameter, and an inner category
 * screen with nothing to show. Each test starts a screen with the base class's start and then
 * waits with idleUntil or waitText while the main looper runs, since the screens fill in only
 * after the server answers.
 */
package com.brivelor.home;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.brivelor.baselib.bean.GoodsMsg;
import com.brivelor.baselib.load.callback.Callback;
import com.brivelor.baselib.util.SharedPreferenceUtils;
import com.brivelor.home.bean.NewSearchBrand;
import com.brivelor.home.module.classify.ClassifyInnerActivity;
import com.brivelor.home.module.classify.GoodsListActivity;
import com.brivelor.home.module.goods.GoodsActivity;
import com.brivelor.home.module.newsearch.SearchActivity;
import com.brivelor.home.presenter.INewSearch;
import com.brivelor.home.presenter.impl.NewSearchPresenter;
import com.brivelor.ifcoo.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Rules and error paths the home jobs rest on.
 */
public class HomeRulesTest extends HomeTestBase {

    @Test
    public void farCategoryTabTappedDirectlyLoadsItsGoods() {
        // A null intent opens the main screen as a launch would; the category tabs appear only
        // once the server has answered, so the tab text is awaited before the tap.
        MainActivity main = start(MainActivity.class, null);
        waitText(root(main), "Vintage");
        tap(viewWithText(root(main), "Vintage"));
        waitText(root(main), "1920 Atelier 中古凯莉手袋");
    }

    @Test
    public void unknownGoodsShowsServerMessageAndErrorPage() {
        // Goods id 999 is unknown to the stub server; the test expects the server's message as a
        // toast and the retry text of the error page.
        GoodsActivity goods = goods("1", "999");
        idleUntil("toast", () -> "商品不存在".equals(ShadowToast.getTextOfLatestToast()));
        waitText(root(goods), "加载失败，点击重试");
    }

    @Test
    public void goodsWithoutReviewsSaysSo() {
        GoodsActivity goods = goods("1", "2");
        waitText(root(goods), "Aurelle Aurelle 迷你单肩包");
        // The test opens the third child of the title tab row as the reviews tab; for goods 2 the
        // empty-reviews view must become visible.
        tap(((ViewGroup) goods.findViewById(R.id.tab_view_title)).getChildAt(2));
        idleUntil("no reviews", () -> goods.findViewById(R.id.goods_evaluation_none).getVisibility() == View.VISIBLE);
    }

    @Test
    public void brandListUsesBrandGoodsAndAllListsEveryBrand() {
        GoodsListActivity brand = start(GoodsListActivity.class, list("9", "Veritto"));
        waitText(root(brand), "Veritto 压纹手提包");
        // Goods names carry a space between brand and name, so filtering on a space keeps the
        // names and drops texts such as prices; each kept name must start with the brand.
        assertTrue(texts(root(brand)).stream().filter(t -> t.contains(" ")).allMatch(t -> t.startsWith("Veritto")));
        // A list opened for one brand hides the brand filter row.
        assertEquals(View.GONE, brand.findViewById(R.id.home_ll_brand).getVisibility());

        // Brand id 0 with the title 全部 lists goods of every brand, so names of two brands both
        // show.
        GoodsListActivity all = start(GoodsListActivity.class, list("0", "全部"));
        waitText(root(all), "Aurelle 经典手提包");
        assertTrue(texts(root(all)).contains("Belmonte 托特手提包"));
    }

    @Test
    public void searchHistoryPutsRepeatedKeyFirstAndClears() {
        SearchActivity search = start(SearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
        search.showResultWithKey("腕表");
        search.showResultWithKey("连衣裙");
        search.showResultWithKey(" 腕表 ");
        // Keys are stored as one string, each followed by --#2#; after 腕表, 连衣裙 and " 腕表 ", the
        // trimmed repeat moves to the front and is not stored twice.
        assertEquals("腕表--#2#连衣裙--#2#", SharedPreferenceUtils.getString("search_key_word", ""));
        // Back from the result view shows the history chips, newest key first.
        search.onBackPressed();
        View history = search.findViewById(R.id.search_fl_history);
        assertEquals("腕表", texts(history).get(0));

        tap(search.findViewById(R.id.search_tv_clear));
        assertEquals("", SharedPreferenceUtils.getString("search_key_word", ""));
        assertTrue(texts(history).isEmpty());
    }

    @Test
    public void searchLeavesOutUnsetParameters() {
        // A one-element array lets the anonymous view write the answer that the lambda below
        // reads, since captured locals must be effectively final.
        final String[] amount = new String[1];
        INewSearch.ISearchView view = new INewSearch.ISearchView() {
            public void showFailure(Class<? extends Callback> callbackClass) { amount[0] = "failure"; }
            public void showHotSearch(String[] strings) { }
            public void showResult(List<GoodsMsg> goods, List<NewSearchBrand> brands, String logo, String count) {
                amount[0] = count;
            }
        };
        Map<String, String> params = new HashMap<>();
        // A key mapped to null is an unset parameter; a failure would set "failure", so the
        // expected "0" shows the search answered with that key left out.
        params.put("keywords", null);
        params.put("page", "1");
        new NewSearchPresenter(RuntimeEnvironment.getApplication(), view, null).searchByKey(params);
        idleUntil("answer", () -> amount[0] != null);
        assertEquals("0", amount[0]);
    }

    @Test
    public void innerTabsWithoutCategoriesClose() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassifyInnerActivity.class).putExtra("classId", "1");
        // Class 1 has no inner categories, so the screen is expected to be finishing right after
        // start.
        assertTrue(start(ClassifyInnerActivity.class, intent).isFinishing());
    }

    /**
     * Builds a goods-list intent that is not a search entry, for class 0, with the given brand id
     * and title.
     */
    private static Intent list(String brandId, String title) {
        return new Intent(RuntimeEnvironment.getApplication(), GoodsListActivity.class)
                .putExtra("search_entry_tag", false).putExtra("classId", "0")
                .putExtra("brandId", brandId).putExtra("search_title", title);
    }
}
