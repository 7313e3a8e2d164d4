/*
 * Connects ChangeDataActivity's name field and save button to views in the given source, and sends
 * debounced button clicks to onViewClicked. unbind clears the fields, detaches the click listener
 * and drops the target, so a second call throws.
 */
package com.brivelor.mine.module.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivelor.baselib.view.DeleteEditText;
import com.brivelor.mine.R;

public class ChangeDataActivity_ViewBinding<T extends ChangeDataActivity> implements Unbinder {
    protected T target;

    /**
     * Keeps the save button so unbind can remove its click listener.
     */
    private View view2131493131;

    @UiThread
    public ChangeDataActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Throws, with the quoted field description in the message, if the view is missing or has
        // the wrong type.
        target.mineEtUserName = Utils.findRequiredViewAsType(source, R.id.mine_et_user_name, "field 'mineEtUserName'", DeleteEditText.class);
        View view = Utils.findRequiredView(source, R.id.mine_data_save, "field 'mineDataSave' and method 'onViewClicked'");
        target.mineDataSave = Utils.castView(view, R.id.mine_data_save, "field 'mineDataSave'", Button.class);
        view2131493131 = view;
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
        // A target of null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mineEtUserName = null;
        target.mineDataSave = null;

        view2131493131.setOnClickListener(null);
        view2131493131 = null;

        this.target = null;
    }
}
