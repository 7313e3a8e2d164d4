/*
 * Fills mainBar and mainContainer from the source view when the activity is bound and sets them
 * back to null in unbind, after which the binding holds no activity.
 */
package com.brivelor.ifcoo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivelor.baselib.navigation.BottomNavigationBar;
import com.brivelor.ifcoo.R;

/**
 * Binds the bottom bar and the fragment container. Both are required.
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mainBar = Utils.findRequiredViewAsType(source, R.id.main_bar, "field 'mainBar'", BottomNavigationBar.class);
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mainContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws if unbind already ran, because target is nulled at its end, so the activity must
    // unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainBar = null;
    target.mainContainer = null;

    this.target = null;
  }
}
