/*
 * Holds the application Context statically. init must be called before getContext returns
 * non-null, and before isAppDebug can run without a NullPointerException.
 */
package com.brivelor.baselib.util;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * 全局Context, 由Application在启动时设置
 */
public final class Utils {
    private static Context sContext;

    private Utils() {
    }

    public static void init(Application application) {
        sContext = application.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }

    public static boolean isAppDebug() {
        // True when the installed app's manifest marks it debuggable.
        return (sContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
