/*
 * Binds an order-confirmation activity's fields to the views of its layout and sends clicks from
 * eight views to the activity's single onViewClicked method. It also undoes this binding in
 * unbind. The constructor looks up each view under source by id, casts it to the field's declared
 * type and assigns it to the target. Views that take clicks are also kept in private fields so
 * unbind can detach their listeners. The order is fixed: construct once with a laid-out source,
 * then call unbind at most once, because a second call throws.
 */
package com.brivelor.mine.module.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivelor.mine.R;

public class ConfirmOrderActivity_ViewBinding<T extends ConfirmOrderActivity> implements Unbinder {
  /**
   * Holds the activity until unbind; a null value means the bindings were already cleared, which
   * unbind checks before doing anything.
   */
  protected T target;

  /**
   * Each clickable view is kept here only so unbind can remove its listener; the plus and minus
   * buttons have no field on the target, so these are the only references to them.
   */
  private View orderRlChangeAddressView;
  private View orderRlAddAddressView;
  private View orderRlGoodsView;
  private View orderTvPayView;
  private View orderTvConfirmCodeView;
  private View orderLlVoucherView;
  private View orderBtPlusView;
  private View orderBtSubView;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent under source or the view has another type;
    // the quoted description names the field in that error, so a layout change that drops or
    // retypes a view breaks construction, not a later click.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.order_ll_confirm, "field 'rootLayout'", LinearLayout.class);
    target.orderTvDefaultIcon = Utils.findRequiredViewAsType(source, R.id.order_tv_default_icon, "field 'orderTvDefaultIcon'", TextView.class);
    target.orderTvUserName = Utils.findRequiredViewAsType(source, R.id.order_tv_user_name, "field 'orderTvUserName'", TextView.class);
    target.orderTvPhone = Utils.findRequiredViewAsType(source, R.id.order_tv_phone, "field 'orderTvPhone'", TextView.class);
    target.orderTvAddress = Utils.findRequiredViewAsType(source, R.id.order_tv_address, "field 'orderTvAddress'", TextView.class);
    // Clickable views are found as plain View and cast separately, because the same instance is
    // needed both as the typed field on the target and as the raw view that receives the listener.
    view = Utils.findRequiredView(source, R.id.order_rl_change_address, "field 'orderRlChangeAddress' and method 'onViewClicked'");
    target.orderRlChangeAddress = Utils.castView(view, R.id.order_rl_change_address, "field 'orderRlChangeAddress'", RelativeLayout.class);
    orderRlChangeAddressView = view;
    // DebouncingOnClickListener lets a rapid repeat tap through only once, so actions such as
    // paying or changing the address are not started twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onViewClicked with the clicked view, so the activity must
        // tell the eight sources apart by the view's id; a new clickable view needs its own case
        // there.
        target.onViewClicked(p0);
      }
    });
    target.addIcon = Utils.findRequiredViewAsType(source, R.id.add_icon, "field 'addIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.order_rl_add_address, "field 'orderRlAddAddress' and method 'onViewClicked'");
    target.orderRlAddAddress = Utils.castView(view, R.id.order_rl_add_address, "field 'orderRlAddAddress'", RelativeLayout.class);
    orderRlAddAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderIvImg = Utils.findRequiredViewAsType(source, R.id.order_iv_img, "field 'orderIvImg'", ImageView.class);
    target.orderCv = Utils.findRequiredViewAsType(source, R.id.order_cv, "field 'orderCv'", CardView.class);
    target.orderTvName = Utils.findRequiredViewAsType(source, R.id.order_tv_name, "field 'orderTvName'", TextView.class);
    target.orderTvSort = Utils.findRequiredViewAsType(source, R.id.order_tv_sort, "field 'orderTvSort'", TextView.class);
    target.orderTvPrice = Utils.findRequiredViewAsType(source, R.id.order_tv_price, "field 'orderTvPrice'", TextView.class);
    target.orderTvPriceOld = Utils.findRequiredViewAsType(source, R.id.order_tv_price_old, "field 'orderTvPriceOld'", TextView.class);
    target.orderTvNum = Utils.findRequiredViewAsType(source, R.id.order_tv_num, "field 'orderTvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_rl_goods, "field 'orderRlGoods' and method 'onViewClicked'");
    target.orderRlGoods = Utils.castView(view, R.id.order_rl_goods, "field 'orderRlGoods'", RelativeLayout.class);
    orderRlGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderTvTotal = Utils.findRequiredViewAsType(source, R.id.order_tv_total, "field 'orderTvTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_tv_pay, "field 'orderTvPay' and method 'onViewClicked'");
    target.orderTvPay = Utils.castView(view, R.id.order_tv_pay, "field 'orderTvPay'", TextView.class);
    orderTvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // orderEtNum is bound to the id order_et_price_mine, so renaming the field or the id must keep
    // this pairing rather than follow the field name.
    target.orderEtNum = Utils.findRequiredViewAsType(source, R.id.order_et_price_mine, "field 'orderEtNum'", EditText.class);
    target.orderRlEditNum = Utils.findRequiredViewAsType(source, R.id.order_rl_edit_num, "field 'orderRlEditNum'", RelativeLayout.class);
    target.orderEtRemark = Utils.findRequiredViewAsType(source, R.id.order_et_remark, "field 'orderEtRemark'", EditText.class);
    target.orderEtPromotionCode = Utils.findRequiredViewAsType(source, R.id.order_et_promotioncode, "field 'orderEtPromotionCode'", EditText.class);
    // The id order_tv_confirm_promotioncod must match the layout's spelling exactly; the field
    // name differs and does not affect the lookup.
    view = Utils.findRequiredView(source, R.id.order_tv_confirm_promotioncod, "field 'orderTvConfirmCode' and method 'onViewClicked'");
    target.orderTvConfirmCode = Utils.castView(view, R.id.order_tv_confirm_promotioncod, "field 'orderTvConfirmCode'", TextView.class);
    orderTvConfirmCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderFreight = Utils.findRequiredViewAsType(source, R.id.order_freight, "field 'orderFreight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_ll_voucher, "field 'orderLlVoucher' and method 'onViewClicked'");
    target.orderLlVoucher = Utils.castView(view, R.id.order_ll_voucher, "field 'orderLlVoucher'", LinearLayout.class);
    orderLlVoucherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderTvVoucher = Utils.findRequiredViewAsType(source, R.id.order_tv_voucher, "field 'orderTvVoucher'", TextView.class);
    // The plus and minus buttons are bound for clicks only, so the activity reaches them solely
    // through the view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.order_bt_plus, "method 'onViewClicked'");
    orderBtPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_bt_sub, "method 'onViewClicked'");
    orderBtSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeat call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the activity drop its references to the view tree, and any later use
    // of these fields by the activity sees null.
    target.rootLayout = null;
    target.orderTvDefaultIcon = null;
    target.orderTvUserName = null;
    target.orderTvPhone = null;
    target.orderTvAddress = null;
    target.orderRlChangeAddress = null;
    target.addIcon = null;
    target.orderRlAddAddress = null;
    target.orderIvImg = null;
    target.orderCv = null;
    target.orderTvName = null;
    target.orderTvSort = null;
    target.orderTvPrice = null;
    target.orderTvPriceOld = null;
    target.orderTvNum = null;
    target.orderRlGoods = null;
    target.orderTvTotal = null;
    target.orderTvPay = null;
    target.orderEtNum = null;
    target.orderRlEditNum = null;
    target.orderEtRemark = null;
    target.orderEtPromotionCode = null;
    target.orderTvConfirmCode = null;
    target.orderFreight = null;
    target.orderLlVoucher = null;
    target.orderTvVoucher = null;

    // Each anonymous listener holds the target, so removing listeners stops the views from keeping
    // the activity reachable; this runs before nulling each private field because the field is the
    // only handle on the view.
    orderRlChangeAddressView.setOnClickListener(null);
    orderRlChangeAddressView = null;
    orderRlAddAddressView.setOnClickListener(null);
    orderRlAddAddressView = null;
    orderRlGoodsView.setOnClickListener(null);
    orderRlGoodsView = null;
    orderTvPayView.setOnClickListener(null);
    orderTvPayView = null;
    orderTvConfirmCodeView.setOnClickListener(null);
    orderTvConfirmCodeView = null;
    orderLlVoucherView.setOnClickListener(null);
    orderLlVoucherView = null;
    orderBtPlusView.setOnClickListener(null);
    orderBtPlusView = null;
    orderBtSubView.setOnClickListener(null);
    orderBtSubView = null;

    // Cleared last, so the check at the top rejects any further call.
    this.target = null;
  }
}
