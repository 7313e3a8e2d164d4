/*
 * Shows an AlertDialog with a message and two buttons, each forwarding to the listener, so the
 * listener must not be null.
 */
package com.brivelor.baselib.util;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

public final class DialogUtils {
    private DialogUtils() {
    }

    /**
     * 两个按钮的提示框; confirmText/cancelText为null时用"确定"/"取消"
     */
    public static void showDialog(Context context, String msg, String confirmText, String cancelText,
                                  final OnConfirmListener listener) {
        // Shown at once and not returned, so the caller cannot dismiss it in code.
        new AlertDialog.Builder(context)
                .setMessage(msg)
                .setPositiveButton(confirmText == null ? "确定" : confirmText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog closes after either button.
                        listener.confirm();
                    }
                })
                .setNegativeButton(cancelText == null ? "取消" : cancelText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the negative button calls cancel(); dismissing with Back or an
                        // outside tap calls neither method.
                        listener.cancel();
                    }
                })
                .show();
    }

    public interface OnConfirmListener {
        void confirm();

        void cancel();
    }
}
