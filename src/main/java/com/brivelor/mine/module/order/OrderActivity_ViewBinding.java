/*
 * Connects the order screen's layout views to the OrderActivity fields marked @BindView and routes
 * clicks to its onViewClicked. The constructor looks up each view by id in source, checking that
 * it exists and has the field's type, and stores it in the target's field. The five clickable
 * views also get a debouncing click listener and are kept in private fields. unbind reverses this:
 * it nulls every view field, removes each listener and then drops the target, so a second call
 * fails.
 */
package com.brivelor.mine.module.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivelor.mine.R;

public class OrderActivity_ViewBinding<T extends OrderActivity> implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * These five fields hold the views that got click listeners, kept only so that unbind can detach
   * them.
   */
  private View view2131493222;

  private View view2131493214;

  private View view2131493238;

  private View view2131493220;

  private View view2131493191;

  @UiThread
  public OrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.orderTvDefaultIcon = Utils.findRequiredViewAsType(source, R.id.order_tv_default_icon, "field 'orderTvDefaultIcon'", TextView.class);
    target.orderTvUserName = Utils.findRequiredViewAsType(source, R.id.order_tv_user_name, "field 'orderTvUserName'", TextView.class);
    target.orderTvPhone = Utils.findRequiredViewAsType(source, R.id.order_tv_phone, "field 'orderTvPhone'", TextView.class);
    target.orderTvAddress = Utils.findRequiredViewAsType(source, R.id.order_tv_address, "field 'orderTvAddress'", TextView.class);
    target.orderIvImg = Utils.findRequiredViewAsType(source, R.id.order_iv_img, "field 'orderIvImg'", ImageView.class);
    target.orderTvName = Utils.findRequiredViewAsType(source, R.id.order_tv_name, "field 'orderTvName'", TextView.class);
    target.orderTvSort = Utils.findRequiredViewAsType(source, R.id.order_tv_sort, "field 'orderTvSort'", TextView.class);
    target.orderTvPrice = Utils.findRequiredViewAsType(source, R.id.order_tv_price, "field 'orderTvPrice'", TextView.class);
    target.orderTvPriceOld = Utils.findRequiredViewAsType(source, R.id.order_tv_price_old, "field 'orderTvPriceOld'", TextView.class);
    target.orderTvNum = Utils.findRequiredViewAsType(source, R.id.order_tv_num, "field 'orderTvNum'", TextView.class);
    // A view that is both a field and a click target is found once, cast to the field's type,
    // saved for unbind and then given its listener.
    view = Utils.findRequiredView(source, R.id.order_rl_goods, "field 'orderRlGoods' and method 'onViewClicked'");
    target.orderRlGoods = Utils.castView(view, R.id.order_rl_goods, "field 'orderRlGoods'", RelativeLayout.class);
    view2131493220 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick, so a double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderTvTotal = Utils.findRequiredViewAsType(source, R.id.order_tv_total, "field 'orderTvTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_tv_pay, "field 'orderTvPay' and method 'onViewClicked'");
    target.orderTvPay = Utils.castView(view, R.id.order_tv_pay, "field 'orderTvPay'", TextView.class);
    view2131493238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderIvArrow = Utils.findRequiredViewAsType(source, R.id.order_iv_arrow, "field 'orderIvArrow'", ImageView.class);
    target.orderIvAlipay = Utils.findRequiredViewAsType(source, R.id.order_iv_alipay_select, "field 'orderIvAlipay'", ImageView.class);
    target.orderIvWx = Utils.findRequiredViewAsType(source, R.id.order_iv_wx_select, "field 'orderIvWx'", ImageView.class);
    target.orderGoodsRv = Utils.findRequiredViewAsType(source, R.id.order_goods_rv, "field 'orderGoodsRv'", RecyclerView.class);
    target.orderLlGoods = Utils.findRequiredViewAsType(source, R.id.order_ll_goods, "field 'orderLlGoods'", LinearLayout.class);
    target.orderTvSubtotalPrice = Utils.findRequiredViewAsType(source, R.id.order_tv_subtotal_price, "field 'orderTvSubtotalPrice'", TextView.class);
    target.orderTvCarriagePrice = Utils.findRequiredViewAsType(source, R.id.order_tv_carriage_price, "field 'orderTvCarriagePrice'", TextView.class);
    target.orderTvDiscounts = Utils.findRequiredViewAsType(source, R.id.order_tv_discounts, "field 'orderTvDiscounts'", TextView.class);
    target.orderTvDiscountsPrice = Utils.findRequiredViewAsType(source, R.id.order_tv_discounts_price, "field 'orderTvDiscountsPrice'", TextView.class);
    // order_rl_wx, order_rl_alipay and order_back have no field; they are looked up only to attach
    // the click listener.
    view = Utils.findRequiredView(source, R.id.order_rl_wx, "method 'onViewClicked'");
    view2131493222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_rl_alipay, "method 'onViewClicked'");
    view2131493214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_back, "method 'onViewClicked'");
    view2131493191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because target was cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields drops the activity's references to its views.
    target.orderTvDefaultIcon = null;
    target.orderTvUserName = null;
    target.orderTvPhone = null;
    target.orderTvAddress = null;
    target.orderIvImg = null;
    target.orderTvName = null;
    target.orderTvSort = null;
    target.orderTvPrice = null;
    target.orderTvPriceOld = null;
    target.orderTvNum = null;
    target.orderRlGoods = null;
    target.orderTvTotal = null;
    target.orderTvPay = null;
    target.orderIvArrow = null;
    target.orderIvAlipay = null;
    target.orderIvWx = null;
    target.orderGoodsRv = null;
    target.orderLlGoods = null;
    target.orderTvSubtotalPrice = null;
    target.orderTvCarriagePrice = null;
    target.orderTvDiscounts = null;
    target.orderTvDiscountsPrice = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the activity.
    view2131493222.setOnClickListener(null);
    view2131493222 = null;
    view2131493238.setOnClickListener(null);
    view2131493238 = null;
    view2131493214.setOnClickListener(null);
    view2131493214 = null;
    view2131493220.setOnClickListener(null);
    view2131493220 = null;
    view2131493191.setOnClickListener(null);
    view2131493191 = null;

    this.target = null;
  }
}
