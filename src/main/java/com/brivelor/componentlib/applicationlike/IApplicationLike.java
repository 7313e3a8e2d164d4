/*
 * Lifecycle callbacks, create and stop, for a module that acts like an application.
 */
package com.brivelor.componentlib.applicationlike;

public interface IApplicationLike {
    /**
     * 生命周期中的OnCreate()
     */
    public void onCreate();

    /**
     * 生命周期中的OnStop()
     */
    public void onStop();

}
