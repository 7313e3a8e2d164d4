/*
 * Presenter for the order list screen. Each method builds a request, hands it to an OrderListModel
 * together with an HttpSubscriber wrapping an anonymous HttpCallback, and turns the Response into
 * calls on the order view. A response counts as successful only when its status string equals
 * "success"; most callbacks show the server message as a toast otherwise. Confirming receipt,
 * deleting and cancelling do not reload the list themselves. Instead they post a
 * "refresh_order_list" MessageEvent on the default EventBus for subscribers to react to. The view,
 * context and model are fixed at construction and shared by every callback.
 */
package com.brivelor.mine.presenter.impl;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.brivelor.baselib.base.BasePresenter;
import com.brivelor.baselib.bean.BuyInfo;
import com.brivelor.baselib.bean.MessageEvent;
import com.brivelor.baselib.db.DBHelper;
import com.brivelor.baselib.db.UserBean;
import com.brivelor.baselib.db.dao.UserBeanDao;
import com.brivelor.baselib.http.HttpCallback;
import com.brivelor.baselib.http.HttpSubscriber;
import com.brivelor.baselib.http.Response;
import com.brivelor.baselib.load.callback.EmptyCallback;
import com.brivelor.baselib.load.callback.ErrorCallback;
import com.brivelor.baselib.util.MD5Utils;
import com.brivelor.baselib.util.SharedPreferenceUtils;
import com.brivelor.baselib.util.StringUtils;
import com.brivelor.mine.bean.Breaks;
import com.brivelor.mine.bean.Order;
import com.brivelor.mine.bean.OrderInfo;
import com.brivelor.mine.model.OrderListModel;
import com.brivelor.mine.module.order.OrderActivity;
import com.brivelor.mine.presenter.IOrderList;
import com.trello.rxlifecycle.FragmentLifecycleProvider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单列表presenter
 */
public class OrderListPresenter extends BasePresenter implements IOrderList.IOrderPresenter{

    /**
     * Built in the constructor from the context and lifecycle provider; every request in this
     * class goes through it.
     */
    private IOrderList.IOrderModel orderModel;
    private IOrderList.IOrderView orderView;
    /**
     * Used as the Intent source when showOrder opens the order screen on the launcher path.
     */
    private Context context;

    public OrderListPresenter(Context context, FragmentLifecycleProvider provider, IOrderList.IOrderView orderView) {
        super(context);
        this.orderView = orderView;
        this.context = context;
        // instanceof is false only when provider is null, so a null provider takes the else
        // branch, which also passes null; any non-null provider is forwarded to the model as is.
        if (provider instanceof FragmentLifecycleProvider) {
            orderModel = new OrderListModel(context, provider);
        } else {
            orderModel = new OrderListModel(context, null);
        }
    }

    @Override
    public void getOrderList(String orderState, final int page) {
        // Query parameters for one page: the page number as text, a fixed page size of 10 and the
        // state filter passed in unchanged.
        Map<String,String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("qty", "10");
        map.put("order_state", orderState);
        orderModel.getOrderList(new HttpSubscriber<>(
                new HttpCallback<Response<List<Order>>>() {

                    @Override
                    public void onNext(Response<List<Order>> listResponse) {
                        // The token check below runs whatever the status is, and it finishes the
                        // host activity by casting the view to a support Fragment, so the view
                        // given to the constructor must be one.
                        if (listResponse.getStatus().equals("success")) {
                            // && binds tighter than ||, so each side of this test pairs the page
                            // check with one emptiness check, and a null result stops at the first
                            // side before size() is reached. Page 1 with no orders shows the empty
                            // state instead of a list.
                            if(page == 1 && listResponse.getResult() == null || (page == 1 && listResponse.getResult().size() == 0)) {
                                orderView.showError(EmptyCallback.class);
                            } else if(page != 1 && listResponse.getResult() == null || (page != 1 && listResponse.getResult().size() == 0)) {
                                // A later page that returns nothing, for example page 3 with a
                                // null or empty result, is passed on with false, while any
                                // non-empty page, including page 1, goes through with true.
                                orderView.showList(listResponse.getResult(), false);
                            } else {
                                orderView.showList(listResponse.getResult(), true);
                            }
                        }
                        // token失效, 重新登录
                        if (StringUtils.loginOutTime(listResponse)) {
                            ((Fragment)orderView).getActivity().finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parse failures replace the list with the error load state,
                        // whichever page was requested.
                        orderView.showError(ErrorCallback.class);
                    }
                }), map);
    }

    @Override
    public void showOrder(final String orderId, final boolean isLauncher) {
        orderModel.showOrder(new HttpSubscriber<>(
                        new HttpCallback<Response<OrderInfo>>() {
                            @Override
                            public void onNext(Response<OrderInfo> orderResponse) {
                                if (orderResponse.getStatus().equals("success")) {
                                    // With isLauncher false the view just renders the details;
                                    // with true the order is repackaged as a BuyInfo and the order
                                    // screen is started instead.
                                    if(!isLauncher) {
                                        orderView.showOrder(orderResponse.getResult());
                                    } else {
                                        OrderInfo orderInfo = orderResponse.getResult();
                                        Order order = orderInfo.getOrder_info();
                                        Breaks breaks = orderInfo.getBreaks();
                                        // Maps the stored order onto the cart shape the order
                                        // screen reads: order_amount fills both the cart price and
                                        // the order total, goods_amount the original price, and
                                        // the breaks derate fee the preferential price.
                                        BuyInfo buyInfo = new BuyInfo();
                                        buyInfo.setDefault_address(orderInfo.getDelivery_address());
                                        BuyInfo.CartEntity cartEntity = new BuyInfo.CartEntity();
                                        cartEntity.setCart_price(order.getOrder_amount());
                                        cartEntity.setCart_exp(order.getOrder_exp());
                                        cartEntity.setCart_goods(orderInfo.getOrder_goods());
                                        cartEntity.setCart_preferentialPrice(breaks.getDerate_fee());
                                        cartEntity.setCart_originalPrice(order.getGoods_amount());
                                        buyInfo.setCart(cartEntity);
                                        buyInfo.setOrder_total(order.getOrder_amount());
                                        // The order id travels next to the BuyInfo because none of
                                        // the values copied above is the id.
                                        Intent intent = new Intent(context, OrderActivity.class);
                                        intent.putExtra("order_info",buyInfo);
                                        intent.putExtra("order_id", orderId);
                                        context.startActivity(intent);
                                    }
                                } else {
                                    // Non-success responses only surface the server's message; the
                                    // view is not switched to an error state here.
                                    orderView.toast(orderResponse.getMsg());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                orderView.showError(ErrorCallback.class);
                            }
                        }), orderId);
    }

    @Override
    public void showOrderPay(String orderId, boolean isLauncher) {
        orderModel.showOrderPay(new HttpSubscriber<>(
                new HttpCallback<Response<OrderInfo>>() {
                    @Override
                    public void onNext(Response<OrderInfo> orderResponse) {
                        if (orderResponse.getStatus().equals("success")) {
                            // The result is handed to the view exactly as received.
                            orderView.showOrderPay(orderResponse.getResult());
                            OrderInfo orderInfo = orderResponse.getResult();
                            Order order = orderInfo.getOrder_info();
                            Breaks breaks = orderInfo.getBreaks();
                        } else {
                            orderView.toast(orderResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        orderView.showError(ErrorCallback.class);
                    }
                }), orderId);
    }

    @Override
    public void confirmReceive(String orderId) {
        orderModel.confirmReceive(new HttpSubscriber<>(
                new HttpCallback<Response>() {

                    @Override
                    public void onNext(Response response) {
                        if (response.getStatus().equals("success")) {
                            // On success the view is not told directly; screens listening for this
                            // event reload instead.
                            EventBus.getDefault().post(new MessageEvent("refresh_order_list"));
                        } else {
                            orderView.toast(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures show a fixed message rather than the error load
                        // state, so the current list stays on screen.
                        orderView.toast("确认收货失败");
                    }
                }), orderId);
    }

    @Override
    public void delOrder(String orderId) {
        orderModel.delOrder(new HttpSubscriber<>(
                new HttpCallback<Response>() {

                    @Override
                    public void onNext(Response response) {
                        if (response.getStatus().equals("success")) {
                            EventBus.getDefault().post(new MessageEvent("refresh_order_list"));
                            // Unlike confirmReceive, the view is also notified, after the refresh
                            // event has been posted.
                            orderView.delSuccess();
                        } else {
                            orderView.toast(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        orderView.toast("删除失败");
                    }
                }), orderId);
    }

    @Override
    public void cancelOrder(String orderId) {
        // Stays empty when no user row matches, and then the empty string is what gets hashed and
        // sent.
        String userPhone = "";
        // Looks up the signed-in user by the user_id saved in shared preferences, defaulting to an
        // empty id; unique() yields null when no row matches.
        UserBean userBean = DBHelper.getUserDaoSession().getUserBeanDao()
                .queryBuilder()
                .where(UserBeanDao.Properties.UserId.eq(SharedPreferenceUtils.getString("user_id", "")))
                .build()
                .unique();
        if (userBean != null) {
            userPhone = userBean.getMobile();
        }
        // The request carries the MD5 of the user's mobile number along with the order id.
        orderModel.cancelOrder(new HttpSubscriber<>(
                new HttpCallback<Response>() {
                    @Override
                    public void onNext(Response response) {
                        if (response.getStatus().equals("success")) {
                            EventBus.getDefault().post(new MessageEvent("refresh_order_list"));
                            // Also posts the payment-success event so code listening for it is
                            // woken too, then reuses delSuccess to tell the view the order is
                            // gone.
                            EventBus.getDefault().post(new MessageEvent("order_pay_success"));
                            orderView.delSuccess();
                        } else {
                            orderView.toast(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        orderView.toast("取消失败");
                    }
                }), MD5Utils.encrypt(userPhone), orderId);
    }
}
