/*
 * Broad response bean with getters for cart, order, payment, search, image and user values, plus
 * four int counters. user_token is the only field with a setter, so the other fields have no
 * setter in this class.
 */
package com.brivelor.baselib.bean;

public class CommonBean {
    private String goods_count_price;
    private String goods_count;
    private String goods_item;
    private String goods_key_old;
    private String goods_key_new;
    private String user_token;
    private String order_id;
    private String order_sn;
    private String order_total;
    private String buy_goods_num;
    private String keywords;
    private String user_avatar;
    private String dst;
    private String order_state;
    /**
     * 购物车数量
     */
    private String cart_goods_count;
    /**
     * 支付接口标识
     */
    private String pay_code;
    private String pay_info;
    private String a_image;
    private String b_image;
    private String goods_key;
    /**
     * 全部
     */
    private int all;
    /**
     * 待付款
     */
    private int t1;
    /**
     * 待发货
     */
    private int t2;

    /**
     * Like all, t1 and t2 it is an int, so an unset value reads 0 rather than null and cannot be
     * told apart from a real zero.
     */
    private int t3;

    /**
     * Counters return ints, while the String getters below return null for any value never set.
     */
    public int getAll() {
        return all;
    }

    public int getT1() {
        return t1;
    }

    public int getT2() {
        return t2;
    }

    public int getT3() {
        return t3;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public String getDst() {
        return dst;
    }

    public String getGoods_key() {
        return goods_key;
    }

    /**
     * Returned as a String, so it must be parsed before any numeric use.
     */
    public String getBuy_goods_num() {
        return buy_goods_num;
    }

    public String getGoods_count_price() {
        return goods_count_price;
    }

    public String getGoods_count() {
        return goods_count;
    }

    public String getGoods_item() {
        return goods_item;
    }

    public String getGoods_key_old() {
        return goods_key_old;
    }

    public String getGoods_key_new() {
        return goods_key_new;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_state() {
        return order_state;
    }

    public String getOrder_total() {
        return order_total;
    }

    /**
     * A count kept as text; parse it before comparing or adding.
     */
    public String getCart_goods_count() {
        return cart_goods_count;
    }

    public String getPay_code() {
        return pay_code;
    }

    public String getPay_info() {
        return pay_info;
    }

    public String getUser_token() {
        return user_token;
    }


    /**
     * The only setter here, so the token can be replaced after the bean is created.
     */
    public void setUser_token(String user_token) {
        this.user_token = user_token;
    }

    public String getA_image() {
        return a_image;
    }

    public String getB_image() {
        return b_image;
    }
}
