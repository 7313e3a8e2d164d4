// Stands in for the UMeng Social SDK's weixin.view.WXCallbackActivity (WeChat's share callback screen).
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

/** Shares go through the system share sheet here, so WeChat never calls back: it just closes. */
public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
