/*
 * Connects SearchFragment's five view fields to views found by id in the inflated layout, and
 * clears them again on unbind. Each lookup uses findRequiredViewAsType, which requires a view of
 * the given type to exist and names the field in its error.
 */
package com.brivelor.home.module.newsearch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivelor.baselib.view.FlowLayout;
import com.brivelor.home.R;

public class SearchFragment_ViewBinding<T extends SearchFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SearchFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tvHot = Utils.findRequiredViewAsType(source, R.id.search_tv_hot, "field 'tvHot'", TextView.class);
    target.flHot = Utils.findRequiredViewAsType(source, R.id.search_fl_hot, "field 'flHot'", FlowLayout.class);
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.search_tv_history, "field 'tvHistory'", TextView.class);
    target.flHistory = Utils.findRequiredViewAsType(source, R.id.search_fl_history, "field 'flHistory'", FlowLayout.class);
    target.tvClear = Utils.findRequiredViewAsType(source, R.id.search_tv_clear, "field 'tvClear'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvHot = null;
    target.flHot = null;
    target.tvHistory = null;
    target.flHistory = null;
    target.tvClear = null;

    this.target = null;
  }
}
