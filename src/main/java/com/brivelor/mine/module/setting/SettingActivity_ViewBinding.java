/*
 * Generated view binding for SettingActivity. It assigns the cache label and sends clicks on four
 * views to one onViewClicked(View), which must tell them apart by id. unbind removes all four
 * listeners and nulls every reference.
 */
package com.brivelor.mine.module.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivelor.mine.R;

/**
 * Binds the cache size label of SettingActivity and sends the clicks of its four rows to
 * onViewClicked.
 */
public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  /**
   * Also the flag unbind uses: null means the bindings are gone.
   */
  protected T target;

  /**
   * The four clickable views are kept only so unbind can detach their listeners.
   */
  private View mingRlUserDataView;
  private View mineRlClearCacheView;
  private View mingRlSafeView;
  private View mineBtnExitView;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookup: binding fails at once if the layout has no TextView with this id.
    target.mineTvCache = Utils.findRequiredViewAsType(source, R.id.mine_tv_cache, "field 'mineTvCache'", TextView.class);
    // Every row below follows the same pattern: find the required view, remember it, then attach a
    // debounced listener that passes the view on.
    view = Utils.findRequiredView(source, R.id.ming_rl_user_data, "method 'onViewClicked'");
    mingRlUserDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The same method serves all four views; the argument is the tapped view.
        target.onViewClicked(p0);
      }
    });
    // The clear-cache row; its label is the mineTvCache field bound above.
    view = Utils.findRequiredView(source, R.id.mine_rl_clear_cache, "method 'onViewClicked'");
    mineRlClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The security row, with the same debounced forwarding.
    view = Utils.findRequiredView(source, R.id.ming_rl_safe, "method 'onViewClicked'");
    mingRlSafeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The exit button is bound like the rows and sent to the same handler.
    view = Utils.findRequiredView(source, R.id.mine_btn_exit, "method 'onViewClicked'");
    mineBtnExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mineTvCache = null;

    // Each listener is removed before its view reference is dropped, so no view keeps a path back
    // to the activity.
    mingRlUserDataView.setOnClickListener(null);
    mingRlUserDataView = null;
    mineRlClearCacheView.setOnClickListener(null);
    mineRlClearCacheView = null;
    mingRlSafeView.setOnClickListener(null);
    mingRlSafeView = null;
    mineBtnExitView.setOnClickListener(null);
    mineBtnExitView = null;

    // Cleared last, after every field and listener is released.
    this.target = null;
  }
}
