/*
 * Links the five view fields of Recom2Adapter's HeaderViewHolder to their views and clears those
 * links on unbind. The constructor looks up each id inside source and casts it to the declared
 * type. unbind nulls every field and the stored target, so the holder no longer reaches its views.
 */
package com.brivelor.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivelor.home.R;

public class Recom2Adapter$HeaderViewHolder_ViewBinding<T extends Recom2Adapter.HeaderViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public Recom2Adapter$HeaderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the type differs, and the quoted field
    // name appears in that message.
    target.mImg = Utils.findRequiredViewAsType(source, R.id.order_iv_img, "field 'mImg'", ImageView.class);
    target.mBrand = Utils.findRequiredViewAsType(source, R.id.order_tv_brand, "field 'mBrand'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.order_tv_name, "field 'mName'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.order_tv_price, "field 'mPrice'", TextView.class);
    target.mPriceOld = Utils.findRequiredViewAsType(source, R.id.order_tv_price_old, "field 'mPriceOld'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.mImg = null;
    target.mBrand = null;
    target.mName = null;
    target.mPrice = null;
    target.mPriceOld = null;

    this.target = null;
  }
}
