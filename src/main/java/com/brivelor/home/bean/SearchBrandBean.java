/*
 * Groups brand records under one index key: index_key plus a list of DataEntity records. Each
 * record holds a brand's id, sort value, goods count, name, logo, descriptive texts, language and
 * its own index key. Every value is a String with a plain getter and setter.
 */
package com.brivelor.home.bean;

import java.util.List;

public class SearchBrandBean {

    private String index_key;
    /**
     * List stored by reference and null until setData is called.
     */
    private List<DataEntity> data;

    public void setIndex_key(String index_key) {
        this.index_key = index_key;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public String getIndex_key() {
        return index_key;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * Static nested record for a single brand; instances need no enclosing SearchBrandBean.
     */
    public static class DataEntity {

        private String brand_id;
        /**
         * Sort value kept as a String; ordering needs parsing, since as text "10" comes before
         * "2".
         */
        private String brand_sort;
        /**
         * Goods count as a String; parse it before any arithmetic, and note that Integer.parseInt
         * throws NumberFormatException on null or non-digit input.
         */
        private String goods_num;
        private String brand_name;
        private String brand_logo;
        private String brand_title_extend;
        private String brand_keywords;
        private String brand_description;
        private String language;
        /**
         * Per-brand index key, separate from the outer index_key; nothing here checks that the two
         * agree.
         */
        private String brand_index_key;

        public void setBrand_id(String brand_id) {
            this.brand_id = brand_id;
        }

        public void setBrand_sort(String brand_sort) {
            this.brand_sort = brand_sort;
        }

        public void setGoods_num(String goods_num) {
            this.goods_num = goods_num;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public void setBrand_logo(String brand_logo) {
            this.brand_logo = brand_logo;
        }

        public void setBrand_title_extend(String brand_title_extend) {
            this.brand_title_extend = brand_title_extend;
        }

        public void setBrand_keywords(String brand_keywords) {
            this.brand_keywords = brand_keywords;
        }

        public void setBrand_description(String brand_description) {
            this.brand_description = brand_description;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public void setBrand_index_key(String brand_index_key) {
            this.brand_index_key = brand_index_key;
        }

        public String getBrand_id() {
            return brand_id;
        }

        public String getBrand_sort() {
            return brand_sort;
        }

        public String getGoods_num() {
            return goods_num;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public String getBrand_logo() {
            return brand_logo;
        }

        public String getBrand_title_extend() {
            return brand_title_extend;
        }

        public String getBrand_keywords() {
            return brand_keywords;
        }

        public String getBrand_description() {
            return brand_description;
        }

        public String getLanguage() {
            return language;
        }

        public String getBrand_index_key() {
            return brand_index_key;
        }
    }
}
