/*
 * Connects the dialog's fields to views in its inflated layout and routes clicks on the close icon
 * and the finish button to the dialog's onViewClicked. The constructor looks up every view by id
 * and keeps the two clickable ones so unbind can detach their listeners. unbind then clears every
 * field and may run only once.
 */
package com.brivelor.mine.module.car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivelor.mine.R;

public class ColorSizeDialog_ViewBinding<T extends ColorSizeDialog> implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to detect a second call.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the click listeners set on these two views.
     */
    private View view2131493026;
    private View view2131493034;

    @UiThread
    public ColorSizeDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an exception naming the field when the id is missing or
        // the view has the wrong type, so a layout mismatch surfaces at bind time.
        target.dialogTvPrice = Utils.findRequiredViewAsType(source, R.id.dialog_tv_price, "field 'dialogTvPrice'", TextView.class);
        target.dialogTvPriceOld = Utils.findRequiredViewAsType(source, R.id.dialog_tv_price_old, "field 'dialogTvPriceOld'", TextView.class);
        // The close view is fetched once, cast for the field, and given a debouncing listener,
        // which drops a repeat click that arrives before it resets. Quick double taps therefore do
        // not call onViewClicked twice.
        view = Utils.findRequiredView(source, R.id.dialog_iv_close, "field 'dialogIvClose' and method 'onViewClicked'");
        target.dialogIvClose = Utils.castView(view, R.id.dialog_iv_close, "field 'dialogIvClose'", ImageView.class);
        view2131493026 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.dialogIvGoodsNum = Utils.findRequiredViewAsType(source, R.id.dialog_iv_goods_num, "field 'dialogIvGoodsNum'", TextView.class);
        // Uses the same pattern for the finish button, which shares onViewClicked with the close
        // icon.
        view = Utils.findRequiredView(source, R.id.dialog_tv_add_car, "field 'dialogTvAddCar' and method 'onViewClicked'");
        target.dialogTvAddCar = Utils.castView(view, R.id.dialog_tv_add_car, "field 'dialogTvAddCar'", TextView.class);
        view2131493034 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.dialogTvBuy = Utils.findRequiredViewAsType(source, R.id.dialog_tv_buy, "field 'dialogTvBuy'", TextView.class);
        target.dialogLlAll = Utils.findRequiredViewAsType(source, R.id.dialog_ll_all, "field 'dialogLlAll'", LinearLayout.class);
        target.dialogIvImg = Utils.findRequiredViewAsType(source, R.id.dialog_iv_img, "field 'dialogIvImg'", ImageView.class);
        target.dialogRvSize = Utils.findRequiredViewAsType(source, R.id.dialog_rv_size, "field 'dialogRvSize'", RecyclerView.class);
        target.dialogRvColor = Utils.findRequiredViewAsType(source, R.id.dialog_rv_color, "field 'dialogRvColor'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.dialogTvPrice = null;
        target.dialogTvPriceOld = null;
        target.dialogIvClose = null;
        target.dialogIvGoodsNum = null;
        target.dialogTvAddCar = null;
        target.dialogTvBuy = null;
        target.dialogLlAll = null;
        target.dialogIvImg = null;
        target.dialogRvSize = null;
        target.dialogRvColor = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the dialog.
        view2131493026.setOnClickListener(null);
        view2131493026 = null;
        view2131493034.setOnClickListener(null);
        view2131493034 = null;

        this.target = null;
    }
}
