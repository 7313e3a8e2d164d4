/*
 * Holds the current select state and forwards each click to it, so the same button acts
 * differently depending on which state is active. The four state objects are created once per
 * context and reused. The listener must be set before setSelectState, or the new state will not
 * repaint.
 */
package com.brivelor.home.module.newsearch.filter;

public class FilterContext {

    private IChangeViewListener listener;

    public void setChangerViewListener(IChangeViewListener listener) {
        this.listener = listener;
    }

    // 状态
    private AbsSelectState selectState;

    public AbsSelectState getSelectState() {
        return selectState;
    }

    public void setSelectState(AbsSelectState selectState, State state) {
        this.selectState = selectState;
        this.selectState.setFilterContext(this, listener, state);
    }

    // 拥有四种状态
    public final AbsSelectState selComposite = new SelComposite(); // 综合
    public final AbsSelectState selNew = new SelNew(); // 最新
    public final AbsSelectState selPrice = new SelPrice(); // 价格
    public final AbsSelectState selFilter = new SelFilter(); // 筛选

    /**
     * setSelectState must have been called first; otherwise selectState is null and each click
     * method throws NullPointerException.
     */
    public void onCompositeClick() {
        selectState.onCompositeClick();
    }

    public void onNewClick() {
        selectState.onNewClick();
    }

    public void onPriceClick() {
        selectState.onPriceClick();
    }

    public void onFilterClick() {
        selectState.onFilterClick();
    }
}
