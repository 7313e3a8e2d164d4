/*
 * Holds a Context and an optional fragment lifecycle provider for subclasses. The activity
 * provider is not stored but derived from the Context on every call.
 */
package com.brivelor.baselib.base;

import android.content.Context;
import android.support.annotation.Nullable;

import com.trello.rxlifecycle.ActivityLifecycleProvider;
import com.trello.rxlifecycle.FragmentLifecycleProvider;

public class BaseModel {
    protected Context mContext;
    private FragmentLifecycleProvider fragmentLifecycleProvider;

    /**
     * fragmentLifecycleProvider may be null, and getFragmentLifecycleProvider then returns null.
     */
    public BaseModel(Context context,@Nullable FragmentLifecycleProvider fragmentLifecycleProvider){
        mContext=context;
        this.fragmentLifecycleProvider = fragmentLifecycleProvider;
    }


    /**
     * Returns the Context itself when it implements ActivityLifecycleProvider, otherwise null,
     * including when no Context was given.
     */
    protected ActivityLifecycleProvider getActivityLifecycleProvider() {
        return mContext != null && mContext instanceof ActivityLifecycleProvider ? (ActivityLifecycleProvider) mContext: null;
    }

    protected FragmentLifecycleProvider getFragmentLifecycleProvider() {
        return fragmentLifecycleProvider;
    }

}
