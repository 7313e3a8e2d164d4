/*
 * Offers two static helpers: a click throttle that shares one timestamp across all callers, and a
 * read of the saved currency symbol.
 */
package com.brivelor.baselib.util;

import com.brivelor.baselib.core.Constants;

public final class CommonUtils {
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Shared by every caller, so a click on one button also blocks a different button for a
     * second.
     */
    private static long sLastClickTime;

    private CommonUtils() {
    }

    /**
     * 距上一次放行的点击满1秒才放行
     */
    public static boolean isNotFastClick() {
        long now = System.currentTimeMillis();
        // Example: a click accepted at 5000 ms, then clicks at 5600 (rejected, timestamp stays
        // 5000) and 6000 (accepted).
        if (now - sLastClickTime >= MIN_CLICK_DELAY_TIME) {
            sLastClickTime = now;
            return true;
        }
        return false;
    }

    /**
     * 货币符号, 启动时由getUnitInfo保存
     */
    public static String unit() {
        // Returns an empty string when nothing has been saved.
        return SharedPreferenceUtils.getString(Constants.UNIT, "");
    }
}
