/*
 * Connects SearchResultFragment to its inflated layout. The constructor looks up each required
 * view by id and assigns it to the matching fragment field; a missing or wrongly typed view fails
 * with the quoted description. Four views (composite tab, new tab, price area and filter area) get
 * ButterKnife's debouncing click listeners that forward to onViewClick. They are kept in fields so
 * unbind can detach them. unbind clears every bound field, removes the four listeners and drops
 * the target, and a second call throws.
 */
package com.brivelor.home.module.newsearch;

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
import com.brivelor.home.R;

public class SearchResultFragment_ViewBinding<T extends SearchResultFragment> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  protected T target;

  /**
   * Each of these four fields holds a view with a click listener, kept only so unbind can remove
   * it.
   */
  private View view2131493208;

  private View view2131493212;

  private View view2131493198;

  private View view2131493196;

  @UiThread
  public SearchResultFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.llHeader = Utils.findRequiredViewAsType(source, R.id.search_ll_result_header, "field 'llHeader'", LinearLayout.class);
    target.llFilterContainer = Utils.findRequiredViewAsType(source, R.id.search_ll_filter_container, "field 'llFilterContainer'", LinearLayout.class);
    target.ivBrand = Utils.findRequiredViewAsType(source, R.id.search_iv_brand, "field 'ivBrand'", ImageView.class);
    target.tvNumAmount = Utils.findRequiredViewAsType(source, R.id.search_tv_num_amount, "field 'tvNumAmount'", TextView.class);
    View view;
    // The composite tab is both a field and a click source, so it is found once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.search_tv_composite, "field 'tvComposite' and method 'onViewClick'");
    target.tvComposite = Utils.castView(view, R.id.search_tv_composite, "field 'tvComposite'", TextView.class);
    view2131493208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_tv_new, "field 'tvNew' and method 'onViewClick'");
    target.tvNew = Utils.castView(view, R.id.search_tv_new, "field 'tvNew'", TextView.class);
    view2131493212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.search_tv_price, "field 'tvPrice'", TextView.class);
    target.ivPriceUp = Utils.findRequiredViewAsType(source, R.id.home_iv_price_img_up, "field 'ivPriceUp'", ImageView.class);
    target.ivPriceDown = Utils.findRequiredViewAsType(source, R.id.home_iv_price_img, "field 'ivPriceDown'", ImageView.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.search_tv_filter, "field 'tvFilter'", TextView.class);
    target.ivFilter = Utils.findRequiredViewAsType(source, R.id.search_iv_filter, "field 'ivFilter'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_rv, "field 'mRecyclerView'", LRecyclerView.class);
    // The price and filter areas are click sources only; the fragment has no field for them.
    view = Utils.findRequiredView(source, R.id.search_ll_price, "method 'onViewClick'");
    view2131493198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_ll_filter, "method 'onViewClick'");
    view2131493196 = view;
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
    // Stops a second unbind once target has been dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fragment's view fields are nulled so it holds no views after unbinding.
    target.llHeader = null;
    target.llFilterContainer = null;
    target.ivBrand = null;
    target.tvNumAmount = null;
    target.tvComposite = null;
    target.tvNew = null;
    target.tvPrice = null;
    target.ivPriceUp = null;
    target.ivPriceDown = null;
    target.tvFilter = null;
    target.ivFilter = null;
    target.mRecyclerView = null;

    // Removing the listeners means the views no longer reference the fragment.
    view2131493208.setOnClickListener(null);
    view2131493208 = null;
    view2131493212.setOnClickListener(null);
    view2131493212 = null;
    view2131493198.setOnClickListener(null);
    view2131493198 = null;
    view2131493196.setOnClickListener(null);
    view2131493196 = null;

    this.target = null;
  }
}
