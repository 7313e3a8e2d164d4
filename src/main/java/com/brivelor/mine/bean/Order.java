/*
 * Holds one order as the server reports it, both as each element of the orderList reply and as the
 * order_info part of an OrderInfo detail. Every field is copied in and out unchanged with no
 * validation or conversion: amounts, fees, states and times are kept as the strings received,
 * fields whose JSON shape varies are typed Object, and goods holds the ordered GoodsMsg lines.
 * Callers parse or cast what they need.
 */
package com.brivelor.mine.bean;

import com.brivelor.baselib.bean.GoodsMsg;

import java.util.List;

/**
 * The order of fields and methods carries no meaning here: getters for the last five fields sit at
 * the top and the goods field is declared among the setters.
 */
public class Order {

    /**
     * coupon_pre_fee, order_exp, order_timedout, id_flag and id_num have getters but no setters,
     * so only code that writes fields directly, such as a reflective deserializer, can fill them;
     * an Order built by hand leaves them null.
     */
    public String getCoupon_pre_fee() {
        return coupon_pre_fee;
    }
    public String getOrder_exp() {
        return order_exp;
    }
    public String getOrder_timedout() {
        return order_timedout;
    }
    public String getId_flag() {
        return id_flag;
    }
    public String getId_num() {
        return id_num;
    }

    private String order_id;
    private String order_sn;
    /**
     * Typed Object, like the other Object fields, so it holds whatever the converter produced for
     * that JSON value, possibly null; check its runtime type before casting.
     */
    private Object order_out_sn;
    /**
     * Kept as one raw string; nothing here parses it, and the decoded goods lines are held
     * separately in goods.
     */
    private String goods_serialize;
    /**
     * Money amounts are strings, so convert before arithmetic: new BigDecimal("12.50").add(new
     * BigDecimal("3.00")) gives 15.50, whereas joining the strings gives "12.503.00". Parsing
     * throws NumberFormatException on non-numeric text and NullPointerException on null.
     */
    private String goods_amount;
    private String order_amount;
    private String pay_fee;
    private String express_fee;
    private String user_pre_fee;
    private Object user_pre_info;
    private String buy_pre_fee;
    private String integral_buy_num;
    private String integral_buy_price;
    private String goods_weight_amount;
    /**
     * A string, so compare it with equals(); == between a decoded state and an equal literal is
     * false when they are distinct objects.
     */
    private String order_state;
    /**
     * Unlike order_state this one is typed Object, so its runtime type follows whatever JSON value
     * arrived, and it may be null.
     */
    private Object ot_order_state;
    private String pay_code;
    private String pay_name;
    /**
     * pay_time, express_time and finish_time are typed Object while order_time is a String, so
     * only order_time can be read as text without a type check.
     */
    private Object pay_time;
    private Object pay_certification;
    private String express_id;
    private String express_name;
    private Object express_time;
    private String buyer_id;
    private String buyer_name;
    private String buyer_email;
    /**
     * The currency fields belong to each order rather than to the app, so format each order's
     * amounts with that order's own symbol and unit.
     */
    private String currency;
    private String currency_symbol;
    private String currency_unit;
    private String order_time;
    private Object finish_time;
    private String order_message;
    private String integral_num;
    private Object integral_rule_info;
    private String integral_type_2_num;
    private Object integral_type_2_num_rule_info;
    private Object invoice_content;
    /**
     * refund_state is a separate string from order_state; nothing here keeps the two consistent.
     */
    private String refund_state;
    private String delivery_name;
    private String express_number;
    private String coupon_pre_fee;
    private String order_exp;
    private String order_timedout;
    private String id_flag;
    private String id_num;

    /**
     * Setters assign the argument as is, accepting null and doing no copying or checks.
     */
    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setOrder_out_sn(Object order_out_sn) {
        this.order_out_sn = order_out_sn;
    }

    public void setGoods_serialize(String goods_serialize) {
        this.goods_serialize = goods_serialize;
    }

    public void setGoods_amount(String goods_amount) {
        this.goods_amount = goods_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public void setPay_fee(String pay_fee) {
        this.pay_fee = pay_fee;
    }

    public void setExpress_fee(String express_fee) {
        this.express_fee = express_fee;
    }

    public void setUser_pre_fee(String user_pre_fee) {
        this.user_pre_fee = user_pre_fee;
    }

    public void setUser_pre_info(Object user_pre_info) {
        this.user_pre_info = user_pre_info;
    }

    public void setBuy_pre_fee(String buy_pre_fee) {
        this.buy_pre_fee = buy_pre_fee;
    }

    public void setIntegral_buy_num(String integral_buy_num) {
        this.integral_buy_num = integral_buy_num;
    }

    public void setIntegral_buy_price(String integral_buy_price) {
        this.integral_buy_price = integral_buy_price;
    }

    public void setGoods_weight_amount(String goods_weight_amount) {
        this.goods_weight_amount = goods_weight_amount;
    }

    public void setOrder_state(String order_state) {
        this.order_state = order_state;
    }

    public void setOt_order_state(Object ot_order_state) {
        this.ot_order_state = ot_order_state;
    }

    public void setPay_code(String pay_code) {
        this.pay_code = pay_code;
    }

    public void setPay_name(String pay_name) {
        this.pay_name = pay_name;
    }

    public void setPay_time(Object pay_time) {
        this.pay_time = pay_time;
    }

    public void setPay_certification(Object pay_certification) {
        this.pay_certification = pay_certification;
    }

    public void setExpress_id(String express_id) {
        this.express_id = express_id;
    }

    public void setExpress_name(String express_name) {
        this.express_name = express_name;
    }

    public void setExpress_time(Object express_time) {
        this.express_time = express_time;
    }

    public void setBuyer_id(String buyer_id) {
        this.buyer_id = buyer_id;
    }

    public void setBuyer_name(String buyer_name) {
        this.buyer_name = buyer_name;
    }

    public void setBuyer_email(String buyer_email) {
        this.buyer_email = buyer_email;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrency_symbol(String currency_symbol) {
        this.currency_symbol = currency_symbol;
    }

    public void setCurrency_unit(String currency_unit) {
        this.currency_unit = currency_unit;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public void setFinish_time(Object finish_time) {
        this.finish_time = finish_time;
    }

    public void setOrder_message(String order_message) {
        this.order_message = order_message;
    }

    public void setIntegral_num(String integral_num) {
        this.integral_num = integral_num;
    }

    public void setIntegral_rule_info(Object integral_rule_info) {
        this.integral_rule_info = integral_rule_info;
    }

    public void setIntegral_type_2_num(String integral_type_2_num) {
        this.integral_type_2_num = integral_type_2_num;
    }

    public void setIntegral_type_2_num_rule_info(Object integral_type_2_num_rule_info) {
        this.integral_type_2_num_rule_info = integral_type_2_num_rule_info;
    }

    public void setInvoice_content(Object invoice_content) {
        this.invoice_content = invoice_content;
    }

    public void setRefund_state(String refund_state) {
        this.refund_state = refund_state;
    }

    public void setDelivery_name(String delivery_name) {
        this.delivery_name = delivery_name;
    }

    public void setExpress_number(String express_number) {
        this.express_number = express_number;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getGoods().
     */
    public void setGoods(List<GoodsMsg> goods) {
        this.goods = goods;
    }

    /**
     * Stays null until set, so check it before iterating.
     */
    private List<GoodsMsg> goods;

    /**
     * Getters return fields directly; the Object-typed ones need an instanceof check before use.
     */
    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public Object getOrder_out_sn() {
        return order_out_sn;
    }

    public String getGoods_serialize() {
        return goods_serialize;
    }

    public String getGoods_amount() {
        return goods_amount;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public String getPay_fee() {
        return pay_fee;
    }

    public String getExpress_fee() {
        return express_fee;
    }

    public String getUser_pre_fee() {
        return user_pre_fee;
    }

    public Object getUser_pre_info() {
        return user_pre_info;
    }

    public String getBuy_pre_fee() {
        return buy_pre_fee;
    }

    public String getIntegral_buy_num() {
        return integral_buy_num;
    }

    public String getIntegral_buy_price() {
        return integral_buy_price;
    }

    public String getGoods_weight_amount() {
        return goods_weight_amount;
    }

    public String getOrder_state() {
        return order_state;
    }

    public Object getOt_order_state() {
        return ot_order_state;
    }

    public String getPay_code() {
        return pay_code;
    }

    public String getPay_name() {
        return pay_name;
    }

    public Object getPay_time() {
        return pay_time;
    }

    public Object getPay_certification() {
        return pay_certification;
    }

    public String getExpress_id() {
        return express_id;
    }

    public String getExpress_name() {
        return express_name;
    }

    public Object getExpress_time() {
        return express_time;
    }

    public String getBuyer_id() {
        return buyer_id;
    }

    public String getBuyer_name() {
        return buyer_name;
    }

    public String getBuyer_email() {
        return buyer_email;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCurrency_symbol() {
        return currency_symbol;
    }

    public String getCurrency_unit() {
        return currency_unit;
    }

    public String getOrder_time() {
        return order_time;
    }

    public Object getFinish_time() {
        return finish_time;
    }

    public String getOrder_message() {
        return order_message;
    }

    public String getIntegral_num() {
        return integral_num;
    }

    public Object getIntegral_rule_info() {
        return integral_rule_info;
    }

    public String getIntegral_type_2_num() {
        return integral_type_2_num;
    }

    public Object getIntegral_type_2_num_rule_info() {
        return integral_type_2_num_rule_info;
    }

    public Object getInvoice_content() {
        return invoice_content;
    }

    public String getRefund_state() {
        return refund_state;
    }

    public String getDelivery_name() {
        return delivery_name;
    }

    public String getExpress_number() {
        return express_number;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that modifies it changes this
     * order's lines.
     */
    public List<GoodsMsg> getGoods() {
        return goods;
    }
}
