/*
 * Connects SafeActivity's change-password row to onViewClicked through a debounced click listener.
 * No fields are bound, so unbind only removes the listener and drops the target.
 */
package com.brivelor.mine.module.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivelor.mine.R;

public class SafeActivity_ViewBinding<T extends SafeActivity> implements Unbinder {
    protected T target;

    /**
     * The only view held, kept so unbind can detach its click listener.
     */
    private View view2131493175;

    @UiThread
    public SafeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Throws if the row is missing from the source view.
        View view = Utils.findRequiredView(source, R.id.ming_rl_chage_pwd, "method 'onViewClicked'");
        view2131493175 = view;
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        view2131493175.setOnClickListener(null);
        view2131493175 = null;

        this.target = null;
    }
}
