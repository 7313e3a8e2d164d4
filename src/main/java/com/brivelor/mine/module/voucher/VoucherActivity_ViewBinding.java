/*
 * Binds VoucherActivity's four view fields from the source view when constructed, and clears them
 * on unbind. Each lookup uses the R id and requires the view to exist with the stated type. A
 * missing or wrongly typed view fails during binding, and the error message names the field.
 */
package com.brivelor.mine.module.voucher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivelor.baselib.view.TitleView;
import com.brivelor.mine.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class VoucherActivity_ViewBinding<T extends VoucherActivity> implements Unbinder {
  protected T target;

  @UiThread
  public VoucherActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.voucher_title, "field 'mTitle'", TitleView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mine_voucher_container, "field 'mViewPager'", ViewPager.class);
    target.mRlVoucher = Utils.findRequiredViewAsType(source, R.id.mine_voucher_rl_voucher, "field 'mRlVoucher'", RelativeLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.mine_voucher_tab, "field 'magicIndicator'", MagicIndicator.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.mViewPager = null;
    target.mRlVoucher = null;
    target.magicIndicator = null;

    this.target = null;
  }
}
