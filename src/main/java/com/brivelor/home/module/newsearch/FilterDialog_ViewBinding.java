/*
 * Wires the filter dialog's views into its fields through ButterKnife: the brand list, the brand
 * title, two price boxes and three preset price labels. Six views (the 'all' label, the three
 * price labels, reset and confirm) send their clicks to the one method onViewClicked, which must
 * tell them apart by the clicked view. Each clickable view is kept in a private field so that
 * unbind can remove its listener. These fields are filled in the constructor and all cleared
 * together in unbind, which may run only once.
 */
package com.brivelor.home.module.newsearch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivelor.home.R;

public class FilterDialog_ViewBinding<T extends FilterDialog> implements Unbinder {
  protected T target;

  /**
   * Holds the 'all' label so unbind can detach its click listener; the other view fields do the
   * same for their own clickable views.
   */
  private View view2131493003;

  private View view2131493005;

  private View view2131493007;

  private View view2131493006;

  private View view2131492984;

  private View view2131492981;

  @UiThread
  public FilterDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRv = Utils.findRequiredViewAsType(source, R.id.filter_rcv_brand, "field 'mRv'", RecyclerView.class);
    // The lookup and the cast are split because the same view is stored in a field and also given
    // a listener; the description string names both for the error message.
    view = Utils.findRequiredView(source, R.id.filter_tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.filter_tv_all, "field 'tvAll'", TextView.class);
    view2131493003 = view;
    // ButterKnife's debouncing listener ignores a click that follows another before the main
    // thread moves on, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.filter_tv_brand_title, "field 'tvBrand'", TextView.class);
    target.etPriceLow = Utils.findRequiredViewAsType(source, R.id.filter_et_price_low, "field 'etPriceLow'", EditText.class);
    target.etPriceHigh = Utils.findRequiredViewAsType(source, R.id.filter_et_price_high, "field 'etPriceHigh'", EditText.class);
    view = Utils.findRequiredView(source, R.id.filter_tv_price_one, "field 'priceOne' and method 'onViewClicked'");
    target.priceOne = Utils.castView(view, R.id.filter_tv_price_one, "field 'priceOne'", TextView.class);
    view2131493005 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_tv_price_two, "field 'priceTwo' and method 'onViewClicked'");
    target.priceTwo = Utils.castView(view, R.id.filter_tv_price_two, "field 'priceTwo'", TextView.class);
    view2131493007 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_tv_price_three, "field 'priceThree' and method 'onViewClicked'");
    target.priceThree = Utils.castView(view, R.id.filter_tv_price_three, "field 'priceThree'", TextView.class);
    view2131493006 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Reset and confirm have no field in the dialog, so only their listener is bound and kept.
    view = Utils.findRequiredView(source, R.id.dialog_tv_reset, "method 'onViewClicked'");
    view2131492984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_tv_confirm, "method 'onViewClicked'");
    view2131492981 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRv = null;
    target.tvAll = null;
    target.tvBrand = null;
    target.etPriceLow = null;
    target.etPriceHigh = null;
    target.priceOne = null;
    target.priceTwo = null;
    target.priceThree = null;

    // Listeners are removed before the view references are dropped, so views that outlive the
    // dialog no longer call back into it.
    view2131493003.setOnClickListener(null);
    view2131493003 = null;
    view2131493005.setOnClickListener(null);
    view2131493005 = null;
    view2131493007.setOnClickListener(null);
    view2131493007 = null;
    view2131493006.setOnClickListener(null);
    view2131493006 = null;
    view2131492984.setOnClickListener(null);
    view2131492984 = null;
    view2131492981.setOnClickListener(null);
    view2131492981 = null;

    this.target = null;
  }
}
