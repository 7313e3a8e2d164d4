/*
 * Supplies the car_layout_empty layout as the empty-state view for load callbacks.
 */
package com.brivelor.mine.module.voucher;

import com.brivelor.baselib.load.callback.Callback;
import com.brivelor.mine.R;

public class EmptyVoucherCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.car_layout_empty;
    }
}
