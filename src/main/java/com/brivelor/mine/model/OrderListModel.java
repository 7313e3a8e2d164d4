/*
 * Forwards order requests (listing, viewing, confirming receipt, deleting and cancelling) to
 * MineHttpMethod, passing the caller's Subscriber and arguments through unchanged. Each method
 * binds its request to the fragment lifecycle provider when the model was built with one and to
 * the activity provider otherwise. Nothing is cached, so callers get results only through the
 * Subscriber they pass in.
 */
package com.brivelor.mine.model;

import android.content.Context;
import android.support.annotation.Nullable;

import com.brivelor.baselib.base.BaseModel;
import com.brivelor.mine.api.MineHttpMethod;
import com.brivelor.mine.presenter.IOrderList;
import com.trello.rxlifecycle.FragmentLifecycleProvider;

import java.util.Map;

import rx.Subscriber;

public class OrderListModel extends BaseModel implements IOrderList.IOrderModel {

    /**
     * A null fragment is allowed and sends every request below to the activity lifecycle provider.
     */
    public OrderListModel(Context context, @Nullable FragmentLifecycleProvider fragment) {
        super(context, fragment);
    }

    @Override
    public void getOrderList(Subscriber subscriber,Map<String, String> map) {
        if (getFragmentLifecycleProvider()!=null){
            MineHttpMethod.getInstance().orderList(getFragmentLifecycleProvider(),subscriber,map);
        }else {
            MineHttpMethod.getInstance().orderList(getActivityLifecycleProvider(),subscriber,map);
        }
    }

    @Override
    public void showOrder(Subscriber subscriber, String orderId) {
        if (getFragmentLifecycleProvider()!=null){
            MineHttpMethod.getInstance().showOrder(getFragmentLifecycleProvider(),
                    subscriber,orderId);
        }else {
            MineHttpMethod.getInstance().showOrder(getActivityLifecycleProvider(),
                    subscriber,orderId);
        }
    }

    @Override
    public void showOrderPay(Subscriber subscriber, String orderId) {
        if (getFragmentLifecycleProvider()!=null){
            MineHttpMethod.getInstance().showOrder(getFragmentLifecycleProvider(),
                    subscriber,orderId);
        }else {
            MineHttpMethod.getInstance().showOrder(getActivityLifecycleProvider(),
                    subscriber,orderId);
        }
    }

    /**
     * orderId is the order being confirmed as received.
     */
    @Override
    public void confirmReceive(Subscriber subscriber,String orderId) {
        if (getFragmentLifecycleProvider()!=null){
            MineHttpMethod.getInstance().confirmReceive(getFragmentLifecycleProvider(),
                    subscriber,orderId);
        }else {
            MineHttpMethod.getInstance().confirmReceive(getActivityLifecycleProvider(),
                    subscriber,orderId);
        }
    }

    /**
     * orderId is the order to delete. Lifecycle choice matches the other methods.
     */
    @Override
    public void delOrder(Subscriber subscriber,String orderId) {
        // The provider choice is made before the request is built, so a model created without a
        // fragment still deletes under the activity lifecycle.
        if (getFragmentLifecycleProvider()!=null){
            MineHttpMethod.getInstance().delOrder(getFragmentLifecycleProvider(),
                    subscriber,orderId);
        }else {
            MineHttpMethod.getInstance().delOrder(getActivityLifecycleProvider(),
                    subscriber,orderId);
        }
    }

    /**
     * userUnionId is forwarded unchanged alongside the order id.
     */
    @Override
    public void cancelOrder(Subscriber subscriber, String userUnionId, String orderId) {
        // userUnionId precedes orderId here, and cancelOrder receives them in that order.
        if (getFragmentLifecycleProvider()!=null){
            MineHttpMethod.getInstance().cancelOrder(getFragmentLifecycleProvider(),
                    subscriber,userUnionId,orderId);
        }else {
            MineHttpMethod.getInstance().cancelOrder(getActivityLifecycleProvider(),
                    subscriber,userUnionId,orderId);
        }
    }
}
