/*
 * Read-only search result holding a goods count, a brand logo, a GoodsMsg list and a
 * NewSearchBrand list. It has getters only, so it is filled by field access rather than setters.
 */
package com.brivelor.home.bean;

import com.brivelor.baselib.bean.GoodsMsg;

import java.util.List;

public class SearchResultBean {

    private String goods_count;
    private String brand_logo;
    private List<GoodsMsg> goods_list;
    private List<NewSearchBrand> brand_list;

    public List<NewSearchBrand> getBrand_list() {
        return brand_list;
    }

    public List<GoodsMsg> getGoods_list() {
        return goods_list;
    }

    public String getBrand_logo() {
        return brand_logo;
    }

    public String getGoods_count() {
        return goods_count;
    }
}
