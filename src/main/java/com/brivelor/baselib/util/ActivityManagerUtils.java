/*
 * Once init registers it, this singleton's lifecycle callbacks add each Activity on creation and
 * remove it on destruction. The list therefore stays in creation order, and its last entry is the
 * current Activity. The finish methods only request finishing; entries leave the list when each
 * Activity is destroyed.
 */
package com.brivelor.baselib.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity栈; Application注册它的生命周期回调, 所以所有Activity都在栈里
 */
public class ActivityManagerUtils implements Application.ActivityLifecycleCallbacks {
    /**
     * Built when the class loads, so getInstance always returns this one object.
     */
    private static final ActivityManagerUtils INSTANCE = new ActivityManagerUtils();
    private final List<Activity> mActivities = new ArrayList<>();

    private ActivityManagerUtils() {
    }

    public static ActivityManagerUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Call this once; a second call registers the callbacks again, and every Activity would then
     * be added twice.
     */
    public void init(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * 最后创建的、还未销毁的Activity, 没有时为null
     */
    public Activity getCurrentActivity() {
        return mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1);
    }

    public void finishActivity(Class<?> cls) {
        // Loops over a copy so that a removal in onActivityDestroyed cannot change the list during
        // the loop.
        for (Activity activity : new ArrayList<>(mActivities)) {
            // Matches the exact class only; subclasses of cls are left running.
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }

    public void appExit() {
        for (Activity activity : new ArrayList<>(mActivities)) {
            activity.finish();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mActivities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
