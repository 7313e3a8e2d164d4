/*
 * Wires the activity's views to its fields by id and routes taps on three views to onViewClick.
 * The constructor looks up every view, and unbind later clears those same fields and the three
 * click listeners. unbind works once: after it, target is null and a second call throws.
 */
package com.brivelor.home.module.classify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.brivelor.baselib.view.TitleView;
import com.brivelor.home.R;

public class GoodsListActivity_ViewBinding<T extends GoodsListActivity> implements Unbinder {
  /**
   * The activity whose fields are set; it becomes null after unbind.
   */
  protected T target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View mCompositeView;
  private View mLlBrandView;
  private View mPriceView;

  @UiThread
  public GoodsListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time, with the quoted field name in the message, when the
    // layout lacks the id or the view has the wrong type.
    target.searchTitle = Utils.findRequiredViewAsType(source, R.id.search_title, "field 'searchTitle'", TitleView.class);
    target.searchSpinner = Utils.findRequiredView(source, R.id.search_spinner, "field 'searchSpinner'");
    target.searchRv = Utils.findRequiredViewAsType(source, R.id.search_rv, "field 'searchRv'", LRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.home_tv_composite, "field 'mComposite' and method 'onViewClick'");
    target.mComposite = Utils.castView(view, R.id.home_tv_composite, "field 'mComposite'", TextView.class);
    mCompositeView = view;
    // The debouncing listener drops further clicks on bound views until the current one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.home_tv_price, "field 'mPrice'", TextView.class);
    target.mPriceImg = Utils.findRequiredViewAsType(source, R.id.home_iv_price_img, "field 'mPriceImg'", ImageView.class);
    target.mPriceImgUp = Utils.findRequiredViewAsType(source, R.id.home_iv_price_img_up, "field 'mPriceImgUp'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.home_ll_brand, "field 'mLlBrand' and method 'onViewClick'");
    target.mLlBrand = Utils.castView(view, R.id.home_ll_brand, "field 'mLlBrand'", LinearLayout.class);
    mLlBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mBrand = Utils.findRequiredViewAsType(source, R.id.home_tv_brand, "field 'mBrand'", TextView.class);
    // The price row is bound only for clicks; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.home_ll_price, "method 'onViewClick'");
    mPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.searchTitle = null;
    target.searchSpinner = null;
    target.searchRv = null;
    target.mComposite = null;
    target.mPrice = null;
    target.mPriceImg = null;
    target.mPriceImgUp = null;
    target.mLlBrand = null;
    target.mBrand = null;

    // Removing the listeners drops their references to the activity.
    mCompositeView.setOnClickListener(null);
    mCompositeView = null;
    mLlBrandView.setOnClickListener(null);
    mLlBrandView = null;
    mPriceView.setOnClickListener(null);
    mPriceView = null;

    this.target = null;
  }
}
