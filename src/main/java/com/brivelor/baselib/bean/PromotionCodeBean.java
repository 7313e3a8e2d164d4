/*
 * Carries a promotion code with its derate_fee and derate_text, all as Strings with plain getters
 * and setters. Any numeric use of the fee needs parsing by the caller, where a null or non-numeric
 * value fails.
 */
package com.brivelor.baselib.bean;

public class PromotionCodeBean {

    private String derate_code;
    private String derate_fee;
    private String derate_text;

    public String getDerate_code() {
        return derate_code;
    }

    public void setDerate_code(String derate_code) {
        this.derate_code = derate_code;
    }

    public String getDerate_text() {
        return derate_text;
    }

    public void setDerate_text(String derate_text) {
        this.derate_text = derate_text;
    }

    public String getDerate_fee() {
        return derate_fee;
    }

    public void setDerate_fee(String derate_fee) {
        this.derate_fee = derate_fee;
    }
}
