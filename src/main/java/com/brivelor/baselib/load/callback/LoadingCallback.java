/*
 * Supplies the loading layout, and its onReloadEvent always returns true, so taps are consumed and
 * the OnReloadListener is not called.
 */
package com.brivelor.baselib.load.callback;

import android.content.Context;
import android.view.View;

import com.brivelor.baselib.R;

public class LoadingCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.base_layout_loading;
    }

    /**
     * 加载中不响应重试
     */
    @Override
    protected boolean onReloadEvent(Context context, View view) {
        return true;
    }
}
