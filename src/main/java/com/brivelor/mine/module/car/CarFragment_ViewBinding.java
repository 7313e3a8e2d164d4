/*
 * Binds the cart fragment's views in the ButterKnife style: the constructor looks up each required
 * view in the inflated layout, casts it and assigns it to the fragment's field. Clicks on the pay
 * button and on the select-all row are routed to onViewClicked through debouncing listeners.
 * unbind reverses this by nulling the fields and detaching both listeners, and it throws if called
 * a second time.
 */
package com.brivelor.mine.module.car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.brivelor.baselib.view.TitleView;
import com.brivelor.mine.R;

public class CarFragment_ViewBinding<T extends CarFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach its click listener.
   */
  private View carTvPayView;

  private View cartLlSelectAllView;

  @UiThread
  public CarFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.carTitle = Utils.findRequiredViewAsType(source, R.id.car_title, "field 'carTitle'", TitleView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.car_rv, "field 'recyclerView'", LRecyclerView.class);
    target.cartIvSelect = Utils.findRequiredViewAsType(source, R.id.cart_iv_select, "field 'cartIvSelect'", ImageView.class);
    target.carTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.car_tv_total_price, "field 'carTvTotalPrice'", TextView.class);
    target.carTvTotalPriceRmb = Utils.findRequiredViewAsType(source, R.id.car_tv_total_price_rmb, "field 'carTvTotalPriceRmb'", TextView.class);
    // Looked up as a plain view first because it serves both as a field and as a click source; a
    // missing id fails at bind time.
    view = Utils.findRequiredView(source, R.id.car_tv_pay, "field 'carTvPay' and method 'onViewClicked'");
    target.carTvPay = Utils.castView(view, R.id.car_tv_pay, "field 'carTvPay'", TextView.class);
    carTvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.carRlBottom = Utils.findRequiredViewAsType(source, R.id.car_rl_bottom, "field 'carRlBottom'", RelativeLayout.class);
    // The select-all row has no field in the fragment and is bound only for its click.
    view = Utils.findRequiredView(source, R.id.cart_ll_select_all, "method 'onViewClicked'");
    cartLlSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.carTitle = null;
    target.recyclerView = null;
    target.cartIvSelect = null;
    target.carTvTotalPrice = null;
    target.carTvTotalPriceRmb = null;
    target.carTvPay = null;
    target.carRlBottom = null;

    // Detaching the listeners stops the views from holding a reference to the fragment after
    // unbind.
    carTvPayView.setOnClickListener(null);
    carTvPayView = null;
    cartLlSelectAllView.setOnClickListener(null);
    cartLlSelectAllView = null;

    this.target = null;
  }
}
