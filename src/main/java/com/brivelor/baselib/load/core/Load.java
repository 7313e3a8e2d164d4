/*
 * Holds the Callback prototypes collected by a Builder. register wraps a View in a LoadService
 * that copies each prototype. getDefault builds an empty instance lazily until commit() replaces
 * it.
 */
package com.brivelor.baselib.load.core;

import android.view.View;

import com.brivelor.baselib.load.callback.Callback;

import java.util.ArrayList;
import java.util.List;

/**
 * 加载状态管理: register把目标View包进一个可以切换加载/出错/空界面的布局.
 * 全局的一份由Application用beginBuilder()...commit()设置, getDefault()取.
 */
public class Load {
    private static volatile Load sDefault;
    private final List<Callback> callbacks;

    private Load(Builder builder) {
        // Shares the Builder's list rather than copying it, so a later addCallback on the same
        // Builder changes this Load.
        callbacks = builder.callbacks;
    }

    public static Load getDefault() {
        // The lazy default has no callbacks, so its services know no states until commit()
        // installs a configured Load.
        if (sDefault == null) {
            sDefault = new Builder().build();
        }
        return sDefault;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    public LoadService register(Object target, Callback.OnReloadListener onReloadListener) {
        // The target has to be a View; any other object makes the cast throw.
        return new LoadService((View) target, onReloadListener, callbacks);
    }

    public static class Builder {
        private final List<Callback> callbacks = new ArrayList<>();

        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        public void commit() {
            // Only services registered after this call use the new callbacks; existing services
            // keep their own copies.
            sDefault = build();
        }

        public Load build() {
            return new Load(this);
        }
    }
}
