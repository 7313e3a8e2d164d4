/*
 * Event message holding a string that identifies the event and an optional cart count.
 */
package com.brivelor.baselib.bean;

/**
 * EventBus消息: message区分事件, cartNum随"update_cart_num"一起传
 */
public class MessageEvent {
    private String message;
    /**
     * Stays 0 unless setCartNum is called.
     */
    private int cartNum;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public int getCartNum() {
        return cartNum;
    }

    public void setCartNum(int cartNum) {
        this.cartNum = cartNum;
    }
}
