/*
 * Pairs a pay_code string with a pay_info WXResult object through plain getters and setters.
 * Unlike GoodsMsg, it does not implement Serializable.
 */
package com.brivelor.baselib.bean;

public class WxBean {

    private String pay_code;
    private WXResult pay_info;

    public String getPay_code() {
        return pay_code;
    }

    public void setPay_code(String pay_code) {
        this.pay_code = pay_code;
    }

    public WXResult getPay_info() {
        return pay_info;
    }

    public void setPay_info(WXResult pay_info) {
        this.pay_info = pay_info;
    }
}
