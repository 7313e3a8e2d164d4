/*
 * Binds the register screen's layout views to fields of RegisterActivity and sends clicks on four
 * of them to the activity's single onViewClicked handler. The constructor looks up each view by id
 * in source, casting it where the field needs a concrete type. The four clickable views are also
 * kept in private fields so that unbind can detach their listeners later. unbind is meant to run
 * once after construction: it nulls the activity's fields, clears the listeners and drops target,
 * and a second call throws.
 */
package com.brivelor.mine.module.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivelor.baselib.view.DeleteEditText;
import com.brivelor.baselib.view.TitleView;
import com.brivelor.mine.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * Held until unbind; null here marks the binding as already cleared, which unbind checks.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set in the constructor; the same holds for
   * the three view fields below.
   */
  private View mineRegisterNextView;

  private View mineRegisterSendAgainView;

  private View mineRegisterView;

  private View mineAgreementView;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If the id is not in source, or the view is not of the given class, this throws; the quoted
    // text names the field in that error.
    target.mineRegisterTitle = Utils.findRequiredViewAsType(source, R.id.mine_register_title, "field 'mineRegisterTitle'", TitleView.class);
    target.mineRegisterEtMobileNum = Utils.findRequiredViewAsType(source, R.id.mine_register_et_mobile_num, "field 'mineRegisterEtMobileNum'", EditText.class);
    // Clickable views are fetched untyped first so the same View can receive the listener, and are
    // then cast for the typed field.
    view = Utils.findRequiredView(source, R.id.mine_register_next, "field 'mineRegisterNext' and method 'onViewClicked'");
    target.mineRegisterNext = Utils.castView(view, R.id.mine_register_next, "field 'mineRegisterNext'", Button.class);
    mineRegisterNextView = view;
    // All four listeners forward to the same onViewClicked, so that method must tell the views
    // apart by the View it receives, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mineRegisterEtCheckCode = Utils.findRequiredViewAsType(source, R.id.mine_register_et_check_code, "field 'mineRegisterEtCheckCode'", DeleteEditText.class);
    view = Utils.findRequiredView(source, R.id.mine_register_send_again, "field 'mineTvSendAgain' and method 'onViewClicked'");
    target.mineTvSendAgain = Utils.castView(view, R.id.mine_register_send_again, "field 'mineTvSendAgain'", TextView.class);
    mineRegisterSendAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mineRegisterEtPwd = Utils.findRequiredViewAsType(source, R.id.mine_register_et_pwd, "field 'mineRegisterEtPwd'", DeleteEditText.class);
    target.mineRegisterEtConfirmPwd = Utils.findRequiredViewAsType(source, R.id.mine_register_et_confirm_pwd, "field 'mineRegisterEtConfirmPwd'", DeleteEditText.class);
    view = Utils.findRequiredView(source, R.id.mine_register, "field 'mineRegister' and method 'onViewClicked'");
    target.mineRegister = Utils.castView(view, R.id.mine_register, "field 'mineRegister'", Button.class);
    mineRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two are bound as plain View with no cast, so any view type in the layout is accepted.
    target.mineRegisterOne = Utils.findRequiredView(source, R.id.mine_register_one, "field 'mineRegisterOne'");
    target.mineRegisterTwo = Utils.findRequiredView(source, R.id.mine_register_two, "field 'mineRegisterTwo'");
    view = Utils.findRequiredView(source, R.id.mine_register_agreement, "field 'mineAgreement' and method 'onViewClicked'");
    // mineAgreement is stored as a plain View, so no cast check is made for it.
    target.mineAgreement = view;
    mineAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mineAgreementText = Utils.findRequiredView(source, R.id.mine_register_agreement_text, "field 'mineAgreementText'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mineRegisterTitle = null;
    target.mineRegisterEtMobileNum = null;
    target.mineRegisterNext = null;
    target.mineRegisterEtCheckCode = null;
    target.mineTvSendAgain = null;
    target.mineRegisterEtPwd = null;
    target.mineRegisterEtConfirmPwd = null;
    target.mineRegister = null;
    target.mineRegisterOne = null;
    target.mineRegisterTwo = null;
    target.mineAgreement = null;
    target.mineAgreementText = null;

    // Each anonymous listener captures target, so clearing it stops these views from keeping the
    // activity reachable.
    mineRegisterNextView.setOnClickListener(null);
    mineRegisterNextView = null;
    mineRegisterSendAgainView.setOnClickListener(null);
    mineRegisterSendAgainView = null;
    mineRegisterView.setOnClickListener(null);
    mineRegisterView = null;
    mineAgreementView.setOnClickListener(null);
    mineAgreementView = null;

    this.target = null;
  }
}
