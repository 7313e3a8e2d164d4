/*
 * Starts a WeChat payment from order fields held in a WXResult. The constructor creates the WeChat
 * API object and sends the request at once, so creating an instance is the payment call, and
 * calling WXPay again sends the same request again.
 */
package com.brivelor.baselib.core;

import android.content.Context;

import com.brivelor.baselib.bean.WXResult;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信支付
 */
public class IfcooWXPay {

    private IWXAPI api;
    private WXResult wxResult;

    public IfcooWXPay(Context context, WXResult wxResult) {
        this.wxResult = wxResult;
        api = WXAPIFactory.createWXAPI(context, Constants.APP_ID, false);
        WXPay();
    }

    public void WXPay() {
        PayReq req = new PayReq();
        req.appId = Constants.APP_ID;
        req.partnerId = wxResult.getPartnerid();
        req.prepayId = wxResult.getPrepayid();
        req.nonceStr = wxResult.getNoncestr();
        // Appending an empty string turns the timestamp into the text that the request field
        // holds.
        req.timeStamp = wxResult.getTimestamp() + "";
        req.packageValue = "Sign=WXPay";
        req.sign = wxResult.getSign();
        api.registerApp(Constants.APP_ID);
        api.sendReq(req);
    }


}
