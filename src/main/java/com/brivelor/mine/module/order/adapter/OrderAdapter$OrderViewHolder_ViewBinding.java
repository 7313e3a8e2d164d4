/*
 * Wires the views of one order row into an OrderAdapter.OrderViewHolder and later releases them.
 * The constructor looks up fifteen views in the row by id and type and stores each in a holder
 * field. unbind sets those same fields to null and drops the holder, and it may run only once.
 */
package com.brivelor.mine.module.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivelor.mine.R;

public class OrderAdapter$OrderViewHolder_ViewBinding<T extends OrderAdapter.OrderViewHolder> implements Unbinder {
  /**
   * Holder being filled; it becomes null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Each lookup fails with an exception carrying its quoted description if the id is missing from
   * source or the view has another type, so the row layout must contain all fifteen ids.
   */
  @UiThread
  public OrderAdapter$OrderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.orderTvOrderNum = Utils.findRequiredViewAsType(source, R.id.order_tv_order_num, "field 'orderTvOrderNum'", TextView.class);
    target.orderTvState = Utils.findRequiredViewAsType(source, R.id.order_tv_state, "field 'orderTvState'", TextView.class);
    target.orderTvPay = Utils.findRequiredViewAsType(source, R.id.order_tv_pay, "field 'orderTvPay'", TextView.class);
    target.orderIvImg = Utils.findRequiredViewAsType(source, R.id.order_iv_img, "field 'orderIvImg'", ImageView.class);
    target.orderTvName = Utils.findRequiredViewAsType(source, R.id.order_tv_name, "field 'orderTvName'", TextView.class);
    target.orderTvSort = Utils.findRequiredViewAsType(source, R.id.order_tv_sort, "field 'orderTvSort'", TextView.class);
    target.orderTvPrice = Utils.findRequiredViewAsType(source, R.id.order_tv_price, "field 'orderTvPrice'", TextView.class);
    target.orderTvPriceOld = Utils.findRequiredViewAsType(source, R.id.order_tv_price_old, "field 'orderTvPriceOld'", TextView.class);
    // Field and id names differ here and at orderPriceAll: orderRlItem takes order_rl_goods, and
    // orderPriceAll takes order_goods_price_all.
    target.orderRlItem = Utils.findRequiredViewAsType(source, R.id.order_rl_goods, "field 'orderRlItem'", RelativeLayout.class);
    target.orderTvNum = Utils.findRequiredViewAsType(source, R.id.order_tv_num, "field 'orderTvNum'", TextView.class);
    target.orderRlBottom = Utils.findRequiredViewAsType(source, R.id.order_rl_bottom, "field 'orderRlBottom'", RelativeLayout.class);
    target.orderTvTransport = Utils.findRequiredViewAsType(source, R.id.order_tv_transport, "field 'orderTvTransport'", TextView.class);
    target.orderLlGoods = Utils.findRequiredViewAsType(source, R.id.order_ll_goods, "field 'orderLlGoods'", LinearLayout.class);
    target.orderGoodsRv = Utils.findRequiredViewAsType(source, R.id.order_goods_rv, "field 'orderGoodsRv'", RecyclerView.class);
    target.orderPriceAll = Utils.findRequiredViewAsType(source, R.id.order_goods_price_all, "field 'orderPriceAll'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderTvOrderNum = null;
    target.orderTvState = null;
    target.orderTvPay = null;
    target.orderIvImg = null;
    target.orderTvName = null;
    target.orderTvSort = null;
    target.orderTvPrice = null;
    target.orderTvPriceOld = null;
    target.orderRlItem = null;
    target.orderTvNum = null;
    target.orderRlBottom = null;
    target.orderTvTransport = null;
    target.orderLlGoods = null;
    target.orderGoodsRv = null;
    target.orderPriceAll = null;

    // Cleared last, after the holder fields, so a repeated call hits the check above.
    this.target = null;
  }
}
