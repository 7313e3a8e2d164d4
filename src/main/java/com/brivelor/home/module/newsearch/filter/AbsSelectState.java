/*
 * Base for the filter bar's states. Each subclass reacts to the four button clicks, usually by
 * asking the shared FilterContext to switch state, and repaints the buttons through the listener
 * when it becomes current.
 */
package com.brivelor.home.module.newsearch.filter;

public abstract class AbsSelectState {

    protected final String TAG = getClass().getSimpleName();
    protected FilterContext filterContext; // 上下文
    protected IChangeViewListener listener;
    protected State state;

    public FilterContext getFilterContext() {
        return filterContext;
    }

    public void setFilterContext(FilterContext filterContext, IChangeViewListener listener, State state) {
        this.filterContext = filterContext;
        this.listener = listener;
        this.state = state;

        // With no listener the context and state are still stored but onStateChange is skipped,
        // because subclasses call the listener without a null check.
        if (listener != null) onStateChange(state);
    }

    /**
     * 状态改变，改变view的状态，是否要刷新界面
     */
    protected abstract void onStateChange(State state);

    protected abstract void onCompositeClick();

    protected abstract void onNewClick();

    protected abstract void onPriceClick();

    protected abstract void onFilterClick();

}
