/*
 * Generated view binding that assigns MineDataActivity's avatar and name views and routes clicks
 * on the avatar row and the name row to its single onViewClicked(View).
 */
package com.brivelor.mine.module.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivelor.baselib.view.CircleImageView;
import com.brivelor.mine.R;

/**
 * Binds MineDataActivity's avatar and name and sends the clicks of both rows to onViewClicked.
 */
public class MineDataActivity_ViewBinding<T extends MineDataActivity> implements Unbinder {
  /**
   * Set for the binding's lifetime; unbind nulls it and uses null to reject a second call.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listeners it set.
   */
  private View mineRlUserHeadView;
  private View mineRlUserNameView;

  @UiThread
  public MineDataActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups: a missing id or a view of the wrong type fails at bind time.
    target.mineCivHead = Utils.findRequiredViewAsType(source, R.id.mine_civ_head, "field 'mineCivHead'", CircleImageView.class);
    target.mineTvUserName = Utils.findRequiredViewAsType(source, R.id.mine_tv_user_name, "field 'mineTvUserName'", TextView.class);
    // The error text names the method this view serves.
    view = Utils.findRequiredView(source, R.id.mine_rl_user_head, "method 'onViewClicked'");
    mineRlUserHeadView = view;
    // The click is debounced through ButterKnife's DebouncingOnClickListener before it reaches the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped row is passed on, so onViewClicked must tell the two rows apart by the view's
        // id.
        target.onViewClicked(p0);
      }
    });
    // The second row uses the same handler; only the view passed differs.
    view = Utils.findRequiredView(source, R.id.mine_rl_user_name, "method 'onViewClicked'");
    mineRlUserNameView = view;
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
    // A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mineCivHead = null;
    target.mineTvUserName = null;

    // Listeners are removed before the references are dropped, so a late tap cannot call into the
    // released activity.
    mineRlUserHeadView.setOnClickListener(null);
    mineRlUserHeadView = null;
    mineRlUserNameView.setOnClickListener(null);
    mineRlUserNameView = null;

    this.target = null;
  }
}
