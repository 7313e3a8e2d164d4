/*
 * Brand entry for an index list built on BaseIndexPinyinBean; its setters return this so calls can
 * chain.
 */
package com.brivelor.home.bean;

import com.brivelor.baselib.view.index.BaseIndexPinyinBean;

public class SearchBean extends BaseIndexPinyinBean {
    private String brand;
    private String brandId;


    public SearchBean() {
    }

    public SearchBean(String brand, String brandId) {
        this.brand = brand;
        this.brandId = brandId;
    }

    public String getBrand() {
        return brand;
    }

    public String getBrandId() {
        return brandId;
    }

    public SearchBean setBrand(String brand) {
        this.brand = brand;
        return this;
    }

    public SearchBean setBrandId(String brandId) {
        this.brandId = brandId;
        return this;
    }

    /**
     * Supplies brand as the target for the base class; returns null when the no-argument
     * constructor is used and setBrand is never called.
     */
    @Override
    public String getTarget() {
        return brand;
    }
}
