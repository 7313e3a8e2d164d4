/*
 * Shows a countdown as 天/小时/分/秒 text built from the remaining milliseconds in diff. A main-thread
 * Handler ticks once per second. The constructor reads the time attribute into diff and starts at
 * once: start shows the current value, then queues the first tick one second later. Each tick
 * subtracts 1000 ms, redraws, and queues the next tick while time remains; at zero or below it
 * hides the view and, when initTime is above 1, posts an EventBus MessageEvent carrying
 * Constants.REFRESH_ORDER_DETAIL. Detaching drops the pending tick and attaching queues it again.
 * setTime only stores a value, so reStart is what restarts the display.
 */
package com.brivelor.baselib.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.TextView;

import com.brivelor.baselib.R;
import com.brivelor.baselib.bean.MessageEvent;
import com.brivelor.baselib.core.Constants;

import org.greenrobot.eventbus.EventBus;

/**
 * desc:倒计时框
 */
@SuppressLint("AppCompatCustomView")
public class TimeView extends TextView {
    /**
     * 毫秒为单位
     */
    private long time = 0;
    /**
     * diff is the remaining time in milliseconds, lowered by 1000 on each tick. It may go negative
     * on the last tick.
     */
    private long diff;
    /**
     * 天
     */
    private long days;
    /**
     * 小时
     */
    private long hours;
    /**
     * 分钟
     */
    private long minutes;
    /**
     * 秒
     */
    private long seconds;


    /**
     * 用于更新时间
     */
    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Message code 1 is the only tick code that start, onAttachedToWindow and the handler
            // itself post.
            switch (msg.what) {
                case 1:
                    // The view is made visible on every tick, so a countdown restarted after it
                    // finished shows again.
                    setVisibility(VISIBLE);
                    diff = diff - 1000;
                    getShowTime();
                    // With diff 2500, the ticks give 1500 (shows 0分1秒), then 500 (shows 0分0秒),
                    // then -500, which hides the view. With diff 0 the first tick goes to -1000
                    // and hides it at once.
                    if (diff > 0) {
                        Message message = handler.obtainMessage(1);
                        handler.sendMessageDelayed(message, 1000);
                    } else {
                        // initTime is set only by reStart(long), so countdowns started from the
                        // constructor or reStart() end without posting unless an earlier
                        // reStart(long) stored a value above 1.
                        if (initTime > 1) {
                            EventBus.getDefault().post(new MessageEvent(Constants.REFRESH_ORDER_DETAIL));
                        }
                        setVisibility(GONE);
                    }
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * initTime is the last value passed to reStart(long). It only gates the end-of-countdown
     * event.
     */
    private long initTime;

    public TimeView(Context context) {
        this(context, null);
    }

    public TimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 获取自定义的属性值
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TimeView);
        // getInteger returns an int, so a countdown set in XML cannot exceed Integer.MAX_VALUE
        // milliseconds, about 24.8 days.
        diff = a.getInteger(R.styleable.TimeView_time, 0);// 第二个参数为默认值
        a.recycle();

        onCreate();
    }


    private void onCreate() {
        start();
    }


    private void start() {
        // Pending ticks are removed first. Without this, a second start would queue a parallel
        // chain and diff would drop by 2000 each second.
        handler.removeMessages(1);
        getTime();

        Message message = handler.obtainMessage(1);
        handler.sendMessageDelayed(message, 1000);
    }

    /**
     * setTime stores the value for reStart() and overwrites diff, but neither redraws nor
     * schedules. If ticks are already queued, the next one counts down from the new value.
     */
    public void setTime(long time) {
        this.time = time;
        diff=time;
    }

    /**
     * 获取第一次进入的时间 需要转换的给diff属性赋值
     */
    private void getTime() {
        try {
            // diff 90061000 gives days 1 (86400000), hours 1 (3600000), minutes 1 (60000) and
            // seconds 1, shown as 1天1小时1分1秒.
            days = diff / (1000 * 60 * 60 * 24);
            hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
            minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
            seconds = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60) - minutes * (1000 * 60)) / 1000;
            // Hours appear whenever days or hours are non-zero, so 1 day and 0 hours still shows
            // 0小时.
            if (days == 0 && hours == 0) {
                setText(minutes + "分" + seconds + "秒");
            } else if (days == 0) {
                setText(hours + "小时" + minutes + "分" + seconds + "秒");
            } else {
                setText(days + "天" + hours + "小时" + minutes + "分" + seconds + "秒");
            }
        } catch (Exception e) {

        }
    }

    /**
     * 获取自递减时间
     */
    private void getShowTime() {
        // Recomputes the same breakdown from the decremented diff on every tick.
        days = diff / (1000 * 60 * 60 * 24);
        hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
        seconds = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60) - minutes * (1000 * 60)) / 1000;
        if (days == 0 && hours == 0) {
            setText(minutes + "分" + seconds + "秒");
        } else if (days == 0) {
            setText(hours + "小时" + minutes + "分" + seconds + "秒");
        } else {
            setText(days + "天" + hours + "小时" + minutes + "分" + seconds + "秒");
        }
    }

    /**
     * Restarts from the last setTime value. If setTime was never called, that is 0, so the view
     * hides after one tick.
     */
    public void reStart() {
        diff = time;
        start();
    }

    public void reStart(long time) {
        initTime = time;
        // A non-positive time keeps the current diff, but it still becomes initTime, which
        // suppresses the end event.
        if (time > 0) {
            diff = time;
        }

        start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Ticking stopped on detach goes on where it stopped.
        if (diff > 0 && !handler.hasMessages(1)) {
            // A tick is queued only when none is pending, so attaching twice does not double the
            // rate.
            handler.sendMessageDelayed(handler.obtainMessage(1), 1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pending ticks would hold this view and its screen until the countdown ends.
        handler.removeMessages(1);
        super.onDetachedFromWindow();
    }


}
