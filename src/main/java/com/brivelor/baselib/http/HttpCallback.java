/*
 * Receives one result through onNext, or the failure through onError.
 */
package com.brivelor.baselib.http;

public interface HttpCallback<T> {
    void onNext(T t);

    void onError(Throwable e);
}
