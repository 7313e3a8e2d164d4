/*
 * Receives the result of a feed ad request for one adKey, updates the cache entry stored under
 * that key, then notifies a listener. A response that passes the checks in the success callback
 * becomes an ad list. That list goes into the entry's a field, with the raw data in b and d reset
 * to 0, and is then passed to success. Any other response, or an exception while parsing, stores
 * an empty list and reports failure, while the error callback only reports. The listener reached
 * through the weak reference is used first, with the strongly held one as fallback.
 */
package cn.magicwindow;

import cn.magicwindow.advertisement.domain.FeedAdListener;
import cn.magicwindow.common.domain.response.MarketingResponse;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

final class FeedAdRequestCallback implements cn.magicwindow.common.http.ad<JSONObject> {
    final String adKey;
    final WeakReference<FeedAdListener> listenerRef;
    /**
     * Fallback used only when listenerRef.get() returns null.
     */
    final FeedAdListener listener;

    FeedAdRequestCallback(String adKey, WeakReference<FeedAdListener> listenerRef, FeedAdListener listener) {
        this.adKey = adKey;
        this.listenerRef = listenerRef;
        this.listener = listener;
    }

    /**
     * Only the fully successful branch returns early; every other outcome, including any exception
     * thrown in the try block, falls through to the failure block below.
     */
    @Override
    public void a(JSONObject response) {
        try {
            if (cn.magicwindow.common.util.i.c(response)) {
                cn.magicwindow.common.c.a.g(response.toString());
                MarketingResponse marketingResponse = cn.magicwindow.common.util.i.a(response, MarketingResponse.class);
                if (cn.magicwindow.common.util.g.a(marketingResponse) && cn.magicwindow.common.util.m.b(marketingResponse.getData())) {
                    List<Object> ads = i.access$3800(marketingResponse.getData());
                    // The entry under adKey must already exist, since its fields are assigned
                    // without a null check.
                    cn.magicwindow.advertisement.feed.a feedCache = i.a_3.get(this.adKey);
                    feedCache.a = ads;
                    feedCache.b = marketingResponse.getData();
                    feedCache.d = 0;
                    i.a_3.put(this.adKey, feedCache);
                    FeedAdListener feedAdListener = this.listenerRef.get();
                    if (feedAdListener != null) {
                        feedAdListener.success(ads);
                        return;
                    } else {
                        this.listener.success(ads);
                        return;
                    }
                }
            }
        } catch (Exception e) {
            cn.magicwindow.common.c.a.a(e.getMessage());
        }
        cn.magicwindow.advertisement.feed.a feedCache = i.a_3.get(this.adKey);
        feedCache.a = new ArrayList<>();
        feedCache.d = 0;
        i.a_3.put(this.adKey, feedCache);
        FeedAdListener feedAdListener = this.listenerRef.get();
        if (feedAdListener != null) {
            feedAdListener.failed("Can not get Feed content!");
        } else {
            this.listener.failed("Can not get Feed content!");
        }
        cn.magicwindow.common.c.a.e("Can not get Feed content!");
    }

    /**
     * Leaves the cache entry untouched; the exception message, which may be null, is passed on and
     * logged as is.
     */
    @Override
    public void a(Exception exception) {
        FeedAdListener feedAdListener = this.listenerRef.get();
        if (feedAdListener != null) {
            feedAdListener.failed(exception.getMessage());
        } else {
            this.listener.failed(exception.getMessage());
        }
        cn.magicwindow.common.c.a.a(exception.getMessage());
    }
}
