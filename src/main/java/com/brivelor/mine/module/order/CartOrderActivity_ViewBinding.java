/*
 * Wires CartOrderActivity's views to its fields through Butterknife. The constructor looks up each
 * view under the given source root by resource id, casts it to the field's type, stores it on the
 * target, and attaches a debounced click listener to four of them. Every listener forwards to the
 * target's single onViewClicked, so the activity tells the clicks apart by the view it receives.
 * unbind() then clears every field and listener, and it may run only once, since a second call
 * throws.
 */
package com.brivelor.mine.module.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivelor.mine.R;

/**
 * T is any subclass of CartOrderActivity, so target keeps that subclass type; target becomes null
 * once unbind() has run, which unbind() uses as its already-cleared marker.
 */
public class CartOrderActivity_ViewBinding<T extends CartOrderActivity> implements Unbinder {
    protected T target;

    /**
     * The clickable views are held here as well as on the target, so unbind() can still reach them
     * to detach their listeners.
     */
    private View addAddressView;
    private View changeAddressView;
    private View payView;
    private View voucherView;

    @UiThread
    public CartOrderActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each required lookup throws, with the quoted description in its message, if the id is
        // absent under source or the view is not of the given class, so the layout must contain
        // every one of these ids.
        target.addIcon = Utils.findRequiredViewAsType(source, R.id.add_icon, "field 'addIcon'", ImageView.class);

        // For clickable views the raw View is found first and then cast for the field, and the
        // uncast reference is kept for the listener.
        View view = Utils.findRequiredView(source, R.id.order_rl_add_address, "field 'orderRlAddAddress' and method 'onViewClicked'");
        target.orderRlAddAddress = Utils.castView(view, R.id.order_rl_add_address, "field 'orderRlAddAddress'", RelativeLayout.class);
        addAddressView = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables, so a fast double
        // tap reaches onViewClicked only once.
        addAddressView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The anonymous listener captures target, which keeps the activity reachable from
                // this view until unbind() removes the listener.
                target.onViewClicked(p0);
            }
        });

        target.orderTvDefaultIcon = Utils.findRequiredViewAsType(source, R.id.order_tv_default_icon, "field 'orderTvDefaultIcon'", TextView.class);
        target.orderTvUserName = Utils.findRequiredViewAsType(source, R.id.order_tv_user_name, "field 'orderTvUserName'", TextView.class);
        target.orderTvPhone = Utils.findRequiredViewAsType(source, R.id.order_tv_phone, "field 'orderTvPhone'", TextView.class);
        target.infoLl = Utils.findRequiredViewAsType(source, R.id.info_ll, "field 'infoLl'", LinearLayout.class);
        target.orderTvAddress = Utils.findRequiredViewAsType(source, R.id.order_tv_address, "field 'orderTvAddress'", TextView.class);
        target.orderIvArrow = Utils.findRequiredViewAsType(source, R.id.order_iv_arrow, "field 'orderIvArrow'", ImageView.class);

        // The change-address row goes to the same onViewClicked as the add-address row.
        view = Utils.findRequiredView(source, R.id.order_rl_change_address, "field 'orderRlChangeAddress' and method 'onViewClicked'");
        target.orderRlChangeAddress = Utils.castView(view, R.id.order_rl_change_address, "field 'orderRlChangeAddress'", RelativeLayout.class);
        changeAddressView = view;
        changeAddressView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.orderTvTotal = Utils.findRequiredViewAsType(source, R.id.order_tv_total, "field 'orderTvTotal'", TextView.class);

        // The pay button shares that handler too, so onViewClicked receives this TextView and has
        // to check its id.
        view = Utils.findRequiredView(source, R.id.order_tv_pay, "field 'orderTvPay' and method 'onViewClicked'");
        target.orderTvPay = Utils.castView(view, R.id.order_tv_pay, "field 'orderTvPay'", TextView.class);
        payView = view;
        payView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        target.orderEtPromotionCode = Utils.findRequiredViewAsType(source, R.id.order_et_promotioncode, "field 'orderEtPromotionCode'", EditText.class);
        target.orderTvConfirmCode = Utils.findRequiredViewAsType(source, R.id.order_tv_confirm_promotioncod, "field 'orderTvConfirmCode'", TextView.class);
        target.orderEtRemark = Utils.findRequiredViewAsType(source, R.id.order_et_remark, "field 'orderEtRemark'", EditText.class);
        target.orderFreight = Utils.findRequiredViewAsType(source, R.id.order_freight, "field 'orderFreight'", TextView.class);

        // The voucher row is the fourth and last view that forwards clicks to onViewClicked.
        view = Utils.findRequiredView(source, R.id.order_ll_voucher, "field 'orderLlVoucher' and method 'onViewClicked'");
        target.orderLlVoucher = Utils.castView(view, R.id.order_ll_voucher, "field 'orderLlVoucher'", LinearLayout.class);
        voucherView = view;
        voucherView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        target.orderTvVoucher = Utils.findRequiredViewAsType(source, R.id.order_tv_voucher, "field 'orderTvVoucher'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // This check runs before anything is cleared, so a second call fails with this message
        // instead of a NullPointerException on the listener views nulled below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields stops the activity from holding the view tree after unbinding, and
        // any later read of them in the activity sees null.
        target.addIcon = null;
        target.orderRlAddAddress = null;
        target.orderTvDefaultIcon = null;
        target.orderTvUserName = null;
        target.orderTvPhone = null;
        target.infoLl = null;
        target.orderTvAddress = null;
        target.orderIvArrow = null;
        target.orderRlChangeAddress = null;
        target.recyclerView = null;
        target.orderTvTotal = null;
        target.orderTvPay = null;
        target.orderEtPromotionCode = null;
        target.orderTvConfirmCode = null;
        target.orderEtRemark = null;
        target.orderFreight = null;
        target.orderLlVoucher = null;
        target.orderTvVoucher = null;

        // Each listener is removed before its view reference is dropped, because the listener
        // still holds target.
        addAddressView.setOnClickListener(null);
        addAddressView = null;
        changeAddressView.setOnClickListener(null);
        changeAddressView = null;
        payView.setOnClickListener(null);
        payView = null;
        voucherView.setOnClickListener(null);
        voucherView = null;

        // Cleared last, which is what makes the null check above reject a repeat call.
        this.target = null;
    }
}
