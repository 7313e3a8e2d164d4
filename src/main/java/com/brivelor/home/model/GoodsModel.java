/*
 * Bridges IGoods.IGoodsModel to HomeHttpMethod. Each method passes its subscriber and arguments
 * straight to one request on the singleton and adds the activity lifecycle provider. Results reach
 * callers only through the subscriber; nothing is returned or stored here.
 */
package com.brivelor.home.model;

import android.content.Context;
import android.support.annotation.Nullable;

import com.brivelor.baselib.base.BaseModel;
import com.brivelor.home.api.HomeHttpMethod;
import com.brivelor.home.presenter.IGoods;
import com.trello.rxlifecycle.FragmentLifecycleProvider;

import java.util.Map;

import rx.Subscriber;

public class GoodsModel extends BaseModel implements IGoods.IGoodsModel {
    public GoodsModel(Context context, @Nullable FragmentLifecycleProvider fragmentLifecycleProvider) {
        super(context, fragmentLifecycleProvider);
    }

    @Override
    public void getGoodsInfo(Subscriber subscriber, String classId, String goodsId) {
        // Always uses the activity provider: there is no tag to override it, even though the
        // constructor accepts a fragment provider.
        HomeHttpMethod.getInstance().queryGoodsInfo(getActivityLifecycleProvider(), subscriber, classId, goodsId);
    }

    @Override
    public void collect(Subscriber subscriber, String classId, String goodsId) {
        HomeHttpMethod.getInstance().collect(getActivityLifecycleProvider(), subscriber, classId, goodsId);
    }

    @Override
    public void delCollect(Subscriber subscriber, String classId, String goodsId) {
        HomeHttpMethod.getInstance().delCollect(getActivityLifecycleProvider(), subscriber, classId, goodsId);
    }

    @Override
    public void addCar(Subscriber subscriber, Map<String, String> map) {
        // The map goes through unchanged, so the caller builds all of its keys and values.
        HomeHttpMethod.getInstance().addCar(getActivityLifecycleProvider(), subscriber, map);
    }

    @Override
    public void buy(Subscriber subscriber, Map<String, String> map) {
        HomeHttpMethod.getInstance().buy(getActivityLifecycleProvider(), subscriber, map);
    }

    @Override
    public void queryCol(Subscriber subscriber) {
        HomeHttpMethod.getInstance().queryCol(getActivityLifecycleProvider(), subscriber);
    }

    @Override
    public void queryRecommend(Subscriber subscriber, Map<String, String> map) {
        // queryRecommend maps to relatedGoodsList, so the request name differs from this method's
        // name.
        HomeHttpMethod.getInstance().relatedGoodsList(getActivityLifecycleProvider(), subscriber, map);
    }

    @Override
    public void queryEvaluation(Subscriber subscriber, String goodsId, int type, int page, int pageSize) {
        // type, page and pageSize pass through as ints with no range check here.
        HomeHttpMethod.getInstance().queryGoodsEvaluation(getActivityLifecycleProvider(), subscriber, goodsId, type, page, pageSize);
    }
}
