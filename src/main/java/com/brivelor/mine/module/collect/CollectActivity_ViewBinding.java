/*
 * Binds CollectActivity's view fields from a root view and sends clicks on the select icon and the
 * confirm text to onViewClicked. unbind reverses this: it nulls the fields, detaches both
 * listeners and drops the target, so a second call throws.
 */
package com.brivelor.mine.module.collect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.brivelor.baselib.view.TitleView;
import com.brivelor.mine.R;

public class CollectActivity_ViewBinding<T extends CollectActivity> implements Unbinder {

    protected T target;
    /**
     * Keeps the two clickable views so unbind can remove their listeners after the activity fields
     * are cleared.
     */
    private View collectIvSelectView;
    private View collectTvConfirmView;

    @UiThread
    public CollectActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.collectTitle = Utils.findRequiredViewAsType(source, R.id.collect_title, "field 'collectTitle'", TitleView.class);
        target.collectRv = Utils.findRequiredViewAsType(source, R.id.collect_rv, "field 'collectRv'", LRecyclerView.class);
        View view;
        // Throws if the view is missing from the layout; the description names the field and
        // method for the error message.
        view = Utils.findRequiredView(source, R.id.collect_iv_select, "field 'collectIvSelect' and method 'onViewClicked'");
        target.collectIvSelect = Utils.castView(view, R.id.collect_iv_select, "field 'collectIvSelect'", ImageView.class);
        collectIvSelectView = view;
        // Butter Knife's debouncing listener ignores repeat clicks that arrive before the previous
        // click has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.collect_tv_confirm, "field 'collectTvConfirm' and method 'onViewClicked'");
        target.collectTvConfirm = Utils.castView(view, R.id.collect_tv_confirm, "field 'collectTvConfirm'", TextView.class);
        collectTvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.colRlBottom = Utils.findRequiredViewAsType(source, R.id.col_rl_bottom, "field 'colRlBottom'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.collectTitle = null;
        target.collectRv = null;
        target.collectIvSelect = null;
        target.collectTvConfirm = null;
        target.colRlBottom = null;

        collectIvSelectView.setOnClickListener(null);
        collectIvSelectView = null;
        collectTvConfirmView.setOnClickListener(null);
        collectTvConfirmView = null;

        this.target = null;
    }
}
