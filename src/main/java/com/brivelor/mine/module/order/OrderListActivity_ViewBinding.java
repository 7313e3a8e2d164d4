/*
 * Fills OrderListActivity's two view fields from a root view, and unbind sets them back to null.
 * unbind clears target at the end, so calling it a second time throws IllegalStateException.
 */
package com.brivelor.mine.module.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivelor.mine.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class OrderListActivity_ViewBinding<T extends OrderListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public OrderListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name appears in that error message.
    target.orderIndicator =
        Utils.findRequiredViewAsType(source, R.id.order_indicator, "field 'orderIndicator'",
            MagicIndicator.class);
    target.myOrderVp =
        Utils.findRequiredViewAsType(source, R.id.my_order_vp, "field 'myOrderVp'", ViewPager.class);
  }

  @Override @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderIndicator = null;
    target.myOrderVp = null;

    this.target = null;
  }
}
