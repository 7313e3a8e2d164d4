package com.brivelor.baselib.http.subscribe;

import com.brivelor.baselib.db.CacheBean;
import com.brivelor.baselib.db.DBHelper;
import com.brivelor.baselib.db.dao.CacheBeanDao;
import com.google.gson.Gson;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.ActivityLifecycleProvider;
import com.trello.rxlifecycle.FragmentEvent;
import com.trello.rxlifecycle.FragmentLifecycleProvider;

import java.lang.reflect.Type;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Base of the HttpMethod classes: requests run on io, answers arrive on the main thread, and stop
 * when the Activity (DESTROY) or Fragment (DESTROY_VIEW) given as provider goes; any other or a
 * null provider subscribes unbound.
 */
public class SubscribeImpl {

    @SuppressWarnings("unchecked")
    protected <P> void toSubscribe(P provider, Observable source, Subscriber subscriber) {
        Observable observable = source.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // takeUntil on lifecycle(): RxLifecycle 0.6.1's bindUntilEvent needs a class RxJava 1.3 no longer has
        if (provider instanceof ActivityLifecycleProvider) {
            observable = observable.takeUntil(((ActivityLifecycleProvider) provider).lifecycle().filter(new Func1<ActivityEvent, Boolean>() {
                @Override
                public Boolean call(ActivityEvent event) {
                    return event == ActivityEvent.DESTROY;
                }
            }));
        } else if (provider instanceof FragmentLifecycleProvider) {
            observable = observable.takeUntil(((FragmentLifecycleProvider) provider).lifecycle().filter(new Func1<FragmentEvent, Boolean>() {
                @Override
                public Boolean call(FragmentEvent event) {
                    return event == FragmentEvent.DESTROY_VIEW;
                }
            }));
        }
        observable.subscribe(subscriber);
    }

    /**
     * Emits the cached Response for cacheKey first (unless forceRefresh), then the network one; once
     * the cache gave an answer, a network error is dropped.
     */
    @SuppressWarnings("unchecked")
    protected <P> void toSubscribeWithCache(P provider, final Observable network, Subscriber subscriber, final String cacheKey,
                                            final Type type, boolean forceRefresh) {
        if (forceRefresh) {
            toSubscribe(provider, network, subscriber);
            return;
        }
        Observable cacheThenNetwork = Observable.fromCallable(new Callable<Object>() {
            @Override
            public Object call() {
                CacheBean bean = DBHelper.getDaoSession().getCacheBeanDao().queryBuilder()
                        .where(CacheBeanDao.Properties.CacheKey.eq(cacheKey)).unique();
                return bean == null ? null : new Gson().fromJson(bean.getCacheJson(), type);
            }
        }).concatMap(new Func1<Object, Observable<Object>>() {
            @Override
            public Observable<Object> call(Object cached) {
                return cached == null ? network
                        : Observable.just(cached).concatWith(network.onErrorResumeNext(Observable.empty()));
            }
        });
        toSubscribe(provider, cacheThenNetwork, subscriber);
    }
}
