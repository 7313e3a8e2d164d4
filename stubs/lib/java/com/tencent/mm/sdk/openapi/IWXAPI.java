// Stands in for the old WeChat SDK's com.tencent.mm.sdk.openapi.IWXAPI.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean sendReq(BaseReq req);

    /** Hands the response an intent carries to handler.onResp; false when it carries none. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
