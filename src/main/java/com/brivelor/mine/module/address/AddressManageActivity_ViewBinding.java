/*
 * Binds AddressManageActivity's list, add button and refresh layout from a source view and routes
 * add-button clicks to the activity's onClick; unbind reverses all of it. Every lookup is required
 * and writes directly into the target's fields, so the source must already contain these views
 * when the constructor runs.
 */
package com.brivelor.mine.module.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivelor.mine.R;

public class AddressManageActivity_ViewBinding<T extends AddressManageActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener after the target's own field is nulled.
   */
  private View addressRlAddView;

  @UiThread
  public AddressManageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.addressRvList = Utils.findRequiredViewAsType(source, R.id.address_rv_list, "field 'addressRvList'", RecyclerView.class);
    // The add view is looked up once, then both cast into the field and given the click listener.
    view = Utils.findRequiredView(source, R.id.address_rl_add, "field 'addressRlAdd' and method 'onClick'");
    target.addressRlAdd = Utils.castView(view, R.id.address_rl_add, "field 'addressRlAdd'", RelativeLayout.class);
    addressRlAddView = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, so rapid taps reach
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.address_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.addressRvList = null;
    target.addressRlAdd = null;
    target.refreshLayout = null;

    // Removing the listener stops the view from keeping the target reachable through the anonymous
    // class.
    addressRlAddView.setOnClickListener(null);
    addressRlAddView = null;

    this.target = null;
  }
}
