/*
 * Generated view binding that finds OrderBaseFrag's LRecyclerView by id, assigns it to the
 * fragment and sets it back to null on unbind.
 */
package com.brivelor.mine.module.order.frag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivelor.mine.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

/**
 * Fills the list of OrderBaseFrag; bound in onCreateView and unbound in onDestroyView.
 */
public class OrderBaseFrag_ViewBinding<T extends OrderBaseFrag> implements Unbinder {
  /**
   * Cleared by unbind; a null value here marks the binding as already released.
   */
  protected T target;

  @UiThread
  public OrderBaseFrag_ViewBinding(T target, View source) {
    this.target = target;

    // A required lookup, so the fragment's layout must contain this id with an LRecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", LRecyclerView.class);
  }

  @Override @CallSuper public void unbind() {
    T target = this.target;
    // A repeated unbind throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    this.target = null;
  }
}
