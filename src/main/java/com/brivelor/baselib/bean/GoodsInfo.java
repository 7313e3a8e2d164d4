/*
 * Holds one goods record as a serializable bean: almost every attribute is a String with its own
 * getter and setter, and no method checks, converts or derives a value. Two accessor pairs,
 * getGoods_img/setGoods_img and getGoods_image/setGoods_image, read and write the same image
 * field, so a write through either is seen by both. The selection flag is the only boolean. The
 * brand entity and favorites id can be read but have no setter in this class. No method depends on
 * another having been called first.
 */
package com.brivelor.baselib.bean;

import java.io.Serializable;

/**
 * Java serialization writes every field, including the nested brand reference, so writing an
 * instance fails at run time with NotSerializableException if the brand object held there is not
 * itself serializable.
 */
public class GoodsInfo implements Serializable {
    /**
     * Starts false on construction and changes only through setSelect; no other field reads or
     * updates it.
     */
    private boolean isSelect;

    /**
     * Returns the nested brand object as stored, or null if it was never filled; it is not built
     * from brand_id or brand_name.
     */
    public GoodsMsg.BrandEntity getBrand() {
        return brand;
    }

    /**
     * Held apart from the brand_id and brand_name strings, and nothing here keeps them in step, so
     * they can disagree.
     */
    private GoodsMsg.BrandEntity brand;

    /**
     * There is no matching setter here, so the value stays null unless something outside this
     * class's methods assigns the field.
     */
    public String getFavorites_id() {
        return favorites_id;
    }

    private String favorites_id;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Kept as text exactly as given; nothing here parses it or relates it to goods_price or
     * goods_shop_price.
     */
    private String goods_exp_real_price;

    public String getGoods_exp_real_price() {
        return goods_exp_real_price;
    }

    /**
     * Alias for {@link #getGoods_image()}.
     */
    public String getGoods_img() {
        return goods_image;
    }

    /**
     * Writes goods_image, the same field setGoods_image writes, so setGoods_img("a.png") followed
     * by getGoods_image() returns "a.png"; whichever setter runs last wins.
     */
    public void setGoods_img(String goods_img) {
        this.goods_image = goods_img;
    }

    public void setGoods_exp_real_price(String goods_exp_real_price) {
        this.goods_exp_real_price = goods_exp_real_price;
    }

    /**
     * The single store behind both image accessor pairs; goods_thumbnail_image and goods_image_id
     * are separate fields and are not filled from it.
     */
    private String goods_image;//商品图片

    public String getGoods_image() {
        return goods_image;
    }

    public void setGoods_image(String goods_image) {
        this.goods_image = goods_image;
    }

    public String getGoods_size_name() {
        return goods_size_name;
    }

    public void setGoods_size_name(String goods_size_name) {
        this.goods_size_name = goods_size_name;
    }

    /**
     * 尺寸 12=12
     */
    private String goods_size_name;

    /**
     * 颜色 红色
     */
    private String goods_color_name;

    public String getGoods_color_name() {
        return goods_color_name;
    }

    public void setGoods_color_name(String goods_color_name) {
        this.goods_color_name = goods_color_name;
    }

    /**
     * Returned as a String, so a caller needing a number must parse it; Integer.parseInt throws
     * NumberFormatException on null, "" or "1.5".
     */
    public String getBuy_min_num() {
        return buy_min_num;
    }

    public void setBuy_min_num(String buy_min_num) {
        this.buy_min_num = buy_min_num;
    }

    public String getBuy_max_num() {
        return buy_max_num;
    }

    public void setBuy_max_num(String buy_max_num) {
        this.buy_max_num = buy_max_num;
    }

    /**
     * The two limits are stored independently; with buy_min_num "5" and buy_max_num "2", both are
     * kept as given, so callers that need min not above max must compare them themselves.
     */
    private String buy_min_num;
    private String buy_max_num;

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_item(String goods_item) {
        this.goods_item = goods_item;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public void setAttribute_group_id(String attribute_group_id) {
        this.attribute_group_id = attribute_group_id;
    }

    public void setGoods_state(String goods_state) {
        this.goods_state = goods_state;
    }

    public void setGoods_weight(String goods_weight) {
        this.goods_weight = goods_weight;
    }

    public void setGoods_type(String goods_type) {
        this.goods_type = goods_type;
    }

    public void setVirtual_goods_add_state(String virtual_goods_add_state) {
        this.virtual_goods_add_state = virtual_goods_add_state;
    }

    /**
     * Times are stored as raw strings with no format imposed, so any ordering or comparison of
     * start and end is left to the caller.
     */
    public void setGoods_start_time(String goods_start_time) {
        this.goods_start_time = goods_start_time;
    }

    public void setGoods_end_time(String goods_end_time) {
        this.goods_end_time = goods_end_time;
    }

    /**
     * The price string is kept verbatim, so "12.50" stays "12.50" with its trailing zero, which a
     * parsed double would drop.
     */
    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;

    }

    public void setGoods_shop_price(String goods_shop_price) {
        this.goods_shop_price = goods_shop_price;
    }

    /**
     * Independent of goods_price; setting a preferential price does not change the base price or
     * the preferential start and end times.
     */
    public void setGoods_preferential_price(String goods_preferential_price) {
        this.goods_preferential_price = goods_preferential_price;
    }

    public void setGoods_preferential_start_time(String goods_preferential_start_time) {
        this.goods_preferential_start_time = goods_preferential_start_time;
    }

    public void setGoods_preferential_end_time(String goods_preferential_end_time) {
        this.goods_preferential_end_time = goods_preferential_end_time;
    }

    public void setGoods_integral_num(String goods_integral_num) {
        this.goods_integral_num = goods_integral_num;
    }

    /**
     * Stock is text like the other counts; nothing here ties it to the stock-state fields or to
     * the out-of-stock setting.
     */
    public void setGoods_stock(String goods_stock) {
        this.goods_stock = goods_stock;
    }

    public void setGoods_out_of_stock_set(String goods_out_of_stock_set) {
        this.goods_out_of_stock_set = goods_out_of_stock_set;
    }

    /**
     * This cart limit pair is separate from buy_min_num and buy_max_num; setting one pair leaves
     * the other unchanged.
     */
    public void setGoods_cart_buy_max_num(String goods_cart_buy_max_num) {
        this.goods_cart_buy_max_num = goods_cart_buy_max_num;
    }

    public void setGoods_cart_buy_min_num(String goods_cart_buy_min_num) {
        this.goods_cart_buy_min_num = goods_cart_buy_min_num;
    }

    public void setGoods_stock_state(String goods_stock_state) {
        this.goods_stock_state = goods_stock_state;
    }

    public void setGoods_stock_state_open(String goods_stock_state_open) {
        this.goods_stock_state_open = goods_stock_state_open;
    }

    public void setGoods_out_stock_state(String goods_out_stock_state) {
        this.goods_out_stock_state = goods_out_stock_state;
    }

    public void setGoods_add_time(String goods_add_time) {
        this.goods_add_time = goods_add_time;
    }

    public void setGoods_sort(String goods_sort) {
        this.goods_sort = goods_sort;
    }

    public void setGoods_tag_str(String goods_tag_str) {
        this.goods_tag_str = goods_tag_str;
    }

    public void setGoods_click(String goods_click) {
        this.goods_click = goods_click;
    }

    /**
     * Kept as a String like the rest, and no value of it is interpreted anywhere in this class.
     */
    public void setGoods_class_have_true(String goods_class_have_true) {
        this.goods_class_have_true = goods_class_have_true;
    }

    public void setVirtual_sales(String virtual_sales) {
        this.virtual_sales = virtual_sales;
    }

    /**
     * Setting a thumbnail does not fill goods_image, and setting goods_image does not fill the
     * thumbnail; each getter returns only its own field.
     */
    public void setGoods_thumbnail_image(String goods_thumbnail_image) {
        this.goods_thumbnail_image = goods_thumbnail_image;
    }

    public void setOne_class_id(String one_class_id) {
        this.one_class_id = one_class_id;
    }

    /**
     * buy_num is a distinct field from buy_min_num, buy_max_num and the cart limits, and no setter
     * here updates one from another.
     */
    public void setBuy_num(String buy_num) {
        this.buy_num = buy_num;
    }

    public void setFavorites_num(String favorites_num) {
        this.favorites_num = favorites_num;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setGoods_info(String goods_info) {
        this.goods_info = goods_info;
    }

    public void setGoods_extend_name(String goods_extend_name) {
        this.goods_extend_name = goods_extend_name;
    }

    public void setGoods_keywords(String goods_keywords) {
        this.goods_keywords = goods_keywords;
    }

    public void setGoods_description(String goods_description) {
        this.goods_description = goods_description;
    }

    public void setGoods_image_id(String goods_image_id) {
        this.goods_image_id = goods_image_id;
    }

    /**
     * Writes only the brand_name string; the object returned by getBrand is left as it was.
     */
    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public void setBrand_title_extend(String brand_title_extend) {
        this.brand_title_extend = brand_title_extend;
    }

    /**
     * class_id and one_class_id are separate values; setting one does not set the other.
     */
    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public void setClass_goods_sort(String class_goods_sort) {
        this.class_goods_sort = class_goods_sort;
    }

    public void setClass_state(String class_state) {
        this.class_state = class_state;
    }

    public void setClass_recommend(String class_recommend) {
        this.class_recommend = class_recommend;
    }

    /**
     * These fields, like all String fields here, start as null, so every getter returns null until
     * its setter runs; declaring them after their accessors has no effect on behaviour.
     */
    private String goods_id;
    private String goods_item;
    private String brand_id;
    private String attribute_group_id;
    private String goods_state;
    private String goods_weight;
    private String goods_type;
    private String virtual_goods_add_state;
    private String goods_start_time;
    private String goods_end_time;
    private String goods_price;
    private String goods_shop_price;
    private String goods_preferential_price;
    private String goods_preferential_start_time;
    private String goods_preferential_end_time;
    private String goods_integral_num;
    private String goods_stock;
    private String goods_out_of_stock_set;
    private String goods_cart_buy_max_num;
    private String goods_cart_buy_min_num;
    private String goods_stock_state;
    private String goods_stock_state_open;
    private String goods_out_stock_state;
    private String goods_add_time;
    private String goods_sort;
    private String goods_tag_str;
    private String goods_click;
    private String goods_class_have_true;

    /**
     * Returns the stored reference unchanged; the getters below do the same, with no trimming,
     * defaulting or null-to-empty step.
     */
    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_item() {
        return goods_item;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public String getAttribute_group_id() {
        return attribute_group_id;
    }

    public String getGoods_state() {
        return goods_state;
    }

    public String getGoods_weight() {
        return goods_weight;
    }

    public String getGoods_type() {
        return goods_type;
    }

    public String getVirtual_goods_add_state() {
        return virtual_goods_add_state;
    }

    public String getGoods_start_time() {
        return goods_start_time;
    }

    public String getGoods_end_time() {
        return goods_end_time;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getGoods_shop_price() {
        return goods_shop_price;
    }

    public String getGoods_preferential_price() {
        return goods_preferential_price;
    }

    public String getGoods_preferential_start_time() {
        return goods_preferential_start_time;
    }

    public String getGoods_preferential_end_time() {
        return goods_preferential_end_time;
    }

    public String getGoods_integral_num() {
        return goods_integral_num;
    }

    public String getGoods_stock() {
        return goods_stock;
    }

    public String getGoods_out_of_stock_set() {
        return goods_out_of_stock_set;
    }

    public String getGoods_cart_buy_max_num() {
        return goods_cart_buy_max_num;
    }

    public String getGoods_cart_buy_min_num() {
        return goods_cart_buy_min_num;
    }

    public String getGoods_stock_state() {
        return goods_stock_state;
    }

    public String getGoods_stock_state_open() {
        return goods_stock_state_open;
    }

    public String getGoods_out_stock_state() {
        return goods_out_stock_state;
    }

    public String getGoods_add_time() {
        return goods_add_time;
    }

    public String getGoods_sort() {
        return goods_sort;
    }

    public String getGoods_tag_str() {
        return goods_tag_str;
    }

    public String getGoods_click() {
        return goods_click;
    }

    public String getGoods_class_have_true() {
        return goods_class_have_true;
    }

    /**
     * Separate from buy_num and goods_click; nothing here combines these counts into a total.
     */
    public String getVirtual_sales() {
        return virtual_sales;
    }

    public String getGoods_thumbnail_image() {
        return goods_thumbnail_image;
    }

    public String getOne_class_id() {
        return one_class_id;
    }

    public String getBuy_num() {
        return buy_num;
    }

    public String getFavorites_num() {
        return favorites_num;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_info() {
        return goods_info;
    }

    public String getGoods_extend_name() {
        return goods_extend_name;
    }

    public String getGoods_keywords() {
        return goods_keywords;
    }

    public String getGoods_description() {
        return goods_description;
    }

    public String getGoods_image_id() {
        return goods_image_id;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getBrand_title_extend() {
        return brand_title_extend;
    }

    public String getClass_id() {
        return class_id;
    }

    public String getClass_goods_sort() {
        return class_goods_sort;
    }

    public String getClass_state() {
        return class_state;
    }

    public String getClass_recommend() {
        return class_recommend;
    }

    /**
     * The remaining String fields follow the same rules: null until set, stored verbatim, and not
     * checked against any other field.
     */
    private String virtual_sales;
    private String goods_thumbnail_image;
    private String one_class_id;
    private String buy_num;
    private String favorites_num;
    private String goods_name;
    private String goods_info;
    private String goods_extend_name;
    private String goods_keywords;
    private String goods_description;
    private String goods_image_id;
    private String brand_name;
    private String brand_title_extend;
    private String class_id;
    private String class_goods_sort;
    private String class_state;
    private String class_recommend;
}
