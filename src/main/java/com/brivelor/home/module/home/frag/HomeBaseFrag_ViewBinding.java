/*
 * Connects HomeBaseFrag's annotated fields to views. The constructor looks up each id inside the
 * given view and assigns the result, cast to the field's type where needed, and unbind sets all of
 * them back to null. The constructor must run before the fragment uses these fields, and unbind
 * may run only once.
 */
package com.brivelor.home.module.home.frag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.brivelor.home.R;

public class HomeBaseFrag_ViewBinding<T extends HomeBaseFrag> implements Unbinder {
  protected T target;

  @UiThread
  public HomeBaseFrag_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has the wrong type, and the
    // message names the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_rv_others, "field 'mRecyclerView'", LRecyclerView.class);
    target.mHomeSort = Utils.findRequiredView(source, R.id.home_sort, "field 'mHomeSort'");
    target.mComposite = Utils.findRequiredViewAsType(source, R.id.home_tv_composite, "field 'mComposite'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.home_tv_price, "field 'mPrice'", TextView.class);
    target.mBrand = Utils.findRequiredViewAsType(source, R.id.home_tv_brand, "field 'mBrand'", TextView.class);
    target.mBrandImg = Utils.findRequiredViewAsType(source, R.id.home_iv_brand_img, "field 'mBrandImg'", ImageView.class);
    target.mPriceImg = Utils.findRequiredViewAsType(source, R.id.home_iv_price_img, "field 'mPriceImg'", ImageView.class);
    target.mPriceLl = Utils.findRequiredViewAsType(source, R.id.home_ll_price, "field 'mPriceLl'", LinearLayout.class);
    target.mBrandLl = Utils.findRequiredViewAsType(source, R.id.home_ll_brand, "field 'mBrandLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mHomeSort = null;
    target.mComposite = null;
    target.mPrice = null;
    target.mBrand = null;
    target.mBrandImg = null;
    target.mPriceImg = null;
    target.mPriceLl = null;
    target.mBrandLl = null;

    this.target = null;
  }
}
