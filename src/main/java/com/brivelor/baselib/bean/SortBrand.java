/*
 * Read-only holder for a brand's id, name and logo strings, exposed through getters only.
 */
package com.brivelor.baselib.bean;

/**
 * 分类下的品牌
 */
public class SortBrand {
    private String brand_id;
    private String brand_name;
    private String brand_logo;

    public String getBrand_id() {
        return brand_id;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getBrand_logo() {
        return brand_logo;
    }
}
