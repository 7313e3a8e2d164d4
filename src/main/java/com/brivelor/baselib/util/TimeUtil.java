/*
 * Formats a Unix timestamp string as yyyy-MM-dd HH:mm in the device's default time zone.
 */
package com.brivelor.baselib.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TimeUtil {
    private TimeUtil() {
    }

    /**
     * Unix时间戳(10位秒或13位毫秒) 转 yyyy-MM-dd HH:mm
     */
    public static String timeStampDate(String timeStamp) {
        long time = Long.parseLong(timeStamp.trim());
        // Ten digits or fewer are taken as seconds and scaled to milliseconds, while 13 digits
        // pass through unchanged.
        if (timeStamp.trim().length() <= 10) {
            time *= 1000;
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }
}
