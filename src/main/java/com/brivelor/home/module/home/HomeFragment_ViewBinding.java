/*
 * Attaches the home fragment's title bar, page indicator and view pager to its fields from the
 * inflated view, and detaches them when the fragment releases its views.
 */
package com.brivelor.home.module.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivelor.baselib.view.TitleView;
import com.brivelor.home.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HomeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class stops binding with an
    // exception that names the field, such as 'title'.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TitleView.class);
    target.mHomeViewPager = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'mHomeViewPager'", ViewPager.class);
    target.mHomeIndicator = Utils.findRequiredViewAsType(source, R.id.indicator_fragment_home, "field 'mHomeIndicator'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice is an error, since target is nulled after the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.mHomeViewPager = null;
    target.mHomeIndicator = null;

    this.target = null;
  }
}
