/*
 * Loads hot keywords and runs keyword searches through NewSearchModel, sending each outcome to the
 * view. Both requests succeed only when status is "success" and a result is present; anything
 * else, including a network error, ends in view.showFailure with ErrorCallback. Only searchByKey
 * keeps its subscriber, so at most one search is in flight, while hot-keyword requests are never
 * cancelled.
 */
package com.brivelor.home.presenter.impl;

import android.content.Context;

import com.brivelor.baselib.base.BasePresenter;
import com.brivelor.baselib.http.HttpCallback;
import com.brivelor.baselib.http.HttpSubscriber;
import com.brivelor.baselib.http.Response;
import com.brivelor.baselib.load.callback.ErrorCallback;
import com.brivelor.home.bean.NewSearchBrand;
import com.brivelor.home.bean.SearchResultBean;
import com.brivelor.home.model.NewSearchModel;
import com.brivelor.home.presenter.INewSearch;
import com.trello.rxlifecycle.FragmentLifecycleProvider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * Hot keywords and keyword search for the search screens.
 */
public class NewSearchPresenter extends BasePresenter implements INewSearch.ISearchPresenter {

    private INewSearch.ISearchModel model;
    private INewSearch.ISearchView view;
    /**
     * The running search; a new one cancels it so an older page cannot land after a newer query.
     */
    private Subscriber subscriber;

    public NewSearchPresenter(Context context, INewSearch.ISearchView view, FragmentLifecycleProvider provider) {
        super(context);
        this.view = view;
        this.model = new NewSearchModel(context, provider);
    }

    @Override
    public void getHotSearch() {
        model.getHotSearch(new HttpSubscriber<>(new HttpCallback<Response<List<NewSearchBrand>>>() {
            @Override
            public void onNext(Response<List<NewSearchBrand>> response) {
                // Only brand_name of each hot item is passed on, in list order, so three items
                // give a three-element array. An empty list still counts as success and shows no
                // keys.
                if (response.getStatus().equals("success") && response.getResult() != null) {
                    List<NewSearchBrand> list = response.getResult();
                    String[] keys = new String[list.size()];
                    for (int i = 0; i < keys.length; i++) {
                        keys[i] = list.get(i).getBrand_name();
                    }
                    view.showHotSearch(keys);
                } else {
                    view.showFailure(ErrorCallback.class);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.showFailure(ErrorCallback.class);
            }
        }));
    }

    /**
     * Null values are left out, because the query map cannot carry them (keywords is null until a
     * key is set).
     */
    @Override
    public void searchByKey(Map<String, String> map) {
        // Unsubscribing drops the earlier response, so its onNext and onError never reach the
        // view.
        if (subscriber != null && !subscriber.isUnsubscribed()) {
            subscriber.unsubscribe();
        }
        // Filtering into a new map leaves the caller's map untouched; a map with keywords null and
        // one other entry sends only that other entry.
        Map<String, String> params = new HashMap<>();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (entry.getValue() != null) {
                params.put(entry.getKey(), entry.getValue());
            }
        }
        subscriber = new HttpSubscriber<>(new HttpCallback<Response<SearchResultBean>>() {
            @Override
            public void onNext(Response<SearchResultBean> response) {
                SearchResultBean result = response.getResult();
                // A failed status and a missing result both end in showFailure, so the view cannot
                // tell them apart.
                if (response.getStatus().equals("success") && result != null) {
                    view.showResult(result.getGoods_list(), result.getBrand_list(), result.getBrand_logo(), result.getGoods_count());
                } else {
                    view.showFailure(ErrorCallback.class);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.showFailure(ErrorCallback.class);
            }
        });
        model.searchByKey(subscriber, params);
    }
}
