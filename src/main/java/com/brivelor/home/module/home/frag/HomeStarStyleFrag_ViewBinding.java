/*
 * Binds the single list view of the star-style home page, an LRecyclerView, to mRecyclerView and
 * nulls it on unbind so the fragment keeps no stale view.
 */
package com.brivelor.home.module.home.frag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.brivelor.home.R;

public class HomeStarStyleFrag_ViewBinding<T extends HomeStarStyleFrag> implements Unbinder {
  protected T target;

  @UiThread
  public HomeStarStyleFrag_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_home_star_style, "field 'mRecyclerView'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared binding cannot be unbound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    this.target = null;
  }
}
