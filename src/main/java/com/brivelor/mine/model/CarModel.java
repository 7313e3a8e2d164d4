/*
 * Forwards shopping-cart requests (loading the cart, paying, deleting an item, updating item
 * extras and changing quantities) to the MineHttpMethod singleton, passing the caller's Subscriber
 * and arguments through unchanged. Every method picks a lifecycle provider the same way: the
 * fragment provider from BaseModel when one exists, otherwise the activity provider, so each
 * request is bound to whichever screen owns this model. Results reach the caller only through the
 * Subscriber; nothing is returned or stored here.
 */
package com.brivelor.mine.model;

import android.content.Context;
import android.support.annotation.Nullable;

import com.brivelor.baselib.base.BaseModel;
import com.brivelor.mine.api.MineHttpMethod;
import com.brivelor.mine.presenter.ICar;
import com.trello.rxlifecycle.FragmentLifecycleProvider;

import java.util.Map;

import rx.Subscriber;

public class CarModel extends BaseModel implements ICar.ICarModel {

    /**
     * fragment may be null, and that null is what makes every method below fall back to the
     * activity lifecycle provider.
     */
    public CarModel(Context context, @Nullable FragmentLifecycleProvider fragment) {
        super(context, fragment);
    }


    @Override
    public void getCarData(Subscriber subscriber,String userUnionId) {
        // The provider check runs on each call rather than being stored, so it uses whatever
        // BaseModel reports at that moment.
        if (getFragmentLifecycleProvider()!=null){
            MineHttpMethod.getInstance().cartData(getFragmentLifecycleProvider(),
                    subscriber,userUnionId);
        }else {
            MineHttpMethod.getInstance().cartData(getActivityLifecycleProvider(),
                    subscriber,userUnionId);
        }
    }

    @Override
    public void gotoPay(Subscriber subscriber,Map<String, String> map) {
        if (getFragmentLifecycleProvider()!=null){
            MineHttpMethod.getInstance().buy(getFragmentLifecycleProvider(),
                    subscriber,map);
        }else {
            MineHttpMethod.getInstance().buy(getActivityLifecycleProvider(),
                    subscriber,map);
        }
    }

    @Override
    public void delCarGoods(Subscriber subscriber, String key, String userUnionId) {
        // key and userUnionId are forwarded to delCartGoods in that order.
        if (getFragmentLifecycleProvider()!=null){
            MineHttpMethod.getInstance().delCartGoods(getFragmentLifecycleProvider(),
                    subscriber,key,userUnionId);
        }else {
            MineHttpMethod.getInstance().delCartGoods(getActivityLifecycleProvider(),
                    subscriber,key,userUnionId);
        }
    }

    @Override
    public void updateGoods(Subscriber subscriber, Map<String, String> map) {
        if (getFragmentLifecycleProvider()!=null){
            MineHttpMethod.getInstance().updateCartExtend(getFragmentLifecycleProvider(),
                    subscriber,map);
        }else {
            MineHttpMethod.getInstance().updateCartExtend(getActivityLifecycleProvider(),
                    subscriber,map);
        }
    }

    @Override
    public void updateNum(Subscriber subscriber, Map<String, String> map) {
        if (getFragmentLifecycleProvider()!=null){
            MineHttpMethod.getInstance().updateCartNum(getFragmentLifecycleProvider(),
                    subscriber,map);
        }else {
            MineHttpMethod.getInstance().updateCartNum(getActivityLifecycleProvider(),
                    subscriber,map);
        }
    }
}
