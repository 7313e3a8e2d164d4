/*
 * Lets the caller of setCallBack change a state's view, for example its text.
 */
package com.brivelor.baselib.load.core;

import android.content.Context;
import android.view.View;

public interface Transport {
    void order(Context context, View view);
}
