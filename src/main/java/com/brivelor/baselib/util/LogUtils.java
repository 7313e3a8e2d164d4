/*
 * Each level checks on() first, then resolves the tag, then logs. Logging needs a context in Utils
 * and a debug build.
 */
package com.brivelor.baselib.util;

import android.util.Log;

/**
 * 只在debug包输出; tag可以是字符串或任意对象(取其类名)
 */
public final class LogUtils {
    private LogUtils() {
    }

    private static String tag(Object tag) {
        // An object tag gives its simple class name; HttpSubscriber passes this and logs as
        // "HttpSubscriber".
        return tag instanceof String ? (String) tag : tag.getClass().getSimpleName();
    }

    private static boolean on() {
        // Nothing is logged before Utils has a context, such as early in startup.
        return Utils.getContext() != null && Utils.isAppDebug();
    }

    public static void d(Object tag, String msg) {
        if (on()) {
            // String.valueOf turns a null message into the text "null", which Log accepts.
            Log.d(tag(tag), String.valueOf(msg));
        }
    }

    public static void e(Object tag, String msg) {
        if (on()) {
            Log.e(tag(tag), String.valueOf(msg));
        }
    }

    public static void i(Object tag, String msg) {
        if (on()) {
            Log.i(tag(tag), String.valueOf(msg));
        }
    }
}
