/*
 * Models the cart reply that cartData decodes: a buy-now flag, total price, weight and the
 * GoodsMsg lines, stored and returned unchanged through setters and getters.
 */
package com.brivelor.mine.bean;

import com.brivelor.baselib.bean.GoodsMsg;

import java.util.List;

public class CarBean {

    private String is_buy_now;
    /**
     * The only numeric field here; an absent price leaves the default 0.0.
     */
    private double cart_price;
    private String cart_weight;
    /**
     * Stays null unless set, so check it before iterating.
     */
    private List<GoodsMsg> cart_goods;

    public void setIs_buy_now(String is_buy_now) {
        this.is_buy_now = is_buy_now;
    }

    public void setCart_price(double cart_price) {
        this.cart_price = cart_price;
    }

    public void setCart_weight(String cart_weight) {
        this.cart_weight = cart_weight;
    }

    public void setCart_goods(List<GoodsMsg> cart_goods) {
        this.cart_goods = cart_goods;
    }

    public String getIs_buy_now() {
        return is_buy_now;
    }

    public double getCart_price() {
        return cart_price;
    }

    public String getCart_weight() {
        return cart_weight;
    }

    public List<GoodsMsg> getCart_goods() {
        return cart_goods;
    }

    public static class CartGoodsEntity {
    }
}
