/*
 * Plain data holder for one parcel: carrier name, tracking number, delivery state, and the brand,
 * name and image of the goods in it. Every field is a String with its own getter and setter, and
 * Serializable lets a parcel travel in an Intent or Bundle. Because express_state is text, a code
 * such as "30" must be compared with equals, not as a number.
 */
package com.brivelor.mine.bean;

import java.io.Serializable;

/**
 * One parcel of an order, as listOrderExpress returns it. express_state "30" means waiting for
 * delivery.
 */
public class ExpressBean implements Serializable {

    private String express_name;
    private String express_number;
    private String express_state;
    private String brand_name;
    private String goods_name;
    private String goods_image;

    public String getExpress_name() {
        return express_name;
    }

    public void setExpress_name(String express_name) {
        this.express_name = express_name;
    }

    public String getExpress_number() {
        return express_number;
    }

    public void setExpress_number(String express_number) {
        this.express_number = express_number;
    }

    public String getExpress_state() {
        return express_state;
    }

    public void setExpress_state(String express_state) {
        this.express_state = express_state;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public void setGoods_image(String goods_image) {
        this.goods_image = goods_image;
    }
}
