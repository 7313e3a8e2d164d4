/*
 * Shows a checkout screen for an existing order and lets the user start payment for it. onCreate
 * reads the address id, entry tag, BuyInfo and order id from the Intent and asks the presenter for
 * the order's pay summary. initData then fills the address and goods views from BuyInfo, and the
 * presenter's showOrderPay callback writes the server's amounts into the same price rows.
 * payMethod, toggled by the two pay rows, decides in pay() which request is sent and which of the
 * two subscribers launches a payment. A "pay_success" event on EventBus closes the screen, and
 * both back paths ask before leaving for the order list.
 */
package com.brivelor.mine.module.order;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivelor.baselib.base.BaseActivity;
import com.brivelor.baselib.bean.Address;
import com.brivelor.baselib.bean.BuyInfo;
import com.brivelor.baselib.bean.CommonBean;
import com.brivelor.baselib.bean.GoodsMsg;
import com.brivelor.baselib.bean.MessageEvent;
import com.brivelor.baselib.bean.WxBean;
import com.brivelor.baselib.core.IfcooWXPay;
import com.brivelor.baselib.core.alipay.IfcooAlipay;
import com.brivelor.baselib.http.HttpCallback;
import com.brivelor.baselib.http.HttpSubscriber;
import com.brivelor.baselib.http.Response;
import com.brivelor.baselib.load.callback.Callback;
import com.brivelor.baselib.util.CommonUtils;
import com.brivelor.baselib.util.DialogUtils;
import com.brivelor.baselib.util.SharedPreferenceUtils;
import com.brivelor.baselib.util.StringUtils;
import com.brivelor.baselib.util.ToastUtils;
import com.brivelor.baselib.view.SpaceItemDecoration;
import com.brivelor.mine.R;
import com.brivelor.mine.adapter.OrderGoodsMiniAdapter;
import com.brivelor.mine.api.MineHttpMethod;
import com.brivelor.mine.bean.Breaks;
import com.brivelor.mine.bean.Order;
import com.brivelor.mine.bean.OrderInfo;
import com.brivelor.mine.presenter.IOrderList;
import com.brivelor.mine.presenter.impl.OrderListPresenter;
import com.squareup.picasso.Picasso;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;

public class OrderActivity extends BaseActivity implements IOrderList.IOrderView {
    /**
     * Channel values sent with the pay requests in pay(): PARAM_WX goes with orderAppWXPay,
     * PARAM_ALIPAY with orderAppPay.
     */
    public static final String PARAM_WX = "wxmpay";
    public static final String PARAM_ALIPAY = "malipay";
    /**
     * Values of payMethod; they are compared with == in onViewClicked and pay() and carry no other
     * meaning.
     */
    public static final int WX_PAY = 0;
    public static final int ALIPAY = 1;
    /**
     * Non-cancelable spinner shown at the start of pay() and dismissed by onNext or onError of
     * whichever request was sent.
     */
    private ProgressDialog progressDialog;
    private IOrderList.IOrderPresenter presenter;
    /**
     * Subscriber of the ALIPAY request, kept in a field so that a repeated pay() can unsubscribe
     * the earlier one before starting again.
     */
    private Subscriber subscriber;
    /**
     * Subscriber of the WX_PAY request, handled the same way as subscriber.
     */
    private Subscriber wxSubscriber;
    /**
     * Order id from the Intent, used for the pay summary, both pay requests and the order detail
     * screen.
     */
    private String orderId;
    /**
     * Currency prefix read from shared preferences in onCreate and placed before the prices in the
     * single-goods layout; empty when the key is absent.
     */
    private String unit;
    private String addressId;
    private BuyInfo buyInfo;
    /**
     * Only the value "confirm" lets initData look beyond the default address for addressId.
     */
    private String entryTag;
    /**
     * pay method
     */
    private int payMethod = WX_PAY;
    /**
     * view
     */
    @BindView(R.id.order_tv_default_icon)
    TextView orderTvDefaultIcon;
    @BindView(R.id.order_tv_user_name)
    TextView orderTvUserName;
    @BindView(R.id.order_tv_phone)
    TextView orderTvPhone;
    @BindView(R.id.order_tv_address)
    TextView orderTvAddress;
    @BindView(R.id.order_iv_img)
    ImageView orderIvImg;
    @BindView(R.id.order_tv_name)
    TextView orderTvName;
    @BindView(R.id.order_tv_sort)
    TextView orderTvSort;
    @BindView(R.id.order_tv_price)
    TextView orderTvPrice;
    @BindView(R.id.order_tv_price_old)
    TextView orderTvPriceOld;
    @BindView(R.id.order_tv_num)
    TextView orderTvNum;
    @BindView(R.id.order_rl_goods)
    RelativeLayout orderRlGoods;
    @BindView(R.id.order_tv_total)
    TextView orderTvTotal;
    @BindView(R.id.order_tv_pay)
    TextView orderTvPay;
    @BindView(R.id.order_iv_arrow)
    ImageView orderIvArrow;
    @BindView(R.id.order_iv_alipay_select)
    ImageView orderIvAlipay;
    @BindView(R.id.order_iv_wx_select)
    ImageView orderIvWx;
    /**
     * 显示商品列表
     */
    @BindView(R.id.order_goods_rv)
    RecyclerView orderGoodsRv;
    /**
     * 只有一个商品时候的items
     */
    @BindView(R.id.order_ll_goods)
    LinearLayout orderLlGoods;
    @BindView(R.id.order_tv_subtotal_price)
    TextView orderTvSubtotalPrice;
    @BindView(R.id.order_tv_carriage_price)
    TextView orderTvCarriagePrice;
    @BindView(R.id.order_tv_discounts_price)
    TextView orderTvDiscountsPrice;
    @BindView(R.id.order_tv_discounts)
    TextView orderTvDiscounts;

    /**
     * Called through EventBus once onCreate has registered this activity; any message other than
     * "pay_success" is ignored. getMessage() must be non-null, since equals is called on it.
     */
    @Subscribe
    public void paySuccess(MessageEvent msg) {
        if (msg.getMessage().equals("pay_success")) {
            finish();
        }
    }

    @Override
    protected boolean setCanSwipeBack() {
        return false;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy; without this registration paySuccess is never
        // delivered.
        EventBus.getDefault().register(this);
        orderIvArrow.setVisibility(View.GONE);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在支付中");
        progressDialog.setCancelable(false);
        // addressId and entryTag may be null here; initData treats blank values as "use the
        // default address" or "close".
        addressId = getIntent().getStringExtra("order_address_id");
        entryTag = getIntent().getStringExtra("order_entry_tag");
        buyInfo = (BuyInfo) getIntent().getSerializableExtra("order_info");
        orderId = getIntent().getStringExtra("order_id");
        // The summary result arrives in showOrderPay, which rewrites the subtotal, discount, total
        // and carriage rows that initData also fills from BuyInfo; whichever writes last decides
        // what is shown.
        presenter = new OrderListPresenter(this, null, this);
        presenter.showOrderPay(orderId, false);
        // Without BuyInfo there is nothing to show, so the screen closes before any address or
        // goods view is touched.
        if (buyInfo == null) {
            finish();
            return;
        }
        // payMethod starts as WX_PAY, so its selector starts checked to match.
        orderIvWx.setSelected(true);
        unit = SharedPreferenceUtils.getString("unit", "");
        initData(buyInfo);
    }

    /**
     * 初始化数据
     */
    private void initData(BuyInfo buyInfo) {
        Address address;
        // Address choice: with entry tag "confirm" and an addressId that differs from the default
        // address's id, the address with that id is taken from the list; in every other case the
        // default address is shown. Example: default id "7" and addressId "9" make the loop pick
        // list entry "9"; addressId "7" keeps the default.
        if (!StringUtils.isSpace(entryTag) && entryTag.equals("confirm")) {
            if (buyInfo.getDefault_address() == null || !buyInfo.getDefault_address().getAddress_id().equals(addressId)) {
                List<Address> lists = buyInfo.getAddressList();
                // The search stops at the first address whose id matches; if none matches, the
                // screen closes.
                address = null;
                // A blank addressId cannot match any entry, so the screen closes without
                // searching.
                if (StringUtils.isSpace(addressId)) {
                    finish();
                    return;
                }
                for (Address adr : lists) {
                    if (adr.getAddress_id().equals(addressId)) {
                        address = adr;
                        break;
                    }
                }
                if (address == null) {
                    finish();
                    return;
                }
            } else {
                address = buyInfo.getDefault_address();
            }
        } else {
            address = buyInfo.getDefault_address();
        }

        // The default badge shows only when addr_default is exactly "1"; null or any other value
        // hides it.
        if (address.getAddr_default() == null || !address.getAddr_default().equals("1")) {
            orderTvDefaultIcon.setVisibility(View.GONE);
        } else {
            orderTvDefaultIcon.setVisibility(View.VISIBLE);
        }
        orderTvUserName.setText(address.getTrue_name());
        orderTvPhone.setText(address.getMod_phone());
        // Region and street are joined with a single space.
        orderTvAddress.setText(address.getRegion_value() + " " + address.getAddress());
        BuyInfo.CartEntity cart = buyInfo.getCart();
        if (cart != null) {
            // The total row is written only for a non-blank cart price, as total label + currency
            // label + price.
            if (!StringUtils.isSpace(cart.getCart_price())) {
                orderTvTotal.setText(getString(R.string.common_total)
                        + getString(R.string.common_rmb_unit)
                        + cart.getCart_price());
            }
            if (cart != null) {
                List<GoodsMsg> lists = cart.getCart_goods(); //商品信息
                if (lists != null) {
                    String freight = cart.getCart_exp();
                    String preferentialPrice = cart.getCart_preferentialPrice();
                    String originalPrice = cart.getCart_originalPrice();
                    // Exactly one goods uses the fixed single-item layout and two or more use the
                    // horizontal list; an empty list changes neither container's visibility.
                    if (lists.size() == 1) {
                        displayOneGoods(lists.get(0), freight, preferentialPrice, originalPrice);
                        orderLlGoods.setVisibility(View.VISIBLE);
                        orderGoodsRv.setVisibility(View.GONE);
                    } else if (lists.size() > 1) {
                        displaySomeGoods(lists, freight, preferentialPrice, originalPrice);
                        orderLlGoods.setVisibility(View.GONE);
                        orderGoodsRv.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * 显示多个商品
     */
    private void displaySomeGoods(List<GoodsMsg> lists, String freight,
                                  String preferentialPrice, String originalPrice) {
        orderGoodsRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        orderGoodsRv.addItemDecoration(new SpaceItemDecoration(0, 0, 5, 0));
        OrderGoodsMiniAdapter mAdapter = new OrderGoodsMiniAdapter(this, lists);
        orderGoodsRv.setAdapter(mAdapter);
        // A blank freight, original price or preferential price is shown as "0".
        orderTvCarriagePrice.setText(StringUtils.isSpace(freight) ? "0" : freight);
        orderTvSubtotalPrice.setText(StringUtils.isSpace(originalPrice) ? "0" : originalPrice);
        orderTvDiscountsPrice.setText(StringUtils.isSpace(preferentialPrice) ? "0" : preferentialPrice);
        // The listener only measures the gesture and returns false, so the list still receives the
        // events and scrolls normally.
        orderGoodsRv.setOnTouchListener(new View.OnTouchListener() {
            float startX = 0, startY = 0, endX = 0, endY = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Records where the finger went down; the ACTION_UP branch measures against this
                // point.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    startX = event.getX();
                    startY = event.getY();
                }
                // Up to 5 pixels of movement on each axis counts as a tap. Example: down at
                // (100,40) and up at (103,42) opens the detail; up at (120,42) does not.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    endX = event.getX();
                    endY = event.getY();
                    // a tap (not a scroll) opens the order detail
                    if (Math.abs(startX - endX) <= 5 && Math.abs(startY - endY) <= 5) {
                        Intent intent = new Intent(OrderActivity.this, OrderDetailActivity.class);
                        intent.putExtra("order_id", orderId);
                        startActivity(intent);
                    }
                }
                return false;
            }
        });
    }

    /**
     * 显示一个商品
     */
    private void displayOneGoods(GoodsMsg goodsMsg, String freight,
                                 String preferentialPrice, String originalPrice) {
        orderTvName.setText(goodsMsg.getGoods_name());
        // Sort text: color and size joined by a full-width comma when both are present, otherwise
        // size alone or color alone, with underscores in the size name turned into spaces; when
        // both are blank the view keeps the layout's text. Example: color "Red", size "XL_Long"
        // gives "Red，XL Long".
        if (!StringUtils.isSpace(goodsMsg.getGoods_size_name()) && !StringUtils.isSpace(goodsMsg.getGoods_color_name())) {
            orderTvSort.setText(goodsMsg.getGoods_color_name() + "，" + goodsMsg.getGoods_size_name().replace("_", " "));
        } else if (!StringUtils.isSpace(goodsMsg.getGoods_size_name()) && StringUtils.isSpace(goodsMsg.getGoods_color_name())) {
            orderTvSort.setText(goodsMsg.getGoods_size_name().replace("_", " "));
        } else if (StringUtils.isSpace(goodsMsg.getGoods_size_name()) && !StringUtils.isSpace(goodsMsg.getGoods_color_name())) {
            orderTvSort.setText(goodsMsg.getGoods_color_name());
        }
        orderTvPrice.setText(unit + goodsMsg.getGoods_shop_price());
        orderTvNum.setText("x" + goodsMsg.getBuy_num());
        // Both prices must parse as numbers or parseDouble throws. The struck-through old price
        // appears only when goods_price is higher than goods_shop_price: 99 vs 79 shows it, while
        // 79 vs 79 hides it but keeps its space because INVISIBLE is used.
        if (Double.parseDouble(goodsMsg.getGoods_price()) > Double.parseDouble(goodsMsg.getGoods_shop_price())) {
            orderTvPriceOld.setVisibility(View.VISIBLE);
            orderTvPriceOld.setText(unit + goodsMsg.getGoods_price());
            orderTvPriceOld.getPaint().setAntiAlias(true);
            orderTvPriceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//中划线
        } else {
            orderTvPriceOld.setVisibility(View.INVISIBLE);
        }
        orderTvCarriagePrice.setText(StringUtils.isSpace(freight) ? "0" : freight);
        orderTvSubtotalPrice.setText(StringUtils.isSpace(originalPrice) ? "0" : originalPrice);
        orderTvDiscountsPrice.setText(StringUtils.isSpace(preferentialPrice) ? "0" : preferentialPrice);
        // The image is requested only for a non-blank URL; the placeholder is shown while loading
        // and also on failure.
        if (!StringUtils.isSpace(goodsMsg.getGoods_image()))
            Picasso.with(this).load(goodsMsg.getGoods_image())
                    .placeholder(R.mipmap.common_ic_placeholder)
                    .error(R.mipmap.common_ic_placeholder)
                    .into(orderIvImg);
    }

    /**
     * 0 微信支付
     * 1 支付宝支付
     */
    @OnClick({R.id.order_rl_wx, R.id.order_rl_alipay, R.id.order_tv_pay, R.id.order_rl_goods, R.id.order_back})
    public void onViewClicked(View view) {
        // The selectors flip only when the method actually changes, so repeated taps on the
        // already chosen row change nothing visible.
        int id = view.getId();
        if (id == R.id.order_rl_wx) {
            if (payMethod == ALIPAY) {
                orderIvWx.setSelected(true);
                orderIvAlipay.setSelected(false);
            }
            payMethod = WX_PAY;
        } else if (id == R.id.order_back) {   //返回
            actFinish();
        } else if (id == R.id.order_rl_alipay) {
            if (payMethod == WX_PAY) {
                orderIvWx.setSelected(false);
                orderIvAlipay.setSelected(true);
            }
            payMethod = ALIPAY;
        } else if (id == R.id.order_tv_pay) {
            // isNotFastClick keeps rapid repeat taps from starting several pay() calls.
            if (CommonUtils.isNotFastClick())
                pay();
        } else if (id == R.id.order_rl_goods) {
            // Opens the goods page for the first cart item, which needs a non-null cart holding at
            // least one goods.
            if (buyInfo != null)
                ARouter.getInstance()
                        .build("/home/goods")   //跳转到商品详情页
                        .withString("classId", buyInfo.getCart().getCart_goods().get(0).getClass_id())
                        .withString("goodsId", buyInfo.getCart().getCart_goods().get(0).getGoods_id())
                        .navigation();
        }
    }

    /**
     * 返回
     */
    private void actFinish() {
        // The dialog's confirm listener does nothing, so the user stays on this screen. Cancel
        // posts "order_pay_success" so the mine and order-list screens refresh, opens the order
        // list route and then closes this screen.
        DialogUtils.showDialog(this, getString(R.string.common_order_exit_hint)
                , getString(R.string.common_order_pay_continue), null
                , new DialogUtils.OnConfirmListener() {
                    @Override
                    public void confirm() {
                    }

                    @Override
                    public void cancel() {
                        //刷新我的和订单列表
                        EventBus.getDefault().post(new MessageEvent("order_pay_success"));
                        //跳转到订单列表页面
                        ARouter.getInstance()
                                .build("/mine/orderlist")
                                .navigation();
                        finish();
                    }
                });

    }

    /**
     * 物理返回，与上返回功能相同
     */
    @Override
    public void onBackPressed() {
        // Hardware back goes through the same confirmation as the on-screen back button instead of
        // closing directly.
        actFinish();
    }

    /**
     * pay sign
     */
    private void pay() {
        // A request still running from an earlier tap is cancelled first, so its late result
        // cannot start a second payment.
        if (subscriber != null && (!subscriber.isUnsubscribed())) {
            subscriber.unsubscribe();
        }

        if (wxSubscriber != null && (!wxSubscriber.isUnsubscribed())) {
            wxSubscriber.unsubscribe();
        }

        progressDialog.show();
        //创建订单（支付宝）之后回调
        subscriber = new HttpSubscriber<>(new HttpCallback<Response<CommonBean>>() {
            @Override
            public void onNext(Response<CommonBean> commonBeanResponse) {
                progressDialog.dismiss();
                // The payment starts only on a "success" status and only if payMethod is still
                // ALIPAY, so switching to WX_PAY while the request runs suppresses it.
                if (commonBeanResponse.getStatus().equals("success") && payMethod == ALIPAY) {
                    //调用阿里支付
                    new IfcooAlipay(OrderActivity.this, commonBeanResponse.getResult().getPay_info());
                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure the dialog is closed and nothing else is shown to the user.
                progressDialog.dismiss();
            }
        });
        //创建订单（微信支付）之后回调
        wxSubscriber = new HttpSubscriber<>(new HttpCallback<Response<WxBean>>() {
            @Override
            public void onNext(Response<WxBean> commonBeanResponse) {
                progressDialog.dismiss();
                // Same guard as the ALIPAY subscriber: a "success" status and payMethod still
                // WX_PAY are both required.
                if (commonBeanResponse.getStatus().equals("success") && payMethod == WX_PAY) {
                    //调用微信支付
                    new IfcooWXPay(OrderActivity.this, commonBeanResponse.getResult().getPay_info());
                }
            }

            @Override
            public void onError(Throwable e) {
                progressDialog.dismiss();
            }
        });
        //获取订单信息
        if (payMethod == ALIPAY) {
            MineHttpMethod.getInstance().orderAppPay(OrderActivity.this, subscriber, orderId, PARAM_ALIPAY);
        } else if (payMethod == WX_PAY) {
            MineHttpMethod.getInstance().orderAppWXPay(OrderActivity.this, wxSubscriber, orderId, PARAM_WX);
        }
    }

    /**
     * This screen has no list, error, detail or delete display, so these IOrderView callbacks are
     * left empty.
     */
    @Override
    public void showList(List<Order> data, boolean haveMoreData) {

    }

    @Override
    public void showError(Class<? extends Callback> clazz) {

    }


    @Override
    public void showOrder(OrderInfo data) {

    }

    @Override
    public void showOrderPay(OrderInfo data) {
        // Fills the price rows from the server summary. order_info and breaks must be non-null.
        // The discount row shows derate_fee with its text when derate_fee is non-blank, otherwise
        // "0" with the generic label.
        Order order_info = data.getOrder_info();
        String goods_amount = order_info.getGoods_amount();
        String order_amount = order_info.getOrder_amount();
        String order_exp = order_info.getOrder_exp();
        Breaks breaks = data.getBreaks();
        String derate_fee = breaks.getDerate_fee();
        String derate_text = breaks.getDerate_text();//-优惠
        orderTvSubtotalPrice.setText(goods_amount);
        if (!StringUtils.isSpace(derate_fee)) {
            orderTvDiscountsPrice.setText(derate_fee);
            orderTvDiscounts.setText(derate_text);
        } else {
            orderTvDiscountsPrice.setText("0");
            orderTvDiscounts.setText(R.string.common_favourableprice);
        }
        // coupon_pre_fee may be an integer or a price, e.g. "20" or "20.50".
        if (order_info.getCoupon_pre_fee()!=null && Double.parseDouble(order_info.getCoupon_pre_fee()) > 0) {
            orderTvDiscountsPrice.setText(order_info.getCoupon_pre_fee());
            orderTvDiscounts.setText(R.string.common_favourableprice);
        }
        // Same format as initData's total: total label + currency label + order_amount.
        orderTvTotal.setText(getString(R.string.common_total) + getString(R.string.common_rmb_unit) + order_amount);
        orderTvCarriagePrice.setText(order_exp);

    }

    @Override
    public void delSuccess() {

    }

    @Override
    public void toast(String text) {
        ToastUtils.showToast(this, text);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed only if it is still showing, so a screen closed while paying
        // does not leave its window attached.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        // Without unregistering, EventBus would keep delivering events to this destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
