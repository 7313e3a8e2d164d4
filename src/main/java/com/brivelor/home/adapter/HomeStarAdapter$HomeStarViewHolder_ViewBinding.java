/*
 * Fills a star-list holder's title text view and inner RecyclerView from its item view when
 * constructed, failing if either is missing; unbind clears both fields and drops the target.
 */
package com.brivelor.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivelor.home.R;

public class HomeStarAdapter$HomeStarViewHolder_ViewBinding<T extends HomeStarAdapter.HomeStarViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HomeStarAdapter$HomeStarViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_star_title, "field 'mTitle'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.item_star_list, "field 'mRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears the target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.mRv = null;

    this.target = null;
  }
}
