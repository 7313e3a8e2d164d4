/*
 * Cart-count contracts: the model fetches a user's count into a subscriber, the presenter triggers
 * it, and the view shows it.
 */
package com.brivelor.componentservice;

import rx.Subscriber;

public interface ICartNum {
    interface ICartNumView {
        void showNum(int num);//显示购物车个数
    }

    interface ICartModel {
        void getCartNum(Subscriber subscriber, String userId);//请求购物车个数，结果交给subscriber
    }

    interface ICartPresenter {  //获取购物车调用这个接口
        void getCartNum();
    }
}
