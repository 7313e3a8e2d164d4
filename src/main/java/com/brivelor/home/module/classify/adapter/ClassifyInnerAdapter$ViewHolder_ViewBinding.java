/*
 * Fills a ClassifyInnerAdapter.ViewHolder's title, "all" label and nested RecyclerView fields from
 * views found by id in its item view, and sets them back to null on unbind. findRequiredViewAsType
 * throws if a view is missing or has the wrong type, and names the field in the message.
 */
package com.brivelor.home.module.classify.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivelor.home.R;

public class ClassifyInnerAdapter$ViewHolder_ViewBinding<T extends ClassifyInnerAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ClassifyInnerAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.classify_tv_title, "field 'mTitle'", TextView.class);
    target.mAll = Utils.findRequiredViewAsType(source, R.id.classify_tv_all, "field 'mAll'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.classify_rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Target is nulled at the end, so a second unbind call ends here with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.mAll = null;
    target.mRv = null;

    this.target = null;
  }
}
