/*
 * Contract for the cart screen, split into presenter, view and model roles. The view asks the
 * presenter for actions, and the presenter calls the model. The model reports each result through
 * the Subscriber it is given, not through a return value.
 */
package com.brivelor.mine.presenter;

import android.util.SparseArray;

import com.brivelor.baselib.bean.GoodsMsg;
import com.brivelor.baselib.load.callback.Callback;
import com.brivelor.mine.module.car.adapter.CartGoodsAdapter;

import java.util.List;
import java.util.Map;

import rx.Subscriber;

public interface ICar {


    interface ICarPresenter {
        void getCarData(boolean showDialog);

        /**
         * In CarPresenter, only entries whose value is false count as chosen for checkout.
         */
        void gotoPay(SparseArray<Boolean> posList);

        void updateGoods(String colorValue, String sizeValue, int position);

        void updateNum(String goodsKey, String goodsNum);

        void delCarGoods(SparseArray<Boolean> posList);

        List<GoodsMsg> getCartList();

        void setSelectAll(boolean isSelect);
    }

    interface ICarView {

        void showProgress(boolean isShow);

        /**
         * firstLoad is true only when CarPresenter has just created the adapter.
         */
        void showCarGoods(CartGoodsAdapter adapter, boolean firstLoad);

        GoodsMsg getGoodsMsg();

        void showCallback(Class<? extends Callback> executeCallback);

        void requestFail();

    }

    interface ICarModel {
        void getCarData(Subscriber subscriber, String unionId);

        void gotoPay(Subscriber subscriber, Map<String, String> map);

        void updateGoods(Subscriber subscriber, Map<String, String> map);

        void updateNum(Subscriber subscriber, Map<String, String> map);

        void delCarGoods(Subscriber subscriber, String key, String unionId);
    }
}
