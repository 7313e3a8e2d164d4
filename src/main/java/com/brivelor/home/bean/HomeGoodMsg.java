/*
 * Mutable holder for one goods summary: string id, category id, name, brand and picture URL, plus
 * two prices held as doubles, filled through setters only.
 */
package com.brivelor.home.bean;

/**
 * Goods summary filled by HomeStarPresenter.getHomeGoodMsg.
 */
public class HomeGoodMsg {

    private String id;
    private String classId;
    private String goodName;
    /**
     * Prices are doubles here, whereas GoodsMsg supplies its prices as strings that are parsed
     * where they are compared.
     */
    private double price;
    private double nowPrice;
    private String brandName;
    private String picUrl;

    public void setId(String id) {
        this.id = id;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setNowPrice(double nowPrice) {
        this.nowPrice = nowPrice;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
