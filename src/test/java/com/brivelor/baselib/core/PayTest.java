/*
 * Drives the Alipay result handling without the payment SDK. The private mHandler is read by
 * reflection and fed result strings directly, then the test checks the latest toast, whether the
 * host activity is finishing, and which EventBus messages were posted. The test registers itself
 * on the bus, so every MessageEvent posted during payment is added to events in posting order.
 */
package com.brivelor.baselib.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.brivelor.AppTestBase;
import com.brivelor.baselib.bean.MessageEvent;
import com.brivelor.baselib.core.alipay.IfcooAlipay;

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

public class PayTest extends AppTestBase {

    private Activity activity;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Subscribe
    public void onEvent(MessageEvent event) {
        // Only the message text is kept, so the final check compares the sequence of posted
        // messages as one string.
        events.add(event.getMessage());
    }

    @Test
    public void alipayWaitingAndPaidResults() throws Exception {
        // Registered before any result is handled, so no event posted by the handler is missed.
        EventBus.getDefault().register(this);
        IfcooAlipay alipay = new IfcooAlipay(activity, "out_trade_no=1");
        Field field = IfcooAlipay.class.getDeclaredField("mHandler");
        field.setAccessible(true);
        Handler handler = (Handler) field.get(alipay);

        // With resultStatus 8000 the handler is expected to show only the pending-confirmation
        // toast and leave the activity open.
        handler.handleMessage(Message.obtain(handler, 1, "resultStatus={8000};memo={};result={}"));
        assertEquals("支付结果确认中", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        handler.handleMessage(Message.obtain(handler, 1, "resultStatus={9000};memo={};result={success=\"true\"}"));
        // A plain @Subscribe uses the POSTING thread mode, which delivers on the posting thread
        // during post, so both messages are already in events when the bus is left here.
        EventBus.getDefault().unregister(this);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals("[order_pay_success, refresh_order_list]", events.toString());
        // On the 9000 result the handler both posts the two events and finishes the activity.
        assertTrue(activity.isFinishing());
    }
}
