/*
 * Read-only holder for the WeChat Pay request fields: partner id, prepay id, nonce string,
 * timestamp and signature. Each is kept as a string and exposed through getters only.
 */
package com.brivelor.baselib.bean;

/**
 * 微信支付参数（服务端统一下单返回的 pay_info）
 */
public class WXResult {
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
