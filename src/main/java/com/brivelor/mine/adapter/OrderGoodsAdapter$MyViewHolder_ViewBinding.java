/*
 * Fills and later clears the six view fields of an OrderGoodsAdapter row holder. The constructor
 * finds each view by id in the row view and assigns it to the matching holder field, and it fails
 * if a view is missing or has the wrong type. unbind sets those fields and the stored holder back
 * to null, and it may be called only once.
 */
package com.brivelor.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivelor.mine.R;

public class OrderGoodsAdapter$MyViewHolder_ViewBinding<T extends OrderGoodsAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OrderGoodsAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name appears only in the error message raised when the view cannot be found
    // or cast.
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.order_iv_img, "field 'goodsImg'", ImageView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.order_tv_name, "field 'goodsName'", TextView.class);
    target.goodsSort = Utils.findRequiredViewAsType(source, R.id.order_tv_sort, "field 'goodsSort'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.order_tv_price, "field 'goodsPrice'", TextView.class);
    target.goodsPriceOld = Utils.findRequiredViewAsType(source, R.id.order_tv_price_old, "field 'goodsPriceOld'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.order_tv_num, "field 'num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.goodsImg = null;
    target.goodsName = null;
    target.goodsSort = null;
    target.goodsPrice = null;
    target.goodsPriceOld = null;
    target.num = null;

    this.target = null;
  }
}
