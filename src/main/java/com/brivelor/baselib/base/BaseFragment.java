/*
 * RxLifecycle fragment that forwards every visibility hint to loadData, so subclasses can load
 * lazily when shown in a ViewPager.
 */
package com.brivelor.baselib.base;

import com.trello.rxlifecycle.FragmentLifecycleProvider;
import com.trello.rxlifecycle.components.support.RxFragment;

/**
 * Fragment基类: 在ViewPager里可见性变化时调loadData(懒加载)
 */
public class BaseFragment extends RxFragment {

    protected FragmentLifecycleProvider getFragmentLifecycleProvider() {
        return this;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Called with both true and false, so overrides need to check isVisible.
        loadData(isVisibleToUser);
    }

    protected void loadData(boolean isVisible) {
    }
}
