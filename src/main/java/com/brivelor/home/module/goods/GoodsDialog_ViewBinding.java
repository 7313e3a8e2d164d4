/*
 * Connects GoodsDialog's fields and clicks to the views of its layout. The constructor looks up
 * each view by id and stores it in the dialog. It also hooks the close, add-to-cart and buy views
 * to the dialog's single onViewClicked, passing the tapped view so the handler can branch on its
 * id. unbind reverses all of this and may run only once.
 */
package com.brivelor.home.module.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivelor.home.R;

/**
 * Keeps the three clickable views so unbind can detach their listeners.
 */
public class GoodsDialog_ViewBinding<T extends GoodsDialog> implements Unbinder {
  protected T target;

  private View dialogIvCloseView;

  private View dialogTvAddCarView;

  private View dialogTvBuyView;

  @UiThread
  public GoodsDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the layout lacks the id, and its message names the field.
    target.dialogTvPrice = Utils.findRequiredViewAsType(source, R.id.dialog_tv_price, "field 'dialogTvPrice'", TextView.class);
    target.dialogTvPriceOld = Utils.findRequiredViewAsType(source, R.id.dialog_tv_price_old, "field 'dialogTvPriceOld'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_iv_close, "field 'dialogIvClose' and method 'onViewClicked'");
    target.dialogIvClose = Utils.castView(view, R.id.dialog_iv_close, "field 'dialogIvClose'", ImageView.class);
    dialogIvCloseView = view;
    // DebouncingOnClickListener drops further clicks that arrive in quick succession after the
    // first, so one double tap yields a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dialogIvGoodsNum = Utils.findRequiredViewAsType(source, R.id.dialog_iv_goods_num, "field 'dialogIvGoodsNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_tv_add_car, "field 'dialogTvAddCar' and method 'onViewClicked'");
    target.dialogTvAddCar = Utils.castView(view, R.id.dialog_tv_add_car, "field 'dialogTvAddCar'", TextView.class);
    dialogTvAddCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_tv_buy, "field 'dialogTvBuy' and method 'onViewClicked'");
    target.dialogTvBuy = Utils.castView(view, R.id.dialog_tv_buy, "field 'dialogTvBuy'", TextView.class);
    dialogTvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dialogLlAll = Utils.findRequiredViewAsType(source, R.id.dialog_ll_all, "field 'dialogLlAll'", LinearLayout.class);
    target.dialogIvImg = Utils.findRequiredViewAsType(source, R.id.dialog_iv_img, "field 'dialogIvImg'", ImageView.class);
    target.dialogRvSize = Utils.findRequiredViewAsType(source, R.id.dialog_rv_size, "field 'dialogRvSize'", RecyclerView.class);
    target.dialogRvColor = Utils.findRequiredViewAsType(source, R.id.dialog_rv_color, "field 'dialogRvColor'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dialogTvPrice = null;
    target.dialogTvPriceOld = null;
    target.dialogIvClose = null;
    target.dialogIvGoodsNum = null;
    target.dialogTvAddCar = null;
    target.dialogTvBuy = null;
    target.dialogLlAll = null;
    target.dialogIvImg = null;
    target.dialogRvSize = null;
    target.dialogRvColor = null;

    // Removes the listeners so the views no longer call into the dialog.
    dialogIvCloseView.setOnClickListener(null);
    dialogIvCloseView = null;
    dialogTvAddCarView.setOnClickListener(null);
    dialogTvAddCarView = null;
    dialogTvBuyView.setOnClickListener(null);
    dialogTvBuyView = null;

    this.target = null;
  }
}
