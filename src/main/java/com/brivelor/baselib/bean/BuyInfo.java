/*
 * Serializable checkout summary grouping the default address, the address list, the cart, integral
 * and order totals, and the coupon count and list. Amounts and weights are Strings, so any
 * arithmetic needs parsing first. The coupon fields have getters but no setters, so nothing in
 * this class's API assigns them.
 */
package com.brivelor.baselib.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization needs every reachable object to be serializable: Address and CartEntity
 * implement it, and the list implementations and their Voucher and GoodsMsg elements must too, or
 * writing throws NotSerializableException.
 */
public class BuyInfo implements Serializable {

    private Address default_address;
    private List<Address> addressList;
    private String cash_on_delivery_str;
    private CartEntity cart;
    private String userIntegralNum;    //积分数量
    private String order_total;
    private String integralCurrencyCon;

    private  String total_weight;

    public String getTotal_weight() {
        return total_weight;
    }

    public void setTotal_weight(String total_weight) {
        this.total_weight = total_weight;
    }

    public String getOrder_total() {
        return order_total;
    }

    public void setOrder_total(String order_total) {
        this.order_total = order_total;
    }

    public String getIntegralCurrencyCon() {
        return integralCurrencyCon;
    }

    public void setIntegralCurrencyCon(String integralCurrencyCon) {
        this.integralCurrencyCon = integralCurrencyCon;
    }

    /**
     * 优惠券数量
     */
    private int use_coupon_count;
    /**
     * 优惠券数据集
     */
    private List<Voucher> use_coupon;

    public void setDefault_address(Address default_address) {
        this.default_address = default_address;
    }

    public void setCart(CartEntity cart) {
        this.cart = cart;
    }

    public void setCash_on_delivery_str(String cash_on_delivery_str) {
        this.cash_on_delivery_str = cash_on_delivery_str;
    }

    public void setUserIntegralNum(String userIntegralNum) {
        this.userIntegralNum = userIntegralNum;
    }

    /**
     * An int, so it reads 0 when never assigned; nothing here keeps it equal to the size of
     * use_coupon.
     */
    public int getUse_coupon_count() {
        return use_coupon_count;
    }

    /**
     * Returns null, not an empty list, when no coupon list was assigned.
     */
    public List<Voucher> getUse_coupon() {
        return use_coupon;
    }

    public void setAddressList(List<Address> addressList) {
        this.addressList = addressList;
    }

    public Address getDefault_address() {
        return default_address;
    }

    public CartEntity getCart() {
        return cart;
    }

    public String getCash_on_delivery_str() {
        return cash_on_delivery_str;
    }

    public String getUserIntegralNum() {
        return userIntegralNum;
    }

    /**
     * Returns the stored list as is, so changes made through it alter this object's state.
     */
    public List<Address> getAddressList() {
        return addressList;
    }

    /**
     * Static nested class, so it can be built and serialized without an outer BuyInfo instance; it
     * holds the goods list and the cart's price and weight strings.
     */
    public static class CartEntity implements Serializable {
        /**
         * 秒杀加价购总积分 当加价购无积分抵现时为全额礼品积分并非合计后积分数
         */
        private String cart_exp;
        private List<GoodsMsg> cart_goods;
        /**
         * 个人折扣  原价
         */
        private String cart_originalPrice;
        /**
         * 个人折扣   优惠后价格
         */
        private String cart_preferentialPrice;

        /**
         * Kept apart from the original and discounted prices above; no code here derives one from
         * another.
         */
        private String cart_price;

        /**
         * Text like the outer total_weight; the two values are not kept in step here.
         */
        private String cart_weight;

        public String getCart_preferentialPrice() {
            return cart_preferentialPrice;
        }

        public void setCart_preferentialPrice(String cart_preferentialPrice) {
            this.cart_preferentialPrice = cart_preferentialPrice;
        }

        public String getCart_originalPrice() {
            return cart_originalPrice;
        }

        public void setCart_originalPrice(String cart_originalPrice) {
            this.cart_originalPrice = cart_originalPrice;
        }

        public String getCart_price() {
            return cart_price;
        }

        public void setCart_price(String cart_price) {
            this.cart_price = cart_price;
        }

        public String getCart_weight() {
            return cart_weight;
        }

        public void setCart_weight(String cart_weight) {
            this.cart_weight = cart_weight;
        }

        public void setCart_goods(List<GoodsMsg> cart_goods) {
            this.cart_goods = cart_goods;
        }

        public String getCart_exp() {
            return cart_exp;
        }

        public void setCart_exp(String cart_exp) {
            this.cart_exp = cart_exp;
        }

        /**
         * Returns the stored list unchanged, or null when it was never set.
         */
        public List<GoodsMsg> getCart_goods() {
            return cart_goods;
        }

    }

}
