/*
 * Binds the fifteen ViewHolder views. The constructor looks up each view by id under the row view
 * and assigns it to the holder's field, and unbind() sets all those fields and the target back to
 * null. ButterKnife.bind in the ViewHolder constructor finds this class by the holder's class name
 * plus "_ViewBinding", so renaming either one breaks binding.
 */
package com.brivelor.mine.module.car.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivelor.mine.R;

public class CartGoodsAdapter$ViewHolder_ViewBinding<T extends CartGoodsAdapter.ViewHolder> implements Unbinder {
  /**
   * Becomes null after unbind(), which unbind() uses to detect a second call.
   */
  protected T target;

  @UiThread
  public CartGoodsAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing from the row
    // layout or the view is not of the given class; the quoted text names the field in that
    // message.
    target.cartIvSelect = Utils.findRequiredViewAsType(source, R.id.cart_iv_select, "field 'cartIvSelect'", ImageView.class);
    target.cartIvImg = Utils.findRequiredViewAsType(source, R.id.cart_iv_img, "field 'cartIvImg'", ImageView.class);
    target.cartIvImgNo = Utils.findRequiredViewAsType(source, R.id.cart_iv_img_no, "field 'cartIvImgNo'", ImageView.class);
    target.cartTvName = Utils.findRequiredViewAsType(source, R.id.cart_tv_name, "field 'cartTvName'", TextView.class);
    target.cartTvSize = Utils.findRequiredViewAsType(source, R.id.cart_tv_size, "field 'cartTvSize'", TextView.class);
    target.cartTvPrice = Utils.findRequiredViewAsType(source, R.id.cart_tv_price, "field 'cartTvPrice'", TextView.class);
    target.cartTvPriceOld = Utils.findRequiredViewAsType(source, R.id.cart_tv_price_old, "field 'cartTvPriceOld'", TextView.class);
    target.cartTvNum = Utils.findRequiredViewAsType(source, R.id.cart_tv_num, "field 'cartTvNum'", TextView.class);
    target.carLlInfo = Utils.findRequiredViewAsType(source, R.id.car_ll_info, "field 'carLlInfo'", LinearLayout.class);
    target.cartBtSub = Utils.findRequiredViewAsType(source, R.id.cart_bt_sub, "field 'cartBtSub'", Button.class);
    target.cartEtPriceMine = Utils.findRequiredViewAsType(source, R.id.cart_et_price_mine, "field 'cartEtPriceMine'", EditText.class);
    target.cartBtPlus = Utils.findRequiredViewAsType(source, R.id.cart_bt_plus, "field 'cartBtPlus'", Button.class);
    target.cartTvSizeEdit = Utils.findRequiredViewAsType(source, R.id.cart_tv_size_edit, "field 'cartTvSizeEdit'", TextView.class);
    target.carLlEdit = Utils.findRequiredViewAsType(source, R.id.car_ll_edit, "field 'carLlEdit'", LinearLayout.class);
    // The field is named outTime while its id is cart_tv_out_time; the id, not the field name,
    // ties it to the layout.
    target.outTime = Utils.findRequiredViewAsType(source, R.id.cart_tv_out_time, "field 'outTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() lands here and throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cartIvSelect = null;
    target.cartIvImg = null;
    target.cartIvImgNo = null;
    target.cartTvName = null;
    target.cartTvSize = null;
    target.cartTvPrice = null;
    target.cartTvPriceOld = null;
    target.cartTvNum = null;
    target.carLlInfo = null;
    target.cartBtSub = null;
    target.cartEtPriceMine = null;
    target.cartBtPlus = null;
    target.cartTvSizeEdit = null;
    target.carLlEdit = null;
    target.outTime = null;

    this.target = null;
  }
}
