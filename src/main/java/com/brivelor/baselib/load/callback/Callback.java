/*
 * Each concrete state gives a layout id. getRootView inflates that layout once, caches it, and
 * wires its click. copy() serializes the object and reads it back, which gives every LoadService
 * its own instance. Because rootView is transient, each copy inflates a separate view.
 */
package com.brivelor.baselib.load.callback;

import android.content.Context;
import android.view.View;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 一种加载状态的界面(加载中、出错、空...). 点击界面时先交给onReloadEvent, 它返回false才通知OnReloadListener.
 */
public abstract class Callback implements Serializable {
    /**
     * Transient, so a copy made by copy() starts without a view and inflates its own.
     */
    private transient View rootView;

    protected abstract int onCreateView();

    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    /**
     * 第一次用到时创建
     */
    public View getRootView(final Context context, final OnReloadListener onReloadListener) {
        if (rootView == null) {
            // Inflated with no parent, so whoever adds it supplies the layout params.
            rootView = View.inflate(context, onCreateView(), null);
            // The click listener captures the context and reload listener of the first call; once
            // the view exists, the arguments of later calls are ignored.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!onReloadEvent(context, rootView) && onReloadListener != null) {
                        onReloadListener.onReload(v);
                    }
                }
            });
        }
        return rootView;
    }

    /**
     * 每个LoadService用自己的一份(不带界面)
     */
    public Callback copy() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(this);
            out.close();
            // Every field of a subclass has to be serializable; a failure is rethrown as
            // IllegalStateException.
            return (Callback) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public interface OnReloadListener extends Serializable {
        void onReload(View v);
    }
}
