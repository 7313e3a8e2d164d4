/*
 * Links the five view fields of Recom2Adapter's MyViewHolder to the home_goods views of its layout
 * and clears them on unbind. The constructor looks up each id inside source and casts it to the
 * declared type. unbind nulls every field and the stored target.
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

public class Recom2Adapter$MyViewHolder_ViewBinding<T extends Recom2Adapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public Recom2Adapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the type differs, naming the quoted
    // field in the message.
    target.mImg = Utils.findRequiredViewAsType(source, R.id.home_goods_img, "field 'mImg'", ImageView.class);
    target.mBrand = Utils.findRequiredViewAsType(source, R.id.home_goods_brand, "field 'mBrand'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.home_goods_name, "field 'mName'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.home_goods_price, "field 'mPrice'", TextView.class);
    target.mPriceOld = Utils.findRequiredViewAsType(source, R.id.home_goods_price_old, "field 'mPriceOld'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.mImg = null;
    target.mBrand = null;
    target.mName = null;
    target.mPrice = null;
    target.mPriceOld = null;

    this.target = null;
  }
}
