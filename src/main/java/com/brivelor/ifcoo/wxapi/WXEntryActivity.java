/*
 * Receives WeChat callbacks, inheriting all handling from Umeng's WXCallbackActivity.
 */
package com.brivelor.ifcoo.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
