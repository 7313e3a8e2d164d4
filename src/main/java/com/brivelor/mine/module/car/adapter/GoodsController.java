/*
 * Passes each row action (select, quantity step, spec tap, item tap) to the IGoodsState set last.
 * The adapter sets GoodsValidityState or GoodsExpiryState in onBindViewHolder, and any call before
 * setState throws NullPointerException.
 */
package com.brivelor.mine.module.car.adapter;

import android.util.SparseArray;

/**
 * 管理购物车中选中条目是否跳转/选中/各种逻辑
 */

public class GoodsController {
    private IGoodsState state;

    public void setState(IGoodsState state) {
        this.state = state;
    }

    /**
     * 单选
     *
     * @param isEdit
     * @param pos
     * @param posList
     */
    public SparseArray<Boolean> select(boolean isEdit, int pos, SparseArray<Boolean> posList) {
        // Both states return the same posList they were given, changed in place.
        return state.select(isEdit, pos, posList);
    }

    /**
     * 数量减
     */
    public void numSub() {
        state.numSub();
    }

    /**
     * 数量加
     */
    public void numPlus() {
        state.numPlus();
    }

    /**
     * 点击规格
     */
    public void clickSizeColor(int pos) {
        state.clickSizeColor(pos);
    }

    /**
     * 选择跳转逻辑
     */
    public void display() {
        state.display();
    }
}
