/*
 * Requests the cart's item count for a union id from MineHttpMethod and delivers it through the
 * caller's Subscriber.
 */
package com.brivelor.mine.model;

import android.content.Context;
import android.support.annotation.Nullable;

import com.brivelor.baselib.base.BaseModel;
import com.brivelor.componentservice.ICartNum;
import com.brivelor.mine.api.MineHttpMethod;
import com.trello.rxlifecycle.FragmentLifecycleProvider;

import rx.Subscriber;

public class CartNumModel extends BaseModel implements ICartNum.ICartModel {

    public CartNumModel(Context context, @Nullable FragmentLifecycleProvider fragment){
        super(context,fragment);
    }

    @Override
    public void getCartNum(Subscriber subscriber, String unionId) {
        // The ternary makes the same choice the other models write as an if/else: the fragment
        // provider when present, else the activity provider.
        MineHttpMethod.getInstance().cartGoodsCount(getFragmentLifecycleProvider()==null?
                getActivityLifecycleProvider():getFragmentLifecycleProvider(),subscriber,unionId);
    }
}
