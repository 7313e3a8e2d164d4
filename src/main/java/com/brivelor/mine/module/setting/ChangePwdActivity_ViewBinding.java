/*
 * Connects ChangePwdActivity's three password fields and its change button to views in the source,
 * and sends debounced button clicks to onViewClicked. unbind nulls all four fields, detaches the
 * listener and drops the target, so binding can be cleared only once.
 */
package com.brivelor.mine.module.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivelor.mine.R;

public class ChangePwdActivity_ViewBinding<T extends ChangePwdActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the button's click listener.
     */
    private View view2131493128;

    @UiThread
    public ChangePwdActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if its view is missing or has the wrong type.
        target.mOriginPwd = Utils.findRequiredViewAsType(source, R.id.mine_et_origin_pad, "field 'mOriginPwd'", EditText.class);
        target.mNewPwd = Utils.findRequiredViewAsType(source, R.id.mine_et_pwd, "field 'mNewPwd'", EditText.class);
        target.mNewPwdAgain = Utils.findRequiredViewAsType(source, R.id.mine_et_pwd_confirm, "field 'mNewPwdAgain'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.mine_btn_change_pwd, "field 'mButton' and method 'onViewClicked'");
        target.mButton = Utils.castView(view, R.id.mine_btn_change_pwd, "field 'mButton'", Button.class);
        view2131493128 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind after target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mOriginPwd = null;
        target.mNewPwd = null;
        target.mNewPwdAgain = null;
        target.mButton = null;

        view2131493128.setOnClickListener(null);
        view2131493128 = null;

        this.target = null;
    }
}
