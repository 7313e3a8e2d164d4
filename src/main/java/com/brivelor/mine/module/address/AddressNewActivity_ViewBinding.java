/*
 * Connects AddressNewActivity's annotated fields and its click handler to the views of the
 * inflated layout. The constructor looks up each required view by id, casts it to the field's type
 * and stores it on the target. The five clickable views also get a DebouncingOnClickListener that
 * forwards to target.onClick, and each is kept in a field so unbind can detach its listener.
 * unbind clears the target's fields and those listeners and can succeed only once.
 */
package com.brivelor.mine.module.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivelor.baselib.view.TitleView;
import com.brivelor.mine.R;

/**
 * T accepts AddressNewActivity or a subclass; target is held only until unbind.
 */
public class AddressNewActivity_ViewBinding<T extends AddressNewActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these five fields keeps one clickable view so that unbind can remove its listener;
   * nothing else reads them.
   */
  private View view2131492916;

  private View view2131492915;

  private View view2131492932;

  private View view2131492928;

  private View view2131492933;

  /**
   * Runs on the UI thread. Each required lookup fails when its id is missing from source, and the
   * description string names the field or method involved.
   */
  @UiThread
  public AddressNewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.address_container, "field 'addressContainer' and method 'onClick'");
    // address_container is both a bound field and a click source, so the view is cast, stored, and
    // given a listener.
    target.addressContainer = Utils.castView(view, R.id.address_container, "field 'addressContainer'", LinearLayout.class);
    view2131492916 = view;
    // The debouncing listener skips clicks that follow too closely on an earlier one, then
    // forwards to the activity's single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are only looked up and cast, and are not kept here.
    target.addressTvTitle = Utils.findRequiredViewAsType(source, R.id.address_new_title, "field 'addressTvTitle'", TitleView.class);
    target.addressEtName = Utils.findRequiredViewAsType(source, R.id.address_et_name, "field 'addressEtName'", EditText.class);
    target.addressEtPhone = Utils.findRequiredViewAsType(source, R.id.address_et_phone, "field 'addressEtPhone'", EditText.class);
    target.addressEtIdentityNum = Utils.findRequiredViewAsType(source, R.id.address_et_identity_num, "field 'addressEtIdentityNum'", EditText.class);
    target.addressTvAddress = Utils.findRequiredViewAsType(source, R.id.address_tv_address, "field 'addressTvAddress'", TextView.class);
    target.addressEtDetailAddress = Utils.findRequiredViewAsType(source, R.id.address_tv_detail_address, "field 'addressEtDetailAddress'", EditText.class);
    target.addressIvSetDefault = Utils.findRequiredViewAsType(source, R.id.address_iv_set_default, "field 'addressIvSetDefault'", Switch.class);
    view = Utils.findRequiredView(source, R.id.address_bt_confirm, "field 'addressBtConfirm' and method 'onClick'");
    target.addressBtConfirm = Utils.castView(view, R.id.address_bt_confirm, "field 'addressBtConfirm'", Button.class);
    view2131492915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_rl_select, "field 'addressRlSelect' and method 'onClick'");
    target.addressRlSelect = Utils.castView(view, R.id.address_rl_select, "field 'addressRlSelect'", RelativeLayout.class);
    view2131492932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // identityLine is typed as a plain View, so no cast is needed.
    target.identityLine = Utils.findRequiredView(source, R.id.address_identity_line, "field 'identityLine'");
    view = Utils.findRequiredView(source, R.id.address_rl_check_identity, "field 'identityRl' and method 'onClick'");
    target.identityRl = Utils.castView(view, R.id.address_rl_check_identity, "field 'identityRl'", RelativeLayout.class);
    view2131492928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.identityTv = Utils.findRequiredViewAsType(source, R.id.address_tv_sfz, "field 'identityTv'", TextView.class);
    // address_rl_set_default has a click handler but no field, so only its view and listener are
    // kept.
    view = Utils.findRequiredView(source, R.id.address_rl_set_default, "method 'onClick'");
    view2131492933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the target's view fields first, then detaches every stored listener, then drops target.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, because the last step of the first call
    // clears it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.addressContainer = null;
    target.addressTvTitle = null;
    target.addressEtName = null;
    target.addressEtPhone = null;
    target.addressEtIdentityNum = null;
    target.addressTvAddress = null;
    target.addressEtDetailAddress = null;
    target.addressIvSetDefault = null;
    target.addressBtConfirm = null;
    target.addressRlSelect = null;
    target.identityLine = null;
    target.identityRl = null;
    target.identityTv = null;

    // Removing each listener stops later clicks from reaching an activity whose fields are now
    // null.
    view2131492916.setOnClickListener(null);
    view2131492916 = null;
    view2131492915.setOnClickListener(null);
    view2131492915 = null;
    view2131492932.setOnClickListener(null);
    view2131492932 = null;
    view2131492928.setOnClickListener(null);
    view2131492928 = null;
    view2131492933.setOnClickListener(null);
    view2131492933 = null;

    this.target = null;
  }
}
