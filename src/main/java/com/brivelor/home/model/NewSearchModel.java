/*
 * Sends hot-keyword and keyword-search requests through HomeHttpMethod, binding each to the
 * fragment lifecycle provider given at construction.
 */
package com.brivelor.home.model;

import android.content.Context;
import android.support.annotation.Nullable;

import com.brivelor.baselib.base.BaseModel;
import com.brivelor.home.api.HomeHttpMethod;
import com.brivelor.home.presenter.INewSearch;
import com.trello.rxlifecycle.FragmentLifecycleProvider;

import java.util.Map;

import rx.Subscriber;

public class NewSearchModel extends BaseModel implements INewSearch.ISearchModel {
    public NewSearchModel(Context context, @Nullable FragmentLifecycleProvider fragmentLifecycleProvider) {
        super(context, fragmentLifecycleProvider);
    }

    @Override
    public void getHotSearch(Subscriber subscriber) {
        HomeHttpMethod.getInstance().getHotKeys(getFragmentLifecycleProvider(),subscriber);
    }

    @Override
    public void searchByKey(Subscriber subscriber, Map<String, String> map) {
        // The search parameter map goes unchanged to searchGoodsNew; the provider may be null,
        // since the constructor allows a null fragment provider.
        HomeHttpMethod.getInstance().searchGoodsNew(getFragmentLifecycleProvider(),subscriber,map);
    }
}
