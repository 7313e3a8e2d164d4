/*
 * State that is active when the new option is selected. Clicking composite, price or filter
 * switches state, and clicking new again only logs.
 */
package com.brivelor.home.module.newsearch.filter;

import android.util.Log;

/**
 * 新品状态
 */
public class SelNew extends AbsSelectState {

    protected void onStateChange(State state) {
        // Clears composite and sets new, but leaves priceSelected unchanged, so a price flag set
        // earlier carries over into this state.
        state.setCompositeSelected(false);
        listener.setCompositeView(state);
        state.setNewSelected(true);
        listener.setNewView(state);
        listener.refresh(state);
    }

    @Override
    protected void onCompositeClick() {
        Log.e(TAG, "新品状态，点击综合，先设置新品为绿色，再设置新品为灰色，刷新页面");
        filterContext.setSelectState(filterContext.selComposite, state);
    }

    @Override
    protected void onNewClick() {
        Log.e(TAG, "新品状态，点击新品不做任何处理");
    }

    @Override
    protected void onPriceClick() {
        Log.e(TAG, "新品状态，点击价格，新品不变，设置价格为绿色，刷新页面");
        // If the price flag is still set from an earlier price selection, the direction flips on
        // the way back to price; for example, up true becomes false. Otherwise the stored
        // direction is kept.
        if (state.isPriceSelected()) {
            state.setPriceUpSelected(!state.isPriceUpSelected());
        }
        filterContext.setSelectState(filterContext.selPrice, state);
    }

    @Override
    protected void onFilterClick() {
        Log.e(TAG, "新品状态，点击筛选，打开筛选的菜单");
        filterContext.setSelectState(filterContext.selFilter,state);
    }
}
