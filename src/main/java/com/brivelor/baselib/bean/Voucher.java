/*
 * Exposes one user coupon record as read-only values. The fields have getters but no setters or
 * constructor, so they are filled only by direct field writes, such as reflective mapping, and are
 * otherwise null. Amounts, discount and times are Strings that the caller must parse.
 */
package com.brivelor.baselib.bean;

import java.io.Serializable;

public class Voucher implements Serializable {

    private String shopping_amount;
    private String user_coupon_id;
    private String coupon_use_state;
    private String user_id;

    private String user_name;
    private String get_time;
    private String coupon_id;
    private String coupon_name;
    private String coupon_start_use_time;

    private String coupon_expire_time;

    private String coupon_goods_type;

    /**
     * Kept as text, like shopping_amount. Nothing here compares the two, or checks
     * coupon_use_state or the time fields, before a value is read.
     */
    private String shopping_discount;


    public String getShopping_amount() {
        return shopping_amount;
    }

    public String getUser_coupon_id() {
        return user_coupon_id;
    }

    public String getCoupon_use_state() {
        return coupon_use_state;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getGet_time() {
        return get_time;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public String getCoupon_name() {
        return coupon_name;
    }

    public String getCoupon_start_use_time() {
        return coupon_start_use_time;
    }

    public String getCoupon_expire_time() {
        return coupon_expire_time;
    }

    public String getCoupon_goods_type() {
        return coupon_goods_type;
    }

    public String getShopping_discount() {
        return shopping_discount;
    }
}
