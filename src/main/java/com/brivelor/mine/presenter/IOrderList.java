/*
 * Contract for order listing and order actions, with presenter, model and view roles. Presenter
 * methods take plain ids and a page or status. The model carries out each request and reports back
 * through the Subscriber it is given. Results reach the view as lists, order details, toasts or an
 * error callback.
 */
package com.brivelor.mine.presenter;

import com.brivelor.baselib.load.callback.Callback;
import com.brivelor.mine.bean.Order;
import com.brivelor.mine.bean.OrderInfo;

import java.util.List;
import java.util.Map;

import rx.Subscriber;

public interface IOrderList {

    interface IOrderPresenter {

        void getOrderList(String status, int page);

        void cancelOrder(String orderId);

        void confirmReceive(String orderId);

        void showOrder(String orderId,boolean isLauncher);

        void showOrderPay(String orderId,boolean isLauncher);

        void delOrder(String orderId);
    }

    interface IOrderModel {

        void getOrderList(Subscriber subscriber, Map<String, String> map);

        /**
         * The presenter's cancelOrder takes only the order id, so the user's union id must be
         * supplied at the model call.
         */
        void cancelOrder(Subscriber subscriber, String userUnionId, String orderId);

        void confirmReceive(Subscriber subscriber, String orderId);

        void showOrder(Subscriber subscriber, String orderId);

        void showOrderPay(Subscriber subscriber, String orderId);

        void delOrder(Subscriber subscriber, String orderId);
    }

    interface IOrderView {

        void showList(List<Order> list, boolean haveMoreData);

        void showOrder(OrderInfo orderInfo);

        void showOrderPay(OrderInfo orderInfo);

        /**
         * Takes the Callback subclass to show, the same pattern ICarView.showCallback uses with
         * EmptyCarCallback and ErrorCallback.
         */
        void showError(Class<? extends Callback> errorCallbackClass);

        void toast(String msg);

        void delSuccess();
    }
}
