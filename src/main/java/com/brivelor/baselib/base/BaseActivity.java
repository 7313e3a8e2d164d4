/*
 * Base activity with RxLifecycle support that takes the shared ActivityManagerUtils instance at
 * creation; layout and view binding stay with each subclass.
 */
package com.brivelor.baselib.base;

import android.os.Bundle;

import com.brivelor.baselib.util.ActivityManagerUtils;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

/**
 * 所有业务Activity的基类; 子类自己setContentView和绑定控件
 */
public class BaseActivity extends RxAppCompatActivity {
    protected ActivityManagerUtils activityManagerUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate, so subclasses can use it once their own super.onCreate call
        // returns.
        activityManagerUtils = ActivityManagerUtils.getInstance();
    }

    /**
     * 是否可以侧滑返回; 没有侧滑返回库, 所以只是给子类声明用
     */
    protected boolean setCanSwipeBack() {
        // Defaults to true; subclasses override it to declare otherwise.
        return true;
    }
}
