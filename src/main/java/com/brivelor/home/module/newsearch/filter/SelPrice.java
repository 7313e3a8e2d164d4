/*
 * State that is active when price is selected. Clicking price again flips the sort direction while
 * staying in this state, and the other buttons switch state.
 */
package com.brivelor.home.module.newsearch.filter;

import android.util.Log;

/**
 * 价格状态
 */
public class SelPrice extends AbsSelectState {

    @Override
    protected void onStateChange(State state) {
        // Leaves newSelected unchanged, so after switching from SelNew both new and price can be
        // flagged at once.
        state.setCompositeSelected(false);
        listener.setCompositeView(state);
        state.setPriceSelected(true);
        listener.setPriceView(state);
        listener.refresh(state);
    }

    @Override
    protected void onCompositeClick() {
        Log.e(TAG, "价格状态，点击综合，价格置灰，设置综合为绿色，刷新页面");
        filterContext.setSelectState(filterContext.selComposite, state);
    }

    @Override
    protected void onNewClick() {
        Log.e(TAG, "价格状态，点击新品，设置新品为绿色（已经为绿色则不刷新），价格不变，刷新页面");
        filterContext.setSelectState(filterContext.selNew, state);
    }

    @Override
    protected void onPriceClick() {
        // Flips first, then reruns onStateChange directly rather than through FilterContext, since
        // the current state stays the same. For example, false becomes true and the price button
        // repaints.
        state.setPriceUpSelected(!state.isPriceUpSelected());
        onStateChange(state); // 状态不变化，价格修改UI且看其他是否要改动，比如是否要刷新
        Log.e(TAG, "价格状态，点击价格，变为上或者下绿色，刷新页面");
    }

    @Override
    protected void onFilterClick() {
        Log.e(TAG, "价格状态，点击筛选，打开筛选的菜单");
        filterContext.setSelectState(filterContext.selFilter,state);
    }
}
