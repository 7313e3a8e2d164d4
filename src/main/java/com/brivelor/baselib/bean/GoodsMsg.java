/*
 * Holds one goods record as plain mutable state: product details, price and stock values, brand,
 * color and size options, image lists, and cart or order values, each reached through getters and
 * setters with no checks or logic. Almost every value, including prices, counts, times and flags,
 * is kept as a String, so callers parse and validate it themselves; only goods_sales and
 * cartGoodsNum are int, and only isChangeColorAndSize and isSelected are boolean. The nested
 * BrandEntity, ColorEntity, SizeEntity and ImagesEntity classes also implement Serializable, which
 * Java serialization of a GoodsMsg needs whenever its brand, color, size or images field is
 * non-null. Several fields have a getter but no setter.
 */
package com.brivelor.baselib.bean;

import java.io.Serializable;
import java.util.List;

public class GoodsMsg implements Serializable {

    /**
     * Has a getter but no setter, like buy_max_num below. Outside code can only read it, so it
     * stays null unless something writes the field directly, for example by reflection.
     */
    private String buy_min_num;
    private String buy_max_num;
    private String adv_spec_group_id;
    /**
     * Read-only in the same way as buy_min_num: there is a getter and no setter.
     */
    private String buy_num;
    private String attribute_group_id;
    private String brand_name;
    /**
     * Nested brand object, kept apart from the flat brand_name and brand_id strings in this class.
     * Nothing keeps the two in step, so setBrand leaves brand_name unchanged, and setBrand_name
     * leaves the object unchanged.
     */
    private BrandEntity brand;
    private String brand_id;
    private String class_id;
    private String class_name;
    /**
     * Structured color options. goods_color and goods_color_name below are separate strings with
     * getters only, and nothing derives them from this object.
     */
    private ColorEntity color;
    /**
     * Times are stored as plain strings in whatever format they arrive in. Nothing here parses,
     * orders or compares them.
     */
    private String goods_add_time;
    private String goods_body_text;
    /**
     * A second pair of purchase limits, separate from buy_min_num and buy_max_num. Both pairs are
     * stored independently, and no code checks min against max.
     */
    private String goods_cart_buy_max_num;
    private String goods_cart_buy_min_num;
    private String goods_class_have_true;
    private String goods_click;
    private String goods_color;
    private String goods_color_name;
    private String goods_description;
    private String goods_end_time;
    /**
     * Prices are strings. goods_exp_real_price, goods_price, goods_shop_price and
     * goods_preferential_price follow the same rule, so a null or non-numeric value fails only
     * when a caller parses it, never when it is set.
     */
    private String goods_exp_price;
    private String goods_exp_real_price;
    private String goods_extend_name;
    /**
     * Getter only, so it is read-only from outside the class.
     */
    private String goods_from;
    private String goods_id;
    private String goods_image;
    private String goods_image_id;
    private String goods_info;
    private String goods_integral_num;
    private String goods_item;
    private String goods_key;
    private String goods_keywords;
    private String goods_name;
    private String goods_out_of_stock_set;
    private String goods_out_stock_state;
    /**
     * The preferential window is two free strings. Nothing checks that the start comes before the
     * end, or that goods_preferential_price is set when they are.
     */
    private String goods_preferential_end_time;
    private String goods_preferential_price;
    private String goods_preferential_start_time;

    private String goods_price;
    /**
     * Structured size options, separate from the goods_size and goods_size_name strings, which
     * have getters only.
     */
    private SizeEntity size;
    private String source_id;

    private String virtual_sales;
    private String virtual_goods_add_state;
    /**
     * The element type is left open, so readers must cast each element. Java serialization of this
     * object succeeds only if every element is itself Serializable, and the wildcard does not
     * enforce that.
     */
    private List<?> attribute;
    /**
     * Same open element type as attribute, with the same casting and serialization caveat.
     */
    private List<?> custom;
    private String goods_shop_price;
    private String goods_sort;
    private String goods_spec_type;
    private String goods_start_time;
    private String goods_state;
    /**
     * Stock is text, so any comparison with a cart quantity needs parsing first.
     */
    private String goods_stock;
    private String goods_stock_state;
    private String goods_stock_state_open;
    private String goods_tag_str;
    private String goods_thumbnail_image;
    private String goods_title_image;
    private String goods_type;
    private String goods_weight;
    /**
     * Gallery entries, each a full image and a thumbnail. This list is separate from the single
     * goods_image and goods_thumbnail_image strings.
     */
    private List<ImagesEntity> images;
    private String language;
    private String main_class_id;
    /**
     * An int, unlike virtual_sales, so it reads as 0 when never set rather than null.
     */
    private int goods_sales;
    /**
     * Shares its property name with the String field changeColorAndSize below. The two values are
     * independent; the boolean is read with isChangeColorAndSize and the string with
     * getChangeColorAndSize.
     */
    private boolean isChangeColorAndSize;
    private String changeColorAndSize;
    /**
     * Starts false. Its accessors are isSelected and setSelected, which gives the JavaBean
     * property name "selected".
     */
    private boolean isSelected;
    /**
     * Getter only. It is stored as given and is never computed from goods_shop_price and
     * currency_rate.
     */
    private String goods_shop_price_cny;
    /**
     * Getter only, like goods_size below.
     */
    private String goods_size_name;
    private String goods_size;

    /*
    购物车
     */
    private int cartGoodsNum;
    /**
     * Cart choices are stored separately from goods_size and goods_color. Setting one does not
     * change the other.
     */
    private String cartGoodsSize;
    private String cartGoodsColor;
    /**
     * Getter only, and nothing in the class applies it to any price.
     */
    private String currency_rate;

    /**
     * Amount strings with getters and setters. No arithmetic ties them to goods_price or to the
     * cart count.
     */
    private String goods_amount;
    private String order_amount;
    /**
     * Tag values stored as text, including the sort value. Any ordering by them needs parsing
     * first.
     */
    private String tag_id;
    private String tag_goods_sort;
    /**
     * A string, not a boolean, so callers compare its text themselves.
     */
    private String custom_isalone;

    public String getBrand_name() {
        return brand_name;
    }

    /**
     * Writes only the flat string; the nested BrandEntity keeps its own brand_name.
     */
    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getGoods_from() {
        return goods_from;
    }

    /**
     * Returns the stored value as it is; no currency conversion happens here.
     */
    public String getGoods_shop_price_cny() {
        return goods_shop_price_cny;
    }

    public String getCurrency_rate() {
        return currency_rate;
    }

    /**
     * Sets the single top-level image string. The images list and each ImagesEntity.goods_image
     * are left alone.
     */
    public void setGoods_image(String goods_image) {
        this.goods_image = goods_image;
    }

    public String getGoods_color() {
        return goods_color;
    }

    public String getGoods_size() {
        return goods_size;
    }

    /**
     * Reads the boolean field. getChangeColorAndSize below returns the unrelated String field.
     */
    public boolean isChangeColorAndSize() {
        return isChangeColorAndSize;
    }

    /**
     * Overloaded with the String setter below, and Java picks one by the argument's static type. A
     * boolean or Boolean comes here. A null literal cannot bind to primitive boolean, so it goes
     * to the String overload.
     */
    public void setChangeColorAndSize(boolean changeColorAndSize) {
        isChangeColorAndSize = changeColorAndSize;
    }

    public String getChangeColorAndSize() {
        return changeColorAndSize;
    }

    /**
     * String overload: it writes changeColorAndSize and leaves the boolean isChangeColorAndSize as
     * it was.
     */
    public void setChangeColorAndSize(String changeColorAndSize) {
        this.changeColorAndSize = changeColorAndSize;
    }


    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Writes isSelected. There is no toggle, so a caller flips the value by passing !isSelected().
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }


    public String getBuy_min_num() {
        return buy_min_num;
    }

    public String getBuy_max_num() {
        return buy_max_num;
    }

    /**
     * Returns 0 when the count was never set.
     */
    public int getCartGoodsNum() {
        return cartGoodsNum;
    }

    /**
     * Stores any int, including zero, negatives, or values beyond the purchase-limit strings.
     * Range checks are left to the caller.
     */
    public void setCartGoodsNum(int cartGoodsNum) {
        this.cartGoodsNum = cartGoodsNum;
    }

    public String getCartGoodsSize() {
        return cartGoodsSize;
    }

    public void setCartGoodsSize(String cartGoodsSize) {
        this.cartGoodsSize = cartGoodsSize;
    }

    public String getCartGoodsColor() {
        return cartGoodsColor;
    }

    public void setCartGoodsColor(String cartGoodsColor) {
        this.cartGoodsColor = cartGoodsColor;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getClass_id() {
        return class_id;

    }

    /**
     * Returns the top-level image string, not an entry from the images list, and it may be null
     * when neither a setter nor a direct write filled it.
     */
    public String getGoods_image() {
        return goods_image;
    }

    public String getBuy_num() {
        return buy_num;
    }

    public String getGoods_size_name() {
        return goods_size_name;
    }

    public String getGoods_color_name() {
        return goods_color_name;
    }

    public String getGoods_key() {
        return goods_key;
    }

    public void setAdv_spec_group_id(String adv_spec_group_id) {
        this.adv_spec_group_id = adv_spec_group_id;
    }

    public void setAttribute_group_id(String attribute_group_id) {
        this.attribute_group_id = attribute_group_id;
    }

    /**
     * Stores the given reference without copying, so later changes to that BrandEntity show
     * through getBrand.
     */
    public void setBrand(BrandEntity brand) {
        this.brand = brand;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    /**
     * Stores the reference as given, so changes made to the ColorEntity afterwards are visible
     * through getColor.
     */
    public void setColor(ColorEntity color) {
        this.color = color;
    }

    public void setGoods_add_time(String goods_add_time) {
        this.goods_add_time = goods_add_time;
    }

    public void setGoods_body_text(String goods_body_text) {
        this.goods_body_text = goods_body_text;
    }

    public void setGoods_cart_buy_max_num(String goods_cart_buy_max_num) {
        this.goods_cart_buy_max_num = goods_cart_buy_max_num;
    }

    public void setGoods_cart_buy_min_num(String goods_cart_buy_min_num) {
        this.goods_cart_buy_min_num = goods_cart_buy_min_num;
    }

    public void setGoods_class_have_true(String goods_class_have_true) {
        this.goods_class_have_true = goods_class_have_true;
    }

    public void setGoods_click(String goods_click) {
        this.goods_click = goods_click;
    }

    public void setGoods_description(String goods_description) {
        this.goods_description = goods_description;
    }

    public void setGoods_end_time(String goods_end_time) {
        this.goods_end_time = goods_end_time;
    }

    public void setGoods_exp_price(String goods_exp_price) {
        this.goods_exp_price = goods_exp_price;
    }

    public void setGoods_exp_real_price(String goods_exp_real_price) {
        this.goods_exp_real_price = goods_exp_real_price;
    }

    public void setGoods_extend_name(String goods_extend_name) {
        this.goods_extend_name = goods_extend_name;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_image_id(String goods_image_id) {
        this.goods_image_id = goods_image_id;
    }

    public void setGoods_info(String goods_info) {
        this.goods_info = goods_info;
    }

    public void setGoods_integral_num(String goods_integral_num) {
        this.goods_integral_num = goods_integral_num;
    }

    public void setGoods_item(String goods_item) {
        this.goods_item = goods_item;
    }

    public void setGoods_keywords(String goods_keywords) {
        this.goods_keywords = goods_keywords;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setGoods_out_of_stock_set(String goods_out_of_stock_set) {
        this.goods_out_of_stock_set = goods_out_of_stock_set;
    }

    public void setGoods_out_stock_state(String goods_out_stock_state) {
        this.goods_out_stock_state = goods_out_stock_state;
    }

    public void setGoods_preferential_end_time(String goods_preferential_end_time) {
        this.goods_preferential_end_time = goods_preferential_end_time;
    }

    public void setGoods_preferential_price(String goods_preferential_price) {
        this.goods_preferential_price = goods_preferential_price;
    }

    public void setGoods_preferential_start_time(String goods_preferential_start_time) {
        this.goods_preferential_start_time = goods_preferential_start_time;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public void setVirtual_sales(String virtual_sales) {
        this.virtual_sales = virtual_sales;
    }

    /**
     * Overwrites the int count. virtual_sales is a separate string and is untouched.
     */
    public void setGoods_sales(int goods_sales) {
        this.goods_sales = goods_sales;
    }

    public void setGoods_shop_price(String goods_shop_price) {
        this.goods_shop_price = goods_shop_price;
    }

    public void setGoods_sort(String goods_sort) {
        this.goods_sort = goods_sort;
    }

    public void setGoods_spec_type(String goods_spec_type) {
        this.goods_spec_type = goods_spec_type;
    }

    public void setGoods_start_time(String goods_start_time) {
        this.goods_start_time = goods_start_time;
    }

    public void setGoods_state(String goods_state) {
        this.goods_state = goods_state;
    }

    public void setGoods_stock(String goods_stock) {
        this.goods_stock = goods_stock;
    }

    public void setGoods_stock_state(String goods_stock_state) {
        this.goods_stock_state = goods_stock_state;
    }

    public void setGoods_stock_state_open(String goods_stock_state_open) {
        this.goods_stock_state_open = goods_stock_state_open;
    }

    public void setGoods_tag_str(String goods_tag_str) {
        this.goods_tag_str = goods_tag_str;
    }

    public void setGoods_thumbnail_image(String goods_thumbnail_image) {
        this.goods_thumbnail_image = goods_thumbnail_image;
    }

    public void setGoods_title_image(String goods_title_image) {
        this.goods_title_image = goods_title_image;
    }

    public void setGoods_type(String goods_type) {
        this.goods_type = goods_type;
    }

    public void setGoods_weight(String goods_weight) {
        this.goods_weight = goods_weight;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setMain_class_id(String main_class_id) {
        this.main_class_id = main_class_id;
    }

    /**
     * Stores the SizeEntity reference itself without copying it.
     */
    public void setSize(SizeEntity size) {
        this.size = size;
    }

    public void setSource_id(String source_id) {
        this.source_id = source_id;
    }

    public void setVirtual_goods_add_state(String virtual_goods_add_state) {
        this.virtual_goods_add_state = virtual_goods_add_state;
    }


    /**
     * Keeps the caller's list object itself. Later changes to that list change this object's
     * attribute value.
     */
    public void setAttribute(List<?> attribute) {
        this.attribute = attribute;
    }

    public void setCustom(List<?> custom) {
        this.custom = custom;
    }

    /**
     * Stores the list reference as given; null is accepted and is returned by getImages
     * afterwards.
     */
    public void setImages(List<ImagesEntity> images) {
        this.images = images;
    }

    public String getAdv_spec_group_id() {
        return adv_spec_group_id;
    }

    public String getAttribute_group_id() {
        return attribute_group_id;
    }

    public BrandEntity getBrand() {
        return brand;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public ColorEntity getColor() {
        return color;
    }

    public String getGoods_add_time() {
        return goods_add_time;
    }

    public String getGoods_body_text() {
        return goods_body_text;
    }

    public String getGoods_cart_buy_max_num() {
        return goods_cart_buy_max_num;
    }

    public String getGoods_cart_buy_min_num() {
        return goods_cart_buy_min_num;
    }

    public String getGoods_class_have_true() {
        return goods_class_have_true;
    }

    public String getGoods_click() {
        return goods_click;
    }

    public String getGoods_description() {
        return goods_description;
    }

    public String getGoods_end_time() {
        return goods_end_time;
    }

    public String getGoods_exp_price() {
        return goods_exp_price;
    }

    public String getGoods_exp_real_price() {
        return goods_exp_real_price;
    }

    public String getGoods_extend_name() {
        return goods_extend_name;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_image_id() {
        return goods_image_id;
    }

    public String getGoods_info() {
        return goods_info;
    }

    public String getGoods_integral_num() {
        return goods_integral_num;
    }

    public String getGoods_item() {
        return goods_item;
    }

    public String getGoods_keywords() {
        return goods_keywords;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_out_of_stock_set() {
        return goods_out_of_stock_set;
    }

    public String getGoods_out_stock_state() {
        return goods_out_stock_state;
    }

    public String getGoods_preferential_end_time() {
        return goods_preferential_end_time;
    }

    public String getGoods_preferential_price() {
        return goods_preferential_price;
    }

    public String getGoods_preferential_start_time() {
        return goods_preferential_start_time;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public int getGoods_sales() {
        return goods_sales;
    }

    public String getGoods_shop_price() {
        return goods_shop_price;
    }

    public String getGoods_sort() {
        return goods_sort;
    }

    public String getGoods_spec_type() {
        return goods_spec_type;
    }

    public String getGoods_start_time() {
        return goods_start_time;
    }

    public String getGoods_state() {
        return goods_state;
    }

    public String getGoods_stock() {
        return goods_stock;
    }

    public String getGoods_stock_state() {
        return goods_stock_state;
    }

    public String getGoods_stock_state_open() {
        return goods_stock_state_open;
    }

    public String getGoods_tag_str() {
        return goods_tag_str;
    }

    public String getGoods_thumbnail_image() {
        return goods_thumbnail_image;
    }

    public String getGoods_title_image() {
        return goods_title_image;
    }

    public String getGoods_type() {
        return goods_type;
    }

    public String getGoods_weight() {
        return goods_weight;
    }

    public String getLanguage() {
        return language;
    }

    public String getMain_class_id() {
        return main_class_id;
    }

    public SizeEntity getSize() {
        return size;
    }

    public String getSource_id() {
        return source_id;
    }

    public String getVirtual_goods_add_state() {
        return virtual_goods_add_state;
    }


    public String getVirtual_sales() {
        return virtual_sales;
    }

    /**
     * Returns the stored list itself, so a caller that modifies it changes this object's state. It
     * is null if never set.
     */
    public List<?> getAttribute() {
        return attribute;
    }

    public List<?> getCustom() {
        return custom;
    }

    /**
     * Null until set, so callers check before iterating. The returned list is the same object this
     * instance holds.
     */
    public List<ImagesEntity> getImages() {
        return images;
    }

    public String getGoods_amount() {
        return goods_amount;
    }

    /**
     * Accepts any text. It is not derived from goods_price and a quantity, and order_amount is not
     * updated with it.
     */
    public void setGoods_amount(String goods_amount) {
        this.goods_amount = goods_amount;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public String getTag_id() {
        return tag_id;
    }

    public void setTag_id(String tag_id) {
        this.tag_id = tag_id;
    }

    public String getTag_goods_sort() {
        return tag_goods_sort;
    }

    public void setTag_goods_sort(String tag_goods_sort) {
        this.tag_goods_sort = tag_goods_sort;
    }

    public String getCustom_isalone() {
        return custom_isalone;
    }

    public void setCustom_isalone(String custom_isalone) {
        this.custom_isalone = custom_isalone;
    }

    /**
     * Brand details as strings with getters and setters. brand_id and brand_name repeat values
     * that the outer class also keeps in flat fields, and no code syncs them.
     */
    public static class BrandEntity implements Serializable {

        private String brand_description;
        private String brand_id;
        private String brand_info;
        private String brand_keywords;
        private String brand_name;
        private String brand_sort;
        private String brand_title_extend;
        private String language;

        public void setBrand_description(String brand_description) {
            this.brand_description = brand_description;
        }

        public void setBrand_id(String brand_id) {
            this.brand_id = brand_id;
        }

        public void setBrand_info(String brand_info) {
            this.brand_info = brand_info;
        }

        public void setBrand_keywords(String brand_keywords) {
            this.brand_keywords = brand_keywords;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public void setBrand_sort(String brand_sort) {
            this.brand_sort = brand_sort;
        }

        public void setBrand_title_extend(String brand_title_extend) {
            this.brand_title_extend = brand_title_extend;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public String getBrand_description() {
            return brand_description;
        }

        public String getBrand_id() {
            return brand_id;
        }

        public String getBrand_info() {
            return brand_info;
        }

        public String getBrand_keywords() {
            return brand_keywords;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public String getBrand_sort() {
            return brand_sort;
        }

        public String getBrand_title_extend() {
            return brand_title_extend;
        }

        public String getLanguage() {
            return language;
        }
    }

    /**
     * One color option group: a name plus a list of choices, each choice holding image, info and
     * value strings.
     */
    public static class ColorEntity implements Serializable {

        private String name;
        private List<ListEntity> list;

        public void setName(String name) {
            this.name = name;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        public String getName() {
            return name;
        }

        public List<ListEntity> getList() {
            return list;
        }

        /**
         * Shares its simple name with SizeEntity.ListEntity, so code that uses both must qualify
         * it as ColorEntity.ListEntity. Unlike the size version, it also carries an image string.
         */
        public static class ListEntity implements Serializable {

            private String image;
            private String info;
            private String value;

            public void setImage(String image) {
                this.image = image;
            }

            public void setInfo(String info) {
                this.info = info;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getImage() {
                return image;
            }

            public String getInfo() {
                return info;
            }

            public String getValue() {
                return value;
            }
        }
    }

    /**
     * Built like ColorEntity, a name plus a choice list, but its choices have no image.
     */
    public static class SizeEntity implements Serializable {

        private String name;
        private List<ListEntity> list;

        public void setName(String name) {
            this.name = name;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        public String getName() {
            return name;
        }

        public List<ListEntity> getList() {
            return list;
        }

        /**
         * Holds only info and value. Its outer class is needed to tell it apart from
         * ColorEntity.ListEntity.
         */
        public static class ListEntity implements Serializable {

            private String info;
            private String value;

            public void setInfo(String info) {
                this.info = info;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getInfo() {
                return info;
            }

            public String getValue() {
                return value;
            }
        }
    }

    /**
     * One gallery entry pairing a full image string with goods_tmb_image. Both are plain strings,
     * and nothing checks that they refer to the same picture.
     */
    public static class ImagesEntity implements Serializable {

        private String goods_image;
        private String goods_tmb_image;

        public void setGoods_image(String goods_image) {
            this.goods_image = goods_image;
        }

        public void setGoods_tmb_image(String goods_tmb_image) {
            this.goods_tmb_image = goods_tmb_image;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public String getGoods_tmb_image() {
            return goods_tmb_image;
        }
    }
}
