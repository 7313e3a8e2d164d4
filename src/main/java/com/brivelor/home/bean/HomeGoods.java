/*
 * Groups goods under one tag: a String id, name and sort value plus a list of GoodsMsg items, all
 * with plain getters and setters.
 */
package com.brivelor.home.bean;

import com.brivelor.baselib.bean.GoodsMsg;

import java.util.List;

public class HomeGoods {

    private String tag_id;
    private String tag_name;
    /**
     * Sort value as a String; sorting tags by it needs parsing, since as text "10" comes before
     * "2".
     */
    private String tag_sort;
    private List<GoodsMsg> tag_data;

    public void setTag_id(String tag_id) {
        this.tag_id = tag_id;
    }

    public void setTag_sort(String tag_sort) {
        this.tag_sort = tag_sort;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public String getTag_id() {
        return tag_id;
    }

    public String getTag_sort() {
        return tag_sort;
    }

    public String getTag_name() {
        return tag_name;
    }

    public List<GoodsMsg> getTag_data() {
        return tag_data;
    }

    public void setTag_data(List<GoodsMsg> tag_data) {
        this.tag_data = tag_data;
    }
}
