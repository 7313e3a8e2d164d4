/*
 * Acts as a map step for Rx: only the String constructor sets cacheKey. Without it, call just
 * casts the response through, and nothing is stored.
 */
package com.brivelor.baselib.http;

import com.brivelor.baselib.core.Constants;
import com.brivelor.baselib.db.CacheBean;
import com.brivelor.baselib.db.DBHelper;
import com.google.gson.Gson;

import rx.functions.Func1;

/**
 * 原样传出整个Response(调用方自己判断status); 有cacheKey且成功时把JSON存进缓存表
 */
public class HttpResultFunc<T> implements Func1<Response, T> {
    /**
     * When null, nothing is written to the cache table.
     */
    private String cacheKey;

    public HttpResultFunc() {
    }

    public HttpResultFunc(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public HttpResultFunc(boolean b) {
    }

    @SuppressWarnings("unchecked")
    @Override
    public T call(Response response) {
        // Calling equals on the constant means a null status counts as a failure and is not
        // cached.
        if (cacheKey != null && Constants.REQUEST_SUCCESS.equals(response.getStatus())) {
            // CACHE_KEY is unique, so this replaces an older row with the same key
            DBHelper.getDaoSession().getCacheBeanDao().insertOrReplace(new CacheBean(null, cacheKey, new Gson().toJson(response)));
        }
        // The cast is unchecked, so T has to be the Response type the caller expects.
        return (T) response;
    }
}
