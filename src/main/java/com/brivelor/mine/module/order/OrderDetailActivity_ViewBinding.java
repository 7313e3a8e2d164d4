/*
 * Binds OrderDetailActivity's annotated fields to views found in the given source view and routes
 * clicks on the left and right buttons to onViewClicked through debounced listeners. The two
 * clickable views are kept so unbind can detach their listeners, clear every bound field and mark
 * the binding as used.
 */
package com.brivelor.mine.module.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.brivelor.mine.R;

public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
  protected T target;

  /**
   * The next two fields hold the left and right button views so unbind can remove their click
   * listeners.
   */
  private View view2131493234;

  private View view2131493243;

  @UiThread
  public OrderDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.orderTvTotal = Utils.findRequiredViewAsType(source, R.id.order_tv_total, "field 'orderTvTotal'", TextView.class);
    // The description string names the field and method in the error raised if the view is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.order_tv_left, "field 'orderTvLeft' and method 'onViewClicked'");
    target.orderTvLeft = Utils.castView(view, R.id.order_tv_left, "field 'orderTvLeft'", TextView.class);
    view2131493234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_tv_right, "field 'orderTvRight' and method 'onViewClicked'");
    target.orderTvRight = Utils.castView(view, R.id.order_tv_right, "field 'orderTvRight'", TextView.class);
    view2131493243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.orderContainer = Utils.findRequiredViewAsType(source, R.id.order_ll_container, "field 'orderContainer'", LinearLayout.class);
    target.orderRv = Utils.findRequiredViewAsType(source, R.id.order_detail_rv, "field 'orderRv'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderTvTotal = null;
    target.orderTvLeft = null;
    target.orderTvRight = null;
    target.orderContainer = null;
    target.orderRv = null;

    view2131493234.setOnClickListener(null);
    view2131493234 = null;
    view2131493243.setOnClickListener(null);
    view2131493243 = null;

    this.target = null;
  }
}
