/*
 * Shows short toasts. showToast keeps the last toast in a static field and cancels it before
 * showing the next one, while showSystemToast's toasts are never stored or cancelled here.
 */
package com.brivelor.baselib.util;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtils {
    private static Toast sToast;

    private ToastUtils() {
    }

    public static void showToast(String msg) {
        showToast(Utils.getContext(), msg);
    }

    /**
     * 复用同一个Toast, 连续调用只显示最后一条
     */
    public static void showToast(Context context, String msg) {
        if (sToast != null) {
            sToast.cancel();
        }
        // The application context keeps the static field from holding on to a passed Activity.
        sToast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        sToast.show();
    }

    public static void showSystemToast(String msg) {
        Toast.makeText(Utils.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
