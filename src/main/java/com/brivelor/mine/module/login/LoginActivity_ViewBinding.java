/*
 * Wires LoginActivity's views. The constructor looks up each view by id, casts it, stores it in
 * the activity's field and gives the login button and the find-password view debouncing click
 * listeners that forward to onViewClicked. unbind reverses this by nulling the fields and
 * listeners.
 */
package com.brivelor.mine.module.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivelor.baselib.view.DeleteEditText;
import com.brivelor.baselib.view.TitleView;
import com.brivelor.mine.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  private View mineLoginBtnView;
  private View mineLoginFindPwdView;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type makes these lookups throw, and the description
    // string names the field in that error.
    target.mineLoginTitle = Utils.findRequiredViewAsType(source, R.id.mine_login_title, "field 'mineLoginTitle'", TitleView.class);
    target.mineLoginEtUserName = Utils.findRequiredViewAsType(source, R.id.mine_login_et_user_name, "field 'mineLoginEtUserName'", DeleteEditText.class);
    target.mineLoginEtPwd = Utils.findRequiredViewAsType(source, R.id.mine_login_et_pwd, "field 'mineLoginEtPwd'", DeleteEditText.class);
    view = Utils.findRequiredView(source, R.id.mine_login_btn, "field 'mineLoginBtn' and method 'onViewClicked'");
    target.mineLoginBtn = Utils.castView(view, R.id.mine_login_btn, "field 'mineLoginBtn'", Button.class);
    mineLoginBtnView = view;
    // DebouncingOnClickListener ignores further clicks posted within the same frame, and then
    // calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_login_find_pwd, "method 'onViewClicked'");
    mineLoginFindPwdView = view;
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
    // After one unbind the target is null, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mineLoginTitle = null;
    target.mineLoginEtUserName = null;
    target.mineLoginEtPwd = null;
    target.mineLoginBtn = null;

    mineLoginBtnView.setOnClickListener(null);
    mineLoginBtnView = null;
    mineLoginFindPwdView.setOnClickListener(null);
    mineLoginFindPwdView = null;

    this.target = null;
  }
}
