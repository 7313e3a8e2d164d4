/*
 * Groups one order's detail reply from showOrder: the Order itself, its delivery Address, the
 * GoodsMsg lines and the Breaks reduction entry.
 */
package com.brivelor.mine.bean;

import com.brivelor.baselib.bean.Address;
import com.brivelor.baselib.bean.GoodsMsg;

import java.util.List;

public class OrderInfo  {

    private Order order_info;
    private Address delivery_address;
    /**
     * Held apart from the goods list inside order_info; the two are independent fields and may
     * differ.
     */
    private List<GoodsMsg> order_goods;
    /**
     * Null until set, so check it before reading.
     */
    private Breaks breaks;

    public Order getOrder_info() {
        return order_info;
    }

    public void setOrder_info(Order order_info) {
        this.order_info = order_info;
    }

    public Address getDelivery_address() {
        return delivery_address;
    }

    public void setDelivery_address(Address delivery_address) {
        this.delivery_address = delivery_address;
    }

    public List<GoodsMsg> getOrder_goods() {
        return order_goods;
    }

    public void setOrder_goods(List<GoodsMsg> order_goods) {
        this.order_goods = order_goods;
    }

    public Breaks getBreaks() {
        return breaks;
    }

    public void setBreaks(Breaks breaks) {
        this.breaks = breaks;
    }

}
