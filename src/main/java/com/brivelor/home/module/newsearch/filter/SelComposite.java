/*
 * State that is active when the composite option is selected. Clicking new, price or filter hands
 * the same State object to the matching state, and clicking composite again only logs.
 */
package com.brivelor.home.module.newsearch.filter;

import android.util.Log;

/**
 * 复合状态
 */
public class SelComposite extends AbsSelectState {

    /**
     * Marks composite selected and clears new and price, then repaints all three buttons before a
     * single refresh. filterSelected and the price direction are left as they were.
     */
    protected void onStateChange(State state) {
        state.setCompositeSelected(true);
        listener.setCompositeView(state);
        state.setNewSelected(false);
        state.setPriceSelected(false);
        listener.setNewView(state);
        listener.setPriceView(state);
        listener.refresh(state);
    }

    @Override
    protected void onCompositeClick() {
        Log.e(TAG, "综合状态，点击综合不做任何处理");
    }

    @Override
    protected void onNewClick() {
        Log.e(TAG, "综合状态，点击新品，先设置新品为绿色，再设置综合为灰色，刷新页面");
        filterContext.setSelectState(filterContext.selNew, state);
    }

    @Override
    protected void onPriceClick() {
        Log.e(TAG, "综合状态，点击价格，综合设灰，设置价格为绿色（上或者下），刷新页面");
        filterContext.setSelectState(filterContext.selPrice, state);
    }

    @Override
    protected void onFilterClick() {
        Log.e(TAG, "综合状态，点击筛选，打开筛选的菜单");
        filterContext.setSelectState(filterContext.selFilter, state);
    }

}
