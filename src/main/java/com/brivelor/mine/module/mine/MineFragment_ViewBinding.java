/*
 * Generated view binding: the constructor looks up three views in MineFragment's layout and
 * assigns them to its fields, and unbind sets them back to null.
 */
package com.brivelor.mine.module.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivelor.baselib.view.TitleView;
import com.brivelor.mine.R;

/**
 * Fills MineFragment's title, refresh layout and list; unbind runs from onDestroyView.
 */
public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; unbind uses it to detect a second call.
   */
  protected T target;

  @UiThread
  public MineFragment_ViewBinding(T target, View source) {
    this.target = target;

    // A required lookup, so a layout without this id, or with a view of another type, fails at
    // bind time rather than later.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    target.mineRefresh = Utils.findRequiredViewAsType(source, R.id.mine_refresh, "field 'mineRefresh'", SwipeRefreshLayout.class);
    target.mineRv = Utils.findRequiredViewAsType(source, R.id.mine_rv, "field 'mineRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.mineRefresh = null;
    target.mineRv = null;

    // Drops the fragment reference so the binding no longer keeps it reachable.
    this.target = null;
  }
}
