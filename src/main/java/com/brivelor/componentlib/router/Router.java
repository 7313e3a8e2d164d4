/*
 * A single shared Router holds a name-to-implementation service map behind synchronized methods.
 * It also keeps a static map of component entry objects, which registerComponent creates by
 * reflection, starts with onCreate and records, so a later call with the same class name does
 * nothing.
 */
package com.brivelor.componentlib.router;

import android.util.Log;

import com.brivelor.componentlib.applicationlike.IApplicationLike;

import java.util.HashMap;
import java.util.Map;

/**
 * 组件间的服务表(键为接口的简单类名), 以及按类名注册/注销组件
 */
public class Router {
    private static final Router INSTANCE = new Router();
    private static final Map<String, IApplicationLike> COMPONENTS = new HashMap<>();
    private final Map<String, Object> services = new HashMap<>();

    private Router() {
    }

    public static Router getInstance() {
        return INSTANCE;
    }

    public synchronized void addService(String serviceName, Object serviceImpl) {
        if (serviceName != null && serviceImpl != null) {
            // A repeated name replaces the earlier implementation; null names or implementations
            // are ignored.
            services.put(serviceName, serviceImpl);
        }
    }

    public synchronized Object getService(String serviceName) {
        return serviceName == null ? null : services.get(serviceName);
    }

    public synchronized void removeService(String serviceName) {
        if (serviceName != null) {
            services.remove(serviceName);
        }
    }

    /**
     * 反射创建组件的IApplicationLike并调用onCreate; 组件不在包里时什么也不做
     */
    public static void registerComponent(String classname) {
        if (COMPONENTS.containsKey(classname)) {
            return;
        }
        try {
            // newInstance needs an accessible no-argument constructor; otherwise the exception is
            // only logged.
            IApplicationLike applicationLike = (IApplicationLike) Class.forName(classname).newInstance();
            applicationLike.onCreate();
            // The object is recorded only after onCreate returns, so a class that failed to load
            // is tried again on the next call.
            COMPONENTS.put(classname, applicationLike);
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            Log.w("Router", "component " + classname + " not registered: " + e);
        }
    }
}
