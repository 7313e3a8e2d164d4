/*
 * Mutable set of flags describing which filter buttons are selected and which way price is sorted.
 * One instance is passed from state to state and read by the listener when repainting. The flags
 * are not kept mutually exclusive.
 */
package com.brivelor.home.module.newsearch.filter;

/**
 * 搜索状态
 * 1.综合：综合绿，最新黑，价格黑，
 * 2.最新：综合黑，最新绿，价格黑，
 * 3.价格：综合黑，最新黑，价格绿，上下分
 */
public class State {

    private boolean compositeSelected;
    private boolean newSelected;
    private boolean priceSelected;
    private boolean priceUpSelected;
    /**
     * Among the states shown, only SelFilter sets this flag.
     */
    private boolean filterSelected;

    /**
     * Resets to the default: composite selected, all other flags false, and price direction not
     * up. Without this call every flag starts false, as Java booleans default to false.
     */
    public void init() {
        compositeSelected = true;
        newSelected = false;
        priceSelected = false;
        priceUpSelected = false;
        filterSelected = false;
    }

    public boolean isCompositeSelected() {
        return compositeSelected;
    }

    public void setCompositeSelected(boolean compositeSelected) {
        this.compositeSelected = compositeSelected;
    }

    public boolean isNewSelected() {
        return newSelected;
    }

    public void setNewSelected(boolean newSelected) {
        this.newSelected = newSelected;
    }

    public boolean isPriceSelected() {
        return priceSelected;
    }

    public void setPriceSelected(boolean priceSelected) {
        this.priceSelected = priceSelected;
    }

    public boolean isPriceUpSelected() {
        return priceUpSelected;
    }

    public void setPriceUpSelected(boolean priceUpSelected) {
        this.priceUpSelected = priceUpSelected;
    }

    public boolean isFilterSelected() {
        return filterSelected;
    }

    public void setFilterSelected(boolean filterSelected) {
        this.filterSelected = filterSelected;
    }
}
