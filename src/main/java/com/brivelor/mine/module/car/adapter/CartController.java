/*
 * Holds one ICarState and runs its display() on show(); setState must come first, or show() throws
 * NullPointerException.
 */
package com.brivelor.mine.module.car.adapter;

/**
 * 购物车的switch
 */

public class CartController {
    private ICarState state;

    public void setState(ICarState state) {
        this.state = state;
    }

    /**
     * 根据isEdit状态 适配shopping的显示
     */
    public void show() {
        state.display();
    }

}
