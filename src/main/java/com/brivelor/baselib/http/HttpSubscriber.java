/*
 * Forwards each item and any error from the Rx stream to an HttpCallback, logging the error first,
 * and ignores completion.
 */
package com.brivelor.baselib.http;

import com.brivelor.baselib.util.LogUtils;

import rx.Subscriber;

/**
 * 把结果转给HttpCallback; 参数是原始类型, 因为调用方的回调类型和订阅类型常常不同
 */
public class HttpSubscriber<T> extends Subscriber<T> {
    private final HttpCallback mCallback;

    public HttpSubscriber(HttpCallback callback) {
        mCallback = callback;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // This only shows in debug builds, because LogUtils decides that.
        LogUtils.e(this, String.valueOf(e));
        mCallback.onError(e);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onNext(T t) {
        mCallback.onNext(t);
    }
}
