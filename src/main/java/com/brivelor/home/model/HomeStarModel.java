/*
 * Issues home page requests through HomeHttpMethod. Home goods and banner calls are tied to the
 * fragment lifecycle provider. Goods-list and brand queries use a caller tag, or fall back to the
 * activity provider when it is null.
 */
package com.brivelor.home.model;

import android.content.Context;
import android.support.annotation.Nullable;

import com.brivelor.baselib.base.BaseModel;
import com.brivelor.baselib.http.HttpSubscriber;
import com.brivelor.home.api.HomeHttpMethod;
import com.brivelor.home.presenter.IFragStarStyle;
import com.trello.rxlifecycle.FragmentLifecycleProvider;

public class HomeStarModel extends BaseModel implements IFragStarStyle.IHomeStarModel {


    public HomeStarModel(Context context, @Nullable FragmentLifecycleProvider fragmentLifecycleProvider) {
        super(context, fragmentLifecycleProvider);
    }

    @Override
    public void getHomeGoods(HttpSubscriber subscriber) {
        // Uses the fragment provider, which may be null because the constructor accepts a null
        // one.
        HomeHttpMethod.getInstance().getHomeGoods(getFragmentLifecycleProvider(), subscriber);
    }

    @Override
    public void getBanner(HttpSubscriber subscriber, String key) {
        HomeHttpMethod.getInstance().getBanner(getFragmentLifecycleProvider(), subscriber, key);
    }

    @Override
    public <P> void getGoodsList(P tag, HttpSubscriber subscriber, String classId, String page, String pageSize, String brandId, String priceFrom, String priceTo) {
        // A null tag selects the activity lifecycle provider; the paging and price arguments stay
        // Strings and pass through unchanged.
        Object provider = tag == null ? getActivityLifecycleProvider() : tag;
        HomeHttpMethod.getInstance().queryGoodsList(provider, subscriber, classId, page, pageSize, brandId, priceFrom, priceTo);
    }

    @Override
    public <P> void getGoodBrand(P tag, HttpSubscriber subscriber, String classId) {
        Object provider = tag == null ? getActivityLifecycleProvider() : tag;
        HomeHttpMethod.getInstance().queryGoodsBrand(provider, subscriber, classId);
    }
}
