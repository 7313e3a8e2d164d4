/*
 * Holds one reduction entry of an order-detail reply, its text, fee and type, all kept as strings
 * and reached through OrderInfo.getBreaks().
 */
package com.brivelor.mine.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing the fields changes the computed one.
 */
public class Breaks  implements Serializable {

    private String derate_text;
    private String derate_fee;
    private String derate_type;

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

    public String getDerate_type() {
        return derate_type;
    }

    public void setDerate_type(String derate_type) {
        this.derate_type = derate_type;
    }
}
