/*
 * Binds the inner classify screen's page indicator and view pager to its fields through
 * ButterKnife, and clears them again on unbind.
 */
package com.brivelor.home.module.classify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivelor.home.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ClassifyInnerActivity_ViewBinding<T extends ClassifyInnerActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ClassifyInnerActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the id or the view has another type, so
    // both views must exist in the layout.
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.viewPagerIndicator, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIndicator = null;
    target.mViewPager = null;

    this.target = null;
  }
}
