/*
 * The constructor moves the target into a FrameLayout and stores one copied Callback for each
 * registered class. showCallback hides the target and puts that state's view on top, and
 * showSuccess removes it again. current records which state view is in the frame, so each switch
 * removes exactly the previous one.
 */
package com.brivelor.baselib.load.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brivelor.baselib.load.callback.Callback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 目标View放进loadLayout(目标有父布局时loadLayout替换它的位置); 显示某个状态时目标隐藏, 状态界面盖上.
 */
public class LoadService {
    private final Context context;
    private final FrameLayout loadLayout;
    private final View successView;
    private final Callback.OnReloadListener onReloadListener;
    /**
     * Keyed by class, so when the list holds two callbacks of the same class, the later one
     * replaces the earlier.
     */
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private View current;

    LoadService(View target, Callback.OnReloadListener onReloadListener, List<Callback> callbackList) {
        this.context = target.getContext();
        this.onReloadListener = onReloadListener;
        this.successView = target;
        loadLayout = new FrameLayout(context);
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            // Keeping the index and params lets the frame take the target's exact slot; with no
            // parent, the caller must add getLoadLayout() itself.
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeView(target);
            parent.addView(loadLayout, index, params);
        }
        loadLayout.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        for (Callback callback : callbackList) {
            // Copied because a View can have only one parent, so services cannot share one
            // callback's view.
            callbacks.put(callback.getClass(), callback.copy());
        }
    }

    public void showSuccess() {
        if (current != null) {
            loadLayout.removeView(current);
            current = null;
        }
        successView.setVisibility(View.VISIBLE);
    }

    public void showCallback(Class<? extends Callback> callback) {
        // The class must be one registered with Load; an unknown class makes get return null, and
        // this call throws.
        View view = callbacks.get(callback).getRootView(context, onReloadListener);
        // Showing the state that is already up does nothing.
        if (view == current) {
            return;
        }
        if (current != null) {
            loadLayout.removeView(current);
        }
        // GONE rather than INVISIBLE, so the hidden target takes no space under the state view.
        successView.setVisibility(View.GONE);
        loadLayout.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        current = view;
    }

    public FrameLayout getLoadLayout() {
        return loadLayout;
    }

    /**
     * 修改某个状态的界面(比如空界面的文字)
     */
    public LoadService setCallBack(Class<? extends Callback> callback, Transport transport) {
        // getRootView inflates the view if needed, so this works before the state is first shown
        // and edits the same view that is shown later.
        transport.order(context, callbacks.get(callback).getRootView(context, onReloadListener));
        return this;
    }
}
