/*
 * Base for presenters that keep a Context until doDestroy clears it. After doDestroy,
 * getActivityLifecycleProvider returns null.
 */
package com.brivelor.baselib.base;

import android.content.Context;

import com.trello.rxlifecycle.ActivityLifecycleProvider;
import com.trello.rxlifecycle.FragmentLifecycleProvider;

public abstract class BasePresenter {

    protected Context mContext;

    public BasePresenter(Context context) {
        this.mContext = context;
    }

    public BasePresenter(Context context, FragmentLifecycleProvider fragmentLifecycleProvider) {
        this.mContext=context;
    }

    public void doDestroy(){
        mContext=null;
    }

    /**
     * Returns the Context cast to ActivityLifecycleProvider only when it implements that type,
     * else null.
     */
    protected ActivityLifecycleProvider getActivityLifecycleProvider() {
        return mContext != null && mContext instanceof ActivityLifecycleProvider ? (ActivityLifecycleProvider) mContext : null;
    }
}
