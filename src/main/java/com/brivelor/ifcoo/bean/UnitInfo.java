/*
 * Holds one currency's description as nine text fields, each with a plain setter and getter and no
 * checks or conversion. In the code shown, MainPresenter reads only the symbol from a response
 * result and stores it as the app's display unit.
 */
package com.brivelor.ifcoo.bean;

public class UnitInfo
{
    private String currency_code;
    /**
     * Decimal places, rate and state are kept as raw strings, so any arithmetic on them needs the
     * caller to parse them and handle null or badly formed text.
     */
    private String currency_decimal;
    private String currency_id;
    private String currency_name;
    private String currency_rate;
    private String currency_state;
    private String currency_symbol;
    private String currency_type;
    private String currency_unit;

    public void setCurrency_id(String currency_id) {
        this.currency_id = currency_id;
    }

    public void setCurrency_name(String currency_name) {
        this.currency_name = currency_name;
    }

    public void setCurrency_code(String currency_code) {
        this.currency_code = currency_code;
    }

    public void setCurrency_symbol(String currency_symbol) {
        this.currency_symbol = currency_symbol;
    }

    public void setCurrency_decimal(String currency_decimal) {
        this.currency_decimal = currency_decimal;
    }

    public void setCurrency_unit(String currency_unit) {
        this.currency_unit = currency_unit;
    }

    public void setCurrency_rate(String currency_rate) {
        this.currency_rate = currency_rate;
    }

    public void setCurrency_type(String currency_type) {
        this.currency_type = currency_type;
    }

    public void setCurrency_state(String currency_state) {
        this.currency_state = currency_state;
    }

    public String getCurrency_id() {
        return currency_id;
    }

    public String getCurrency_name() {
        return currency_name;
    }

    public String getCurrency_code() {
        return currency_code;
    }

    /**
     * Whatever this returns, including null, is what MainPresenter hands to the preference store
     * under the key "unit".
     */
    public String getCurrency_symbol() {
        return currency_symbol;
    }

    public String getCurrency_decimal() {
        return currency_decimal;
    }

    public String getCurrency_unit() {
        return currency_unit;
    }

    public String getCurrency_rate() {
        return currency_rate;
    }

    public String getCurrency_type() {
        return currency_type;
    }

    public String getCurrency_state() {
        return currency_state;
    }
}
