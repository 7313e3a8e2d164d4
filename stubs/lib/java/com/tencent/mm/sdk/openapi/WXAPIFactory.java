// Stands in for the old WeChat SDK's com.tencent.mm.sdk.openapi.WXAPIFactory; no WeChat is reached here.
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

public class WXAPIFactory {
    private static final String EXTRA_ERR_CODE = "wxapi_resp_err_code";

    /**
     * appId and checkSignature are ignored and registerApp always returns true here, whereas the
     * real SDK uses them to register the app with WeChat; sendReq also returns false for any
     * request that is not a PayReq, which the real SDK would pass on to WeChat.
     */
    public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return true;
            }

            /**
             * A pay request answers unpaid: like WeChat when the user backs out, it starts the
             * app's <package>.wxapi.WXPayEntryActivity with a cancelled PayResp in its intent.
             */
            @Override
            public boolean sendReq(BaseReq req) {
                if (!(req instanceof PayReq)) {
                    return false;
                }
                Intent intent = new Intent();
                intent.setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity");
                intent.putExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_USER_CANCEL);
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                try {
                    context.startActivity(intent);
                    return true;
                } catch (ActivityNotFoundException e) {
                    return false;
                }
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
                    return false;
                }
                PayResp resp = new PayResp();
                resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_COMM);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
