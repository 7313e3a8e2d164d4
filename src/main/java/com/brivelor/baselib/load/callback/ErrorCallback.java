/*
 * Supplies the error layout; a tap goes to the OnReloadListener.
 */
package com.brivelor.baselib.load.callback;

import com.brivelor.baselib.R;

public class ErrorCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.base_layout_error;
    }
}
