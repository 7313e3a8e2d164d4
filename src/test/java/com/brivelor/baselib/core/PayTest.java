package com.brivelor.baselib.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.brivelor.AppTestBase;
import com.brivelor.baselib.bean.MessageEvent;
import com.brivelor.baselib.bean.WXResult;
import com.brivelor.baselib.core.alipay.IfcooAlipay;
import com.brivelor.ifcoo.wxapi.WXPayEntryActivity;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PayTest extends AppTestBase {

    private Activity activity;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Subscribe
    public void onEvent(MessageEvent event) {
        events.add(event.getMessage());
    }

    @Test
    public void alipayAnswersUnpaid() {
        new IfcooAlipay(activity, "out_trade_no=1");
        // PayTask 在工作线程里应答，结果经主线程 Handler 回来
        idleUntil("the pay answer", () -> ShadowToast.getLatestToast() != null);
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void alipayWaitingAndPaidResults() throws Exception {
        EventBus.getDefault().register(this);
        IfcooAlipay alipay = new IfcooAlipay(activity, "out_trade_no=1");
        Field field = IfcooAlipay.class.getDeclaredField("mHandler");
        field.setAccessible(true);
        Handler handler = (Handler) field.get(alipay);

        handler.handleMessage(Message.obtain(handler, 1, "resultStatus={8000};memo={};result={}"));
        assertEquals("支付结果确认中", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        handler.handleMessage(Message.obtain(handler, 1, "resultStatus={9000};memo={};result={success=\"true\"}"));
        EventBus.getDefault().unregister(this);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals("[order_pay_success, order_pay_success, refresh_order_list]", events.toString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wechatPayAnswersUnpaid() {
        WXResult result = new Gson().fromJson("{\"partnerid\":\"1900000109\",\"prepayid\":\"wx201410272009395522657a690389285100\","
                + "\"noncestr\":\"5K8264ILTKCH16CQ2502SI8ZNMTM67VS\",\"timestamp\":\"1414561699\",\"sign\":\"C380BEC2BFD727A4B6845133519F3AD6\"}", WXResult.class);
        new IfcooWXPay(activity, result);

        Intent answer = shadowOf(activity).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), answer.getComponent().getClassName());
        WXPayEntryActivity payEntry = Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup().get();
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        assertTrue(payEntry.isFinishing());
    }
}
