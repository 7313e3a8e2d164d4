/*
 * Supplies the empty-state layout and keeps the default onReloadEvent, so a tap reaches the
 * OnReloadListener.
 */
package com.brivelor.baselib.load.callback;

import com.brivelor.baselib.R;

/**
 * 空界面; 文字在TextView R.id.tv_empty, 可以用LoadService.setCallBack改
 */
public class EmptyCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.base_layout_empty;
    }
}
