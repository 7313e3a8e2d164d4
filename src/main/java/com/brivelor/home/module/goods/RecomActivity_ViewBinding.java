/*
 * Connects RecomActivity's title and grid fields to the views of its layout. The constructor
 * throws if either id is missing. unbind clears both fields and may run only once, throwing on a
 * second call.
 */
package com.brivelor.home.module.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivelor.baselib.view.TitleView;
import com.brivelor.home.R;

public class RecomActivity_ViewBinding<T extends RecomActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RecomActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.recomTitle = Utils.findRequiredViewAsType(source, R.id.recom_title, "field 'recomTitle'", TitleView.class);
    target.recomRv = Utils.findRequiredViewAsType(source, R.id.recom_rv, "field 'recomRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recomTitle = null;
    target.recomRv = null;

    this.target = null;
  }
}
