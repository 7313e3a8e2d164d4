/*
 * Receives the payment result that the payment app sends back as an intent, in both onCreate and
 * onNewIntent, and lets the IWXAPI handler dispatch it to onResp. onResp shows a toast for
 * success, for cancel or for any other error code, then finishes, so the activity never stays on
 * screen. Only success navigates and posts events.
 */
package com.brivelor.ifcoo.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivelor.baselib.bean.MessageEvent;
import com.brivelor.baselib.core.ARouterPath;
import com.brivelor.baselib.core.Constants;
import com.brivelor.baselib.util.ToastUtils;
import com.brivelor.ifcoo.R;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果回调
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Constants.APP_ID, false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest delivery before it is handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Requests from the payment app are ignored; this screen acts only on responses.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // 和支付宝一样：回到订单列表，通知结算页关闭、刷新订单
            ToastUtils.showToast(this, getString(R.string.common_pay_success));
            ARouter.getInstance().build(ARouterPath.ORDER_LIST).navigation();
            // Three separate events are posted, so payment, order payment and order-list listeners
            // each react on their own.
            EventBus.getDefault().post(new MessageEvent(Constants.PAY_SUCCESS));
            EventBus.getDefault().post(new MessageEvent(Constants.ORDER_PAY_SUCCESS));
            EventBus.getDefault().post(new MessageEvent(Constants.REFRESH_ORDER_LIST));
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            ToastUtils.showToast(this, getString(R.string.common_pay_cancel));
        } else {
            ToastUtils.showToast(this, getString(R.string.common_pay_fail));
        }
        finish();
    }
}
