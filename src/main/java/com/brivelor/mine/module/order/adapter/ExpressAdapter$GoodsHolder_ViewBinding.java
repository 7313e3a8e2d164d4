/*
 * Fills the five view fields of an ExpressAdapter.GoodsHolder from its row view, and unbind sets
 * them back to null. unbind also clears target, so calling it a second time throws
 * IllegalStateException. Every lookup throws if its id is missing from the row or the view has the
 * wrong type.
 */
package com.brivelor.mine.module.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivelor.mine.R;

public class ExpressAdapter$GoodsHolder_ViewBinding<T extends ExpressAdapter.GoodsHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ExpressAdapter$GoodsHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.expressNum = Utils.findRequiredViewAsType(source, R.id.express_tv_num, "field 'expressNum'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.order_iv_img, "field 'imageView'", ImageView.class);
    // The field names do not match the ids. goodsBrand uses order_tv_name, goodsName uses
    // order_tv_sort and expressState uses order_tv_price, so changing the layout means following
    // the ids.
    target.goodsBrand = Utils.findRequiredViewAsType(source, R.id.order_tv_name, "field 'goodsBrand'", TextView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.order_tv_sort, "field 'goodsName'", TextView.class);
    target.expressState = Utils.findRequiredViewAsType(source, R.id.order_tv_price, "field 'expressState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.expressNum = null;
    target.imageView = null;
    target.goodsBrand = null;
    target.goodsName = null;
    target.expressState = null;

    this.target = null;
  }
}
