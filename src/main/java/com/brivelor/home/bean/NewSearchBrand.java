package com.brivelor.home.bean;

/**
 * A brand of the search results, also the shape of a hot keyword (the word is in brand_name).
 */
public class NewSearchBrand {

    private String brand_id;
    private String brand_name;

    public String getBrand_id() {
        return brand_id;
    }

    public String getBrand_name() {
        return brand_name;
    }
}
