/*
 * Shows one order's detail screen. It reads the order id from the launching intent, asks the
 * presenter to load that order, and renders the reply in showOrder into a list whose header holds
 * the state and delivery address and whose footer holds the price breakdown. The header and footer
 * are inflated in initRv before the first load, and their child views are kept in fields that
 * showOrder fills. showOrder also stores order, address, breaks and goodsMsg, which onViewClicked
 * later reads to pick what the two bottom buttons do. A bus event or a reload from the load
 * service repeats the same load.
 */
package com.brivelor.mine.module.order;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.brivelor.baselib.base.BaseActivity;
import com.brivelor.baselib.bean.Address;
import com.brivelor.baselib.bean.BuyInfo;
import com.brivelor.baselib.bean.GoodsMsg;
import com.brivelor.baselib.bean.MessageEvent;
import com.brivelor.baselib.db.DBHelper;
import com.brivelor.baselib.db.UserBean;
import com.brivelor.baselib.db.dao.UserBeanDao;
import com.brivelor.baselib.http.HttpCallback;
import com.brivelor.baselib.http.HttpSubscriber;
import com.brivelor.baselib.http.Response;
import com.brivelor.baselib.load.callback.Callback;
import com.brivelor.baselib.load.callback.LoadingCallback;
import com.brivelor.baselib.load.core.Load;
import com.brivelor.baselib.load.core.LoadService;
import com.brivelor.baselib.util.CommonUtils;
import com.brivelor.baselib.util.DialogUtils;
import com.brivelor.baselib.util.MD5Utils;
import com.brivelor.baselib.util.SharedPreferenceUtils;
import com.brivelor.baselib.util.StringUtils;
import com.brivelor.baselib.util.ToastUtils;
import com.brivelor.baselib.view.TimeView;
import com.brivelor.mine.R;
import com.brivelor.mine.R2;
import com.brivelor.mine.adapter.OrderGoodsAdapter;
import com.brivelor.mine.api.MineHttpMethod;
import com.brivelor.mine.bean.Breaks;
import com.brivelor.mine.bean.Order;
import com.brivelor.mine.bean.OrderInfo;
import com.brivelor.mine.presenter.IOrderList;
import com.brivelor.mine.presenter.impl.OrderListPresenter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view: the presenter reports back through showOrder, showError, toast and
 * delSuccess.
 */
public class OrderDetailActivity extends BaseActivity implements IOrderList.IOrderView {

    @BindView(R2.id.order_tv_total)
    TextView orderTvTotal;
    @BindView(R2.id.order_tv_left)
    TextView orderTvLeft;
    @BindView(R2.id.order_tv_right)
    TextView orderTvRight;
    @BindView(R2.id.order_ll_container)
    LinearLayout orderContainer;
    @BindView(R2.id.order_detail_rv)
    LRecyclerView orderRv;


    /**
     * Header views, assigned in getHeaderView and filled in showOrder.
     */
    private TextView orderTvState;
    private TimeView orderTime;
    private TextView orderTimeMsg;
    private ImageView orderIvState;
    private TextView orderTvDefaultIcon;
    private TextView orderTvUserName;
    private TextView orderTvPhone;
    private TextView orderTvAddress;
    private ImageView orderIvArrow;
    private RelativeLayout orderRlChangeAddress;
    /**
     * Backs the list with the list field; showOrder replaces that list's contents in place, so the
     * adapter must keep the same instance.
     */
    private OrderGoodsAdapter adapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private List<GoodsMsg> list;


    /**
     * Footer price views, assigned in getTotal.
     */
    private EditText remark;
    private TextView goodsPrice;
    private TextView carriagePrice;
    private TextView discountsPrice;
    private TextView discounts;

    private LoadService loadService;
    private String orderId;

    /**
     * The next three fields stay null until the first showOrder call and are overwritten on each
     * reload.
     */
    private Order order;
    private Address address;
    private Breaks breaks;
    private IOrderList.IOrderPresenter presenter;
    /**
     * Set only for finished orders with exactly one item, and read by the re-buy branch of
     * onViewClicked.
     */
    private GoodsMsg goodsMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        orderId = getIntent().getStringExtra("order_id");
        presenter = new OrderListPresenter(this, null, this);
        EventBus.getDefault().register(this);
        // Wraps orderContainer so loading and error states can replace it, and a reload shows the
        // loading view again and repeats the first fetch.
        loadService = Load.getDefault().register(orderContainer, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadService.showCallback(LoadingCallback.class);
                presenter.showOrder(orderId, false);
            }
        });
        // Must run before the first load, because showOrder writes into the header and footer
        // views that initRv creates.
        initRv();
        loadService.showCallback(LoadingCallback.class);
        presenter.showOrder(orderId, false);
    }

    private void initRv() {
        list = new ArrayList<>();
        // The header's child views are looked up here, before the adapter exists, so their fields
        // are set by the time any order arrives.
        View headView = getHeaderView();
        orderRv.setLayoutManager(new LinearLayoutManager(this));
        orderRv.setPullRefreshEnabled(false);
        adapter = new OrderGoodsAdapter(this, list);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        orderRv.setAdapter(lRecyclerViewAdapter);
        lRecyclerViewAdapter.addHeaderView(headView);
        lRecyclerViewAdapter.addFooterView(getTotal());
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Uses the click position directly as an index into list to open that item's goods
                // page with its goods and class ids.
                ARouter.getInstance().build("/home/goods")
                        .withString("goodsId", list.get(position).getGoods_id())
                        .withString("classId", list.get(position).getClass_id())
                        .navigation();
            }
        });
    }

    private View getHeaderView() {
        View view = View.inflate(this, R.layout.order_item_detail_header, null);
        orderTvState = view.findViewById(R.id.order_tv_state);
        orderTime = view.findViewById(R.id.order_time);
        orderTimeMsg = view.findViewById(R.id.order_time_msg);
        orderIvState = view.findViewById(R.id.order_iv_state);
        orderTvDefaultIcon = view.findViewById(R.id.order_tv_default_icon);
        orderTvUserName = view.findViewById(R.id.order_tv_user_name);
        orderTvPhone = view.findViewById(R.id.order_tv_phone);
        orderTvAddress = view.findViewById(R.id.order_tv_address);
        orderIvArrow = view.findViewById(R.id.order_iv_arrow);
        orderRlChangeAddress = view.findViewById(R.id.order_rl_change_address);
        // The arrow is hidden because this screen only shows the delivery address and does not
        // offer to change it.
        orderIvArrow.setVisibility(View.GONE);
        return view;
    }

    /**
     * POSTING runs this on whichever thread posts the event, and only the "refresh_order_detail"
     * message triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void refreshOrder(MessageEvent messageEvent) {
        if (messageEvent.getMessage().equals("refresh_order_detail")) {
            loadService.showCallback(LoadingCallback.class);
            presenter.showOrder(orderId, false);
        }
    }

    // order states: "0" cancelled, "10" awaiting payment, "20" awaiting delivery, "40" awaiting receipt, "60" finished
    @OnClick({R2.id.order_tv_left, R2.id.order_tv_right})
    public void onViewClicked(View view) {
        // Drops taps that come too quickly after the previous one, on top of the debounced
        // listener the binding attaches.
        if (CommonUtils.isNotFastClick()) {
            int id = view.getId();
            if (id == R.id.order_tv_left) {
                // The left button deletes or cancels, keyed on the state last loaded by showOrder.
                switch (order.getOrder_state()) {
                    case "0":
                        presenter.delOrder(orderId);
                        break;
                    // Cancelling an unpaid order needs confirmation. Dismissing the dialog does
                    // nothing. Once its time is up the button deletes it, as for "0".
                    case "10":
                        // Long.decode also accepts hex and octal forms, so "010" would give 8 and
                        // count as not timed out.
                        if (Long.decode(order.getOrder_timedout()) <= 1) {
                            presenter.delOrder(orderId);
                            break;
                        }
                        // Confirming sends the cancel request; the cancel callback is left empty,
                        // so dismissing changes nothing.
                        DialogUtils.showDialog(this, "取消订单？", null, null, new DialogUtils.OnConfirmListener() {
                            @Override
                            public void confirm() {
                                presenter.cancelOrder(orderId);
                            }

                            @Override
                            public void cancel() {
                            }
                        });
                        break;
                    default:
                        break;
                }
            } else if (id == R.id.order_tv_right) {
                // The right button pays for an unpaid order, calls the service line for orders
                // awaiting delivery or receipt, and re-buys a finished one.
                switch (order.getOrder_state()) {
                    case "10":
                        // Rebuilds the purchase data from the loaded order (goods, freight,
                        // discount, original and total amounts) and passes the existing order id,
                        // so OrderActivity pays for this order and does not place a new one.
                        BuyInfo buyInfo = new BuyInfo();
                        buyInfo.setDefault_address(address);
                        BuyInfo.CartEntity cartEntity = new BuyInfo.CartEntity();
                        cartEntity.setCart_goods(list);
                        cartEntity.setCart_exp(order.getOrder_exp());
                        cartEntity.setCart_preferentialPrice(breaks.getDerate_fee());
                        cartEntity.setCart_originalPrice(order.getGoods_amount());
                        buyInfo.setCart(cartEntity);
                        buyInfo.setOrder_total(order.getOrder_amount());
                        Intent intent = new Intent(this, OrderActivity.class);
                        intent.putExtra("order_info", buyInfo);
                        intent.putExtra("order_id", orderId);
                        startActivity(intent);
                        break;
                    case "20":
                        contactService();
                        break;
                    case "40":
                        contactService();
                        break;
                    case "60":
                        // Looks up the stored user by the id saved in shared preferences; when no
                        // row matches, unique returns null and the phone stays empty.
                        UserBean userBean = DBHelper.getUserDaoSession().getUserBeanDao().queryBuilder().where(UserBeanDao.Properties.UserId.eq(SharedPreferenceUtils.getString("user_id", ""))).build().unique();
                        String userPhone = "";
                        if (userBean != null) {
                            userPhone = userBean.getMobile();
                        }
                        // Final because the success callback also passes this map on to the
                        // confirm screen as order_params.
                        final HashMap<String, String> map = new HashMap<>();
                        // Buys one unit of the single item captured in showOrder, with missing
                        // colour or size sent as empty strings.
                        map.put("class_id", goodsMsg.getClass_id());
                        map.put("goods_id", goodsMsg.getGoods_id());
                        map.put("is_buy_now", "1");
                        map.put("buy_goods_num", "1");
                        map.put("user_unionid", MD5Utils.encrypt(userPhone));
                        map.put("color_value", goodsMsg.getGoods_color() == null ? "" : goodsMsg.getGoods_color());
                        map.put("size_value", goodsMsg.getGoods_size() == null ? "" : goodsMsg.getGoods_size());
                        // On a "success" status the confirm screen opens with the returned
                        // purchase data, and any other status shows the server's message.
                        MineHttpMethod.getInstance().buy(this, new HttpSubscriber<Response<BuyInfo>>(new HttpCallback<Response<BuyInfo>>() {
                            @Override
                            public void onNext(Response<BuyInfo> response) {
                                if (response.getStatus().equals("success")) {
                                    ARouter.getInstance().build("/order/confirm")
                                            .withSerializable("order_info",response.getResult())
                                            .withSerializable("order_params",map)
                                            .navigation();
                                } else {
                                    toast(response.getMsg());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        }), map);
                        break;
                }

            }
        }
    }

    /**
     * The order list callback has no use on this single-order screen.
     */
    @Override
    public void showList(List<Order> orderList, boolean haveMoreData) {
    }

    @Override
    public void showError(Class<? extends Callback> callback) {
        // Puts up whichever state view the presenter picked, such as an error or empty page.
        loadService.showCallback(callback);
    }

    @Override
    public void toast(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void delSuccess() {
        // After deleting or cancelling, any open OrderActivity is finished too, then this screen
        // closes.
        activityManagerUtils.finishActivity(OrderActivity.class);
        finish();
    }

    @Override
    public void showOrder(OrderInfo orderInfo) {
        // Replaces the loading view with the content before filling it.
        loadService.showSuccess();
        order = orderInfo.getOrder_info();
        address = orderInfo.getDelivery_address();
        breaks = orderInfo.getBreaks();
        if (!StringUtils.isSpace(order.getGoods_amount())) {
            goodsPrice.setText(order.getGoods_amount());
        } else {
            goodsPrice.setText("0");
        }

        // The discount row falls back to "0" with the default label whenever the breaks text or
        // its derate fee is blank.
        if (!StringUtils.isSpace(breaks.toString())) {
            if (!StringUtils.isSpace(breaks.getDerate_fee())) {
                discountsPrice.setText(breaks.getDerate_fee());
                discounts.setText(breaks.getDerate_text());
            } else {
                discountsPrice.setText("0");
                discounts.setText(R.string.common_favourableprice);
            }
        } else {
            discountsPrice.setText("0");
            discounts.setText(R.string.common_favourableprice);
        }

        // A positive coupon fee overrides whatever the breaks block displayed and resets the label
        // to the default text. For example, "20" or "5.00" shows as given, while "0" keeps the
        // breaks values.
        if (!StringUtils.isEmpty(order.getCoupon_pre_fee())) {
            if (Double.parseDouble(order.getCoupon_pre_fee()) > 0) {
                discountsPrice.setText(order.getCoupon_pre_fee());
                discounts.setText(R.string.common_favourableprice);
            }
        }

        // Switches the adapter to its detail display and passes it the buyer's message when one
        // was left.
        adapter.setIsDetail(true);
        if (!StringUtils.isSpace(order.getOrder_message())) {
            adapter.setRemark(order.getOrder_message());
        }
        // When the reply has no goods list, the previous items and freight text stay as they were.
        if (orderInfo.getOrder_goods() != null) {
            list.clear();
            list.addAll(orderInfo.getOrder_goods());
            adapter.notifyDataSetChanged();
            carriagePrice.setText(orderInfo.getOrder_info().getOrder_exp());
        }

        // The state decides the header title and icon and the labels and visibility of the bottom
        // buttons.
        switch (order.getOrder_state()) {
            case "0":
                orderTvState.setText(getString(R.string.common_have_cancel));
                orderTvRight.setVisibility(View.GONE);
                orderTvLeft.setVisibility(View.VISIBLE);
                orderTvLeft.setText(getString(R.string.common_order_del));
                break;
            case "10":
                // A remaining time of 1 or less counts as expired: the countdown is hidden and
                // only a delete button is shown.
                if (Long.decode(order.getOrder_timedout()) <= 1) {
                    orderTimeMsg.setVisibility(View.GONE);
                    orderTime.setVisibility(View.GONE);
                    orderTvRight.setVisibility(View.GONE);
                    orderTvLeft.setVisibility(View.VISIBLE);
                    orderTvLeft.setText(getString(R.string.common_order_del));
                    orderTvState.setText(getString(R.string.common_out_time));
                    orderIvState.setVisibility(View.GONE);
                } else {
                    orderTimeMsg.setVisibility(View.VISIBLE);
                    orderTime.setVisibility(View.VISIBLE);
                    // The value is multiplied by 1000 before starting the countdown, so "90"
                    // restarts it with 90000.
                    orderTime.reStart(Long.decode(order.getOrder_timedout()) * 1000);
                    orderTvLeft.setVisibility(View.VISIBLE);
                    orderTvLeft.setText(getString(R.string.common_order_cancel));
                    orderTvRight.setText(getString(R.string.common_pay));
                    orderTvState.setText(getString(R.string.common_wait_pay));
                    Picasso.with(this).load(R.mipmap.order_ic_wait_pay).into(orderIvState);
                }
                break;
            case "20":
                orderTvRight.setText(getString(R.string.common_service));
                orderTvState.setText(getString(R.string.common_wait_deliver));
                Picasso.with(this).load(R.mipmap.order_ic_wait_deliver).into(orderIvState);
                break;
            case "40":
                orderTvRight.setText(getString(R.string.common_service));
                orderTvState.setText(getString(R.string.common_wait_receive));
                Picasso.with(this).load(R.mipmap.order_ic_wait_receive).into(orderIvState);
                break;
            case "60":
                // Re-buying is offered only for a single-item order; that item is kept in
                // goodsMsg, and orders with more items hide the right button.
                if (list.size() == 1) {
                    goodsMsg = list.get(0);
                    orderTvRight.setText(getString(R.string.common_pay_again));
                } else {
                    orderTvRight.setVisibility(View.GONE);
                }
                orderTvState.setText(getString(R.string.common_have_finish));
                Picasso.with(this).load(R.mipmap.order_ic_finish).into(orderIvState);
                break;
            default:
                break;
        }

        // The default-address badge shows only when addr_default is exactly "1", and the null
        // check comes first so a missing flag hides it.
        if (address.getAddr_default() != null && address.getAddr_default().equals("1")) {
            orderTvDefaultIcon.setVisibility(View.VISIBLE);
        } else {
            orderTvDefaultIcon.setVisibility(View.GONE);
        }

        orderTvUserName.setText(address.getTrue_name());
        orderTvPhone.setText(address.getMod_phone());
        // Region and street address are joined with one space.
        orderTvAddress.setText(address.getRegion_value() + " " + address.getAddress());
        // The total line is the total label, then the currency unit, then the order amount as
        // given.
        orderTvTotal.setText(getString(R.string.common_total) + getString(R.string.common_rmb_unit) + order.getOrder_amount());
    }


    /**
     * The paid-order callback is not used on this screen.
     */
    @Override
    public void showOrderPay(OrderInfo orderInfo) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus stops delivering refresh events to a
        // destroyed screen.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shows the service number in a cancelable dialog; its call button opens the dialer with that
     * number filled in, which does not place the call.
     */
    public void contactService() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setMessage(getResources().getString(R.string.common_service_num));
        builder.setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getResources().getString(R.string.common_service_num)));
                startActivity(intent);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.common_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Builds the list footer and keeps its price views for showOrder to fill.
     */
    private View getTotal() {
        View totalView = View.inflate(this, R.layout.order_layout_total, null);
        goodsPrice = totalView.findViewById(R.id.order_tv_subtotal_price);
        carriagePrice = totalView.findViewById(R.id.order_tv_carriage_price);
        discountsPrice = totalView.findViewById(R.id.order_tv_discounts_price);
        discounts = totalView.findViewById(R.id.order_tv_discounts);
        return totalView;
    }
}
