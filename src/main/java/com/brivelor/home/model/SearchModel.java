/*
 * Requests the brand list for search through HomeHttpMethod.querySearchBrand, passing the fragment
 * lifecycle provider and the caller's subscriber.
 */
package com.brivelor.home.model;

import android.content.Context;
import android.support.annotation.Nullable;

import com.brivelor.baselib.base.BaseModel;
import com.brivelor.home.api.HomeHttpMethod;
import com.brivelor.home.presenter.ISearch;
import com.trello.rxlifecycle.FragmentLifecycleProvider;

import rx.Subscriber;

public class SearchModel extends BaseModel implements ISearch.ISearchModel {
    public SearchModel(Context context, @Nullable FragmentLifecycleProvider fragmentLifecycleProvider) {
        super(context, fragmentLifecycleProvider);
    }

    @Override
    public void getSearchBrand(Subscriber subscriber) {
        // There is no fallback to the activity provider, so a null fragment provider is passed on
        // as null.
        HomeHttpMethod.getInstance().querySearchBrand(getFragmentLifecycleProvider(),subscriber);
    }
}
