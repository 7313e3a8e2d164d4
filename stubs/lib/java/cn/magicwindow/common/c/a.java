// Stands in for the ad SDK's logger (cn.magicwindow.common.c.a).
package cn.magicwindow.common.c;

import android.util.Log;

public class a {
    private static final String TAG = "magicwindow";

    public static void g(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void a(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }
}
