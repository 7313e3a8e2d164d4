/*
 * Runs an Alipay payment for an order string and reacts to its result. The constructor starts a
 * background thread that calls PayTask.pay, which blocks, and the thread hands the raw result
 * string to a Handler. The Handler parses it with PayResult. On status 9000 it opens the order
 * list, posts the pay and refresh events and finishes the screen; other statuses only show a
 * toast. The Context passed in is cast to Activity both for PayTask and for finish, so it must be
 * one.
 */
package com.brivelor.baselib.core.alipay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.brivelor.baselib.R;
import com.brivelor.baselib.bean.MessageEvent;
import com.brivelor.baselib.core.ARouterPath;
import com.brivelor.baselib.core.Constants;
import com.brivelor.baselib.util.ActivityManagerUtils;
import com.brivelor.baselib.util.ToastUtils;
import com.brivelor.baselib.util.Utils;

import org.greenrobot.eventbus.EventBus;

public class IfcooAlipay {

    private Context context;

    public IfcooAlipay(Context context, String orderInfo) {
        this.context = context;
        pay(orderInfo);
    }

    public void pay(String orderInfo) {
        startThread(orderInfo);
    }


    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;


    /**
     * The no-argument Handler binds to the looper of the thread that creates this object, and it
     * throws if that thread has no looper. The object must therefore be built on the main thread
     * for the toasts, navigation and finish below to run there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtils.showToast(ActivityManagerUtils.getInstance().getCurrentActivity(), Utils.getContext().getString(R.string.common_pay_success));
                        //支付成功返回订单页
                        ARouter.getInstance().build(ARouterPath.ORDER_LIST).navigation();

                        // Because REFRESH_CAR has this same value, this post also reaches handlers
                        // listening for REFRESH_CAR.
                        EventBus.getDefault().post(new MessageEvent(Constants.ORDER_PAY_SUCCESS));
                        // After both events are posted, the context is finished, which is a second
                        // place where the Activity cast is needed.
                        EventBus.getDefault().post(new MessageEvent(Constants.REFRESH_ORDER_LIST));
                        ((Activity) context).finish();
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtils.showToast(ActivityManagerUtils.getInstance().getCurrentActivity(), Utils.getContext().getString(R.string.common_pay_waiting));
                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            ToastUtils.showToast(ActivityManagerUtils.getInstance().getCurrentActivity(), Utils.getContext().getString(R.string.common_pay_cancel));
                        }
                    }
                }
                break;
                default:
                    break;
            }
        }
    };


    /**
     * 开启线程，进行支付
     */
    private void startThread(final String payInfo) {
        // 必须异步调用
        Runnable payRunnable = new Runnable() {

            // This runs on the new thread because PayTask.pay blocks until the user completes or
            // leaves the payment. The true flag asks the SDK to show its loading view.
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask((Activity) context);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(payInfo, true);

                // The message carries the raw result string, which handleMessage casts back to
                // String and passes to PayResult.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        // Each call to pay starts a new thread of its own.
        payThread.start();
    }


}
