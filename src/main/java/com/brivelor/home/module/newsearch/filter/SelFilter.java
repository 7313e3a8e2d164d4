/*
 * State for the open filter menu. It only sets the filter flag and repaints that button, without
 * calling refresh.
 */
package com.brivelor.home.module.newsearch.filter;

import android.util.Log;

/**
 * 筛选状态
 */
public class SelFilter extends AbsSelectState {

    @Override
    protected void onStateChange(State state) {
        state.setFilterSelected(true);
        listener.setFilterView(state);
    }

    @Override
    protected void onCompositeClick() {
        Log.e(TAG, "点选不到按钮1");
    }

    @Override
    protected void onNewClick() {
        Log.e(TAG, "点选不到按钮2");
    }

    @Override
    protected void onPriceClick() {
        Log.e(TAG, "点选不到按钮3");
    }

    @Override
    protected void onFilterClick() {
        Log.e(TAG, "点选不到按钮4");
        // Setting selFilter again reruns onStateChange on the same State object, so the filter
        // button is repainted.
        filterContext.setSelectState(filterContext.selFilter,state);
    }

}
