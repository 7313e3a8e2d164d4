package com.brivelor.home.model;

import android.content.Context;
import android.support.annotation.Nullable;

import com.brivelor.baselib.base.BaseModel;
import com.brivelor.home.api.HomeHttpMethod;
import com.brivelor.home.presenter.IGoods;
import com.trello.rxlifecycle.FragmentLifecycleProvider;

import java.util.Map;

import rx.Subscriber;

/**
 * Every request here binds to the activity lifecycle provider, never the fragment provider that
 * the constructor accepts.
 */
public class GoodsModel extends BaseModel implements IGoods.IGoodsModel {
    public GoodsModel(Context context, @Nullable FragmentLifecycleProvider fragmentLifecycleProvider) {
        super(context, fragmentLifecycleProvider);
    }

    @Override
    public void getGoodsInfo(Subscriber subscriber, String key, String goods_id) {
        // Takes key before goods_id, while collect and delCollect take goods_id before key. Both
        // are Strings, so a swap still compiles.
        HomeHttpMethod.getInstance().queryGoodsInfo(getActivityLifecycleProvider(), subscriber, key, goods_id);
    }

    @Override
    public void collect(Subscriber subscriber, String goods_id, String key) {
        // The argument order goods_id, key must match HomeHttpMethod.collect. Both are Strings, so
        // a mix-up goes unnoticed by the compiler.
        HomeHttpMethod.getInstance().collect(getActivityLifecycleProvider(), subscriber, goods_id, key);
    }

    @Override
    public void delCollect(Subscriber subscriber, String goods_id, String key) {
        HomeHttpMethod.getInstance().delCollect(getActivityLifecycleProvider(), subscriber, goods_id, key);
    }

    @Override
    public void addCar(Subscriber subscriber, Map<String, String> map) {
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
        HomeHttpMethod.getInstance().relatedGoodsList(getActivityLifecycleProvider(), subscriber, map);
    }

    @Override
    public void queryEvaluation(Subscriber subscriber, String goodsId, int type, int page, int pageSize) {
        // type, page and pageSize are passed on unchanged. No range check is made here.
        HomeHttpMethod.getInstance().queryGoodsEvaluation(getActivityLifecycleProvider(), subscriber, goodsId, type, page, pageSize);
    }
}
