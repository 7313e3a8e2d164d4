/*
 * Confirms a cart purchase before it is placed. It shows the delivery address, goods, freight and
 * total, lets the user apply either one voucher or one promotion code, then submits the order. The
 * starting BuyInfo and a string map of request parameters come from the launching Intent. That map
 * is shared state that every request reads, while promotionCode and commitOrder send copies with
 * extra keys added. Applying or cancelling a code writes derate_code and calls updateData, which
 * re-requests BuyInfo and redraws it through initData. A voucher choice comes back through
 * onActivityResult and is priced locally, and new addresses arrive as EventBus events.
 */
package com.brivelor.mine.module.order;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brivelor.baselib.base.BaseActivity;
import com.brivelor.baselib.bean.Address;
import com.brivelor.baselib.bean.BuyInfo;
import com.brivelor.baselib.bean.CommonBean;
import com.brivelor.baselib.bean.GoodsMsg;
import com.brivelor.baselib.bean.PromotionCodeBean;
import com.brivelor.baselib.bean.Voucher;
import com.brivelor.baselib.http.HttpCallback;
import com.brivelor.baselib.http.HttpSubscriber;
import com.brivelor.baselib.http.Response;
import com.brivelor.baselib.util.CommonUtils;
import com.brivelor.baselib.util.LogUtils;
import com.brivelor.baselib.util.StringUtils;
import com.brivelor.baselib.util.ToastUtils;
import com.brivelor.mine.R;
import com.brivelor.mine.R2;
import com.brivelor.mine.adapter.OrderGoodsAdapter;
import com.brivelor.mine.api.MineHttpMethod;
import com.brivelor.mine.module.address.AddressNewActivity;
import com.brivelor.mine.module.voucher.VoucherActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

@Route(path = "/order/cart")
public class CartOrderActivity extends BaseActivity implements ISelectAddress {

    @BindView(R2.id.order_ll_voucher)
    LinearLayout orderLlVoucher;
    @BindView(R2.id.order_tv_voucher)
    TextView orderTvVoucher;
    /**
     * Request parameters shared by the refresh, promotion-code and commit requests.
     * checkVoucherAndPromotionCode clears derate_code and coupon_id against each other, and
     * updateData writes address_id before each refresh.
     */
    private HashMap<String, String> map;
    /**
     * Set only by initData, so it is replaced with the server's copy after every successful
     * refresh. The local of the same name in onCreate just feeds the first initData call.
     */
    private BuyInfo buyInfo;

    @BindView(R2.id.order_tv_total)
    TextView orderTvTotal;
    @BindView(R2.id.order_tv_pay)
    TextView orderTvPay;
    @BindView(R2.id.info_ll)
    LinearLayout infoLl;
    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R2.id.order_rl_add_address)
    RelativeLayout orderRlAddAddress;
    @BindView(R2.id.order_rl_change_address)
    RelativeLayout orderRlChangeAddress;

    /**
     * Address id sent with refresh and commit requests. initAddress resets it to the address it
     * shows, and setAddressData sets it to the chosen one.
     */
    private String updateAddressId;
    @BindView(R2.id.add_icon)
    ImageView addIcon;

    @BindView(R2.id.order_tv_user_name)
    TextView orderTvUserName;
    @BindView(R2.id.order_tv_phone)
    TextView orderTvPhone;
    @BindView(R2.id.order_tv_address)
    TextView orderTvAddress;
    @BindView(R2.id.order_tv_default_icon)
    TextView orderTvDefaultIcon;

    @BindView(R2.id.order_et_promotioncode)
    EditText orderEtPromotionCode;
    @BindView(R2.id.order_tv_confirm_promotioncod)
    TextView orderTvConfirmCode;
    @BindView(R2.id.order_iv_arrow)
    ImageView orderIvArrow;
    /**
     * True while no promotion code is applied and the confirm button offers to apply one. False
     * after a code is accepted, when the same button cancels it.
     */
    private boolean isPitchOns = true;
    @BindView(R2.id.order_et_remark)
    EditText orderEtRemark;
    private String unit;
    private SelectAddressDialog addressDialog;
    /**
     * True only when there is neither a default address nor any saved address. The pay button
     * refuses to submit while it is set.
     */
    private boolean haveNoAddress;
    /**
     * The most recent refresh request, kept so updateData can cancel it before starting another.
     */
    private Subscriber subscriber;
    /**
     * Blocking progress dialog shown while an order is submitted.
     */
    private ProgressDialog dialog;
    private String derateText;

    /**
     * Voucher picked in the voucher screen, with its index in pos. A null voucher and pos -1 mean
     * none is selected. pos is handed back to the picker so it can show the current choice.
     */
    private Voucher voucher;
    private int pos = -1;

    private int maxGoodsValue, minGoodsValue;
    @BindView(R2.id.order_freight)
    TextView orderFreight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan rather than resize, so the keyboard opening over the code or remark field does not
        // relayout the form.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_cart_order);
        ButterKnife.bind(this);
        // Registered before the buyInfo check. An early finish still reaches onDestroy, which
        // unregisters.
        EventBus.getDefault().register(this);

        BuyInfo buyInfo = (BuyInfo) getIntent().getSerializableExtra("order_info");
        map = (HashMap<String, String>) getIntent().getSerializableExtra("order_params");

        // Without the order data there is nothing to show, so the screen closes at once.
        if (buyInfo == null) {
            finish();
            return;
        }

        orderTvPay.setText(getString(R.string.common_commit_order));
        unit = CommonUtils.unit();
        //初始化数据
        initData(buyInfo);

        dialog = new ProgressDialog(this);
        dialog.setCancelable(false);
        dialog.setMessage("请等候");


        // One button both applies and cancels a code, depending on isPitchOns. Any coupon in
        // effect is dropped first, since a code and a coupon exclude each other. A blank field
        // does nothing more.
        orderTvConfirmCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkVoucherAndPromotionCode(false);

                String promotioncod = orderEtPromotionCode.getText().toString().trim();
                if (!StringUtils.isSpace(promotioncod)) {
                    // No code is applied yet, so the server is asked to check it, with
                    // isNotFastClick filtering rapid repeat taps.
                    if (isPitchOns) {
                        if (CommonUtils.isNotFastClick()) {
                            promotionCode(promotioncod);
                        }
                    } else {
                        // A code is applied and the field shows its discount text. The field is
                        // unlocked and emptied, derate_code is cleared and the order is re-priced.
                        orderEtPromotionCode.setFocusable(true);
                        orderEtPromotionCode.setFocusableInTouchMode(true);
                        orderEtPromotionCode.requestFocus();

                        orderTvConfirmCode.setBackground(getResources().getDrawable(R.drawable.common_btn_selector_green));
                        orderEtPromotionCode.setText("");
                        orderTvConfirmCode.setText(R.string.common_confirm);
                        map.put("derate_code", "");
                        updateData();
                        isPitchOns = true;
                    }
                }
            }

        });
    }

    /**
     * The parameter shadows the field. In this file it is only called as (false, ""), which clears
     * the code, sets the field back to "no code applied" and refreshes.
     */
    private void handlePromotionCode(boolean isPitchOns, String promotionCode) {
        // With false the field becomes editable again; with true it is locked while the code is
        // checked.
        orderEtPromotionCode.setFocusable(!isPitchOns);
        orderEtPromotionCode.setFocusableInTouchMode(!isPitchOns);
        if (isPitchOns) {
            orderTvConfirmCode.setBackgroundColor( getResources().getColor(R.color.common_gray_light));
            if (CommonUtils.isNotFastClick()) {
                promotionCode(promotionCode);
            }
        } else {
            orderTvConfirmCode.setBackground(getResources().getDrawable(R.drawable.common_btn_selector_green));
            orderEtPromotionCode.setText("");
            orderEtPromotionCode.requestFocus();
            orderTvConfirmCode.setText(R.string.common_confirm);
            this.isPitchOns = true;
        }

        // Runs on both branches. So the (false, "") call writes an empty derate_code to the shared
        // map and refreshes at once.
        map.put("derate_code", promotionCode);
        updateData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the one used when opening the voucher picker. Result code 1000 is the
        // only result accepted here; anything else leaves the current voucher untouched.
        if (requestCode == 0 && resultCode == 1000) {
            Voucher voucher = (Voucher) data.getSerializableExtra("voucher_bean");
            pos = data.getIntExtra("voucher_sel_pos", -1);
            this.voucher = voucher;
            // Only the local total and coupon_id change here; no refresh request is sent.
            initVoucher(buyInfo, voucher);
        }
    }

    /**
     * Called with true when the voucher row is tapped and false when the code button is tapped.
     * Whichever other discount is already in the map is removed, with a toast.
     */
    private void checkVoucherAndPromotionCode(boolean clickVoucher) {
        if (!StringUtils.isEmpty(map.get("derate_code")) && clickVoucher) {
            ToastUtils.showToast("优惠码和优惠券是二选一哦");
            handlePromotionCode(false, "");
        } else if (!StringUtils.isEmpty(map.get("coupon_id")) && !clickVoucher) {
            ToastUtils.showToast("优惠码和优惠券是二选一哦");
            resetVoucher();
        }
    }

    /**
     * Clears the selection and redraws the voucher row, which also writes an empty coupon_id and
     * restores the undiscounted total.
     */
    private void resetVoucher() {
        pos = -1;
        voucher = null;
        initVoucher(buyInfo, null);
    }

    @Override
    public String getAddressId() {
        return updateAddressId;
    }

    @Override
    public String getFirstAddressId() {
        // Reads the default address of the current order data, which must be present.
        return buyInfo.getDefault_address().getAddress_id();
    }

    @Override
    public void setAddressData(Address mAddress) {
        // Updates only the selection and the address card. No refresh is sent from here, so the
        // next refresh or commit picks up this id.
        updateAddressId = mAddress.getAddress_id();
        if (mAddress.getAddr_default().equals("1")) {
            orderTvDefaultIcon.setVisibility(View.VISIBLE);
        } else {
            orderTvDefaultIcon.setVisibility(View.GONE);
        }

        orderTvUserName.setText(mAddress.getTrue_name());
        orderTvPhone.setText(mAddress.getMod_phone());
        orderTvAddress.setText(mAddress.getRegion_value() + " " + mAddress.getAddress());
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onShowEvent(Address mAddress) {
        // Delivered on the posting thread. The new address is appended to the order's list, and
        // the list is created when absent. initAddress then shows it unless a default address
        // exists, because without a default it picks the last entry.
        if (buyInfo.getAddressList() == null) {
            List<Address> list = new ArrayList<>();
            list.add(mAddress);
            buyInfo.setAddressList(list);
        } else {
            List<Address> list = buyInfo.getAddressList();
            list.add(mAddress);
            buyInfo.setAddressList(list);
        }
        initAddress(buyInfo);
    }

    private void initData(BuyInfo buyInfo) {
        // Every later step reads this field, so it is set first.
        this.buyInfo = buyInfo;

        //获取地址列表
        initAddress(buyInfo);

        //优惠券信息
        initVoucher(buyInfo, voucher);

        //商品列表信息
        BuyInfo.CartEntity carts = buyInfo.getCart();
        // The goods list is shown only when both the cart and its goods list exist.
        if (carts != null) {
            List<GoodsMsg> cart_goods = carts.getCart_goods();
            if (cart_goods != null) {
                initRv(cart_goods);
            }
        }
        if (carts != null) {
            orderTvTotal.setText(getString(R.string.common_total) + getString(R.string.common_rmb_unit) + carts.getCart_price());
        }
        orderFreight.setText(getString(R.string.common_rmb_unit) + carts.getCart_exp());
        orderTvPay.setText(getString(R.string.common_commit_order));
    }

    private void initRv(List<GoodsMsg> cart_goods) {
        // A new layout manager and adapter are set on each call, so every refresh rebuilds the
        // list from the new goods.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        OrderGoodsAdapter mAdapter = new OrderGoodsAdapter(this, cart_goods);
        recyclerView.setAdapter(mAdapter);
        // Tapping a goods row opens its detail page through the router, keyed by class id and
        // goods id.
        mAdapter.setOnItemClickListener(new OrderGoodsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ARouter.getInstance()
                        .build("/home/goods")
                        .withString("classId", cart_goods.get(position).getClass_id())
                        .withString("goodsId", cart_goods.get(position).getGoods_id())
                        .navigation();
            }
        });
    }

    private void initAddress(BuyInfo buyInfo) {
        // The selection dialog is built only the first time a non-empty address list is seen;
        // later calls keep the existing dialog.
        if (buyInfo.getAddressList() != null && buyInfo.getAddressList().size() != 0 && addressDialog == null) {
            addressDialog = new SelectAddressDialog(this, buyInfo.getAddressList());
            Window dialogWindow = addressDialog.getWindow();
            assert dialogWindow != null;
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        }

        // With no default and no saved address, the add-address row is shown instead of the
        // address card.
        if (buyInfo.getDefault_address() == null && (buyInfo.getAddressList() == null || buyInfo.getAddressList().size() == 0)) {
            haveNoAddress = true;
            orderRlAddAddress.setVisibility(View.VISIBLE);
            orderRlChangeAddress.setVisibility(View.GONE);
        } else {
            Address defaultAddress;
            if (buyInfo.getDefault_address() != null) {
                defaultAddress = buyInfo.getDefault_address();
            } else {
                // Without a default, the last list entry is shown. For a list of three addresses
                // that is index 2, the one appended most recently by onShowEvent.
                defaultAddress = buyInfo.getAddressList().get(buyInfo.getAddressList().size() - 1);
            }
            orderRlAddAddress.setVisibility(View.GONE);
            orderRlChangeAddress.setVisibility(View.VISIBLE);

            // Each call resets the selection to the address shown here.
            updateAddressId = defaultAddress.getAddress_id();
            if (defaultAddress.getAddr_default().equals("1")) {
                orderTvDefaultIcon.setVisibility(View.VISIBLE);
            } else {
                orderTvDefaultIcon.setVisibility(View.GONE);
            }

            orderTvUserName.setText(defaultAddress.getTrue_name());
            orderTvPhone.setText(defaultAddress.getMod_phone());
            orderTvAddress.setText(defaultAddress.getRegion_value() + " " + defaultAddress.getAddress());
            haveNoAddress = false;
        }
    }

    private void initVoucher(BuyInfo buyInfo, Voucher voucher) {
        orderLlVoucher.setVisibility(View.VISIBLE);
        // The row text counts usable coupons; with none, the row is disabled.
        if (buyInfo.getUse_coupon_count() > 0) {
            orderTvVoucher.setText(buyInfo.getUse_coupon_count() + "张优惠券可用");
        } else {
            orderTvVoucher.setText("无可用优惠券");
            orderLlVoucher.setEnabled(false);
        }

        // A chosen voucher replaces that text with its name, and the total is worked out locally.
        // A cart price of 100 and a discount of 20 give 80.0, shown with the currency unit.
        if (voucher != null) {
            orderTvVoucher.setText(voucher.getCoupon_name());
            try {
                if (buyInfo.getCart().getCart_price() != null) {
                    double originalPrice = Double.parseDouble(buyInfo.getCart().getCart_price());
                    if (voucher.getShopping_discount() != null) {
                        double culPrice = originalPrice - Double.parseDouble(voucher.getShopping_discount());
                        orderTvTotal.setText(getString(R.string.common_total) + getString(R.string.common_rmb_unit) + String.valueOf(culPrice));
                        // coupon_id is recorded only when both numbers are present and parse. A
                        // parse failure is logged and leaves the total as it was.
                        map.put("coupon_id", voucher.getCoupon_id());
                    }
                }
            } catch (Exception e) {
                LogUtils.e(this, e.getMessage());
            }
        } else {
            // With no voucher, the coupon is cleared and the server's cart price is shown.
            map.put("coupon_id", "");
            orderTvTotal.setText(getString(R.string.common_total) + getString(R.string.common_rmb_unit) + buyInfo.getCart().getCart_price());
        }
    }


    @OnClick({R2.id.order_rl_add_address, R2.id.order_rl_change_address,
            R2.id.order_tv_pay, R2.id.order_ll_voucher})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        // Opens the address editor in add mode.
        if (viewId == R.id.order_rl_add_address) {
            Intent intent = new Intent(this, AddressNewActivity.class);
            intent.putExtra("addressFlag", "ADD");
            startActivity(intent);
        } else if (viewId == R.id.order_rl_change_address) {
            // There is no list to choose from without saved addresses.
            if (addressDialog != null) {
                addressDialog.show();
            }
        } else if (viewId == R.id.order_tv_pay) {
            // Submission is refused while no address exists. Otherwise isNotFastClick filters
            // rapid repeat taps, so one tap sends one order.
            if (haveNoAddress) {
                ToastUtils.showToast(this, getString(R.string.common_please_add_address));
            } else if (CommonUtils.isNotFastClick()) {
                commitOrder();
            }
        } else if (viewId == R.id.order_ll_voucher) {
            List<Voucher> vouchers = buyInfo.getUse_coupon();
            // The picker opens only when usable coupons exist. Any applied promotion code is
            // cleared first. The full coupon list and current index go along, and request code 0
            // ties the answer to onActivityResult.
            if (vouchers != null && vouchers.size() > 0) {
                checkVoucherAndPromotionCode(true);
                Intent intentvoucher = new Intent(this, VoucherActivity.class);
                intentvoucher.putExtra("entry_tag", "order_entry_tag");
                intentvoucher.putExtra("voucher_sel_pos", pos);
                intentvoucher.putExtra("voucher_bean", (Serializable) vouchers);
                startActivityForResult(intentvoucher, 0);
            }
        }
    }

    //优惠码
    private void promotionCode(final String promotionCode) {
        // The code is checked against a copy of the parameters, so the shared map gains
        // derate_code only once the server accepts it.
        Map<String, String> map = new HashMap<>();
        map.putAll(this.map);
        map.put("derate_code", promotionCode);
        MineHttpMethod.getInstance().promotionCode(this, new HttpSubscriber<>(new HttpCallback<Response<PromotionCodeBean>>() {
            @Override
            public void onNext(Response<PromotionCodeBean> result) {
                if (result.getStatus().equals("success")) {
                    // The result is applied only if no code was applied meanwhile. The field is
                    // then locked to show the discount text and fee, the button becomes cancel,
                    // and the order is re-priced with the code.
                    if (isPitchOns) {
                        derateText = result.getResult().getDerate_text();
                        String derate_fee = result.getResult().getDerate_fee();
                        orderEtPromotionCode.setText(derateText + derate_fee);
                        orderEtPromotionCode.setFocusable(false);
                        orderEtPromotionCode.setFocusableInTouchMode(false);

                        orderTvConfirmCode.setBackgroundColor(getResources().getColor(R.color.common_gray_light));
                        orderTvConfirmCode.setText(R.string.common_cancel);
                        CartOrderActivity.this.map.put("derate_code", promotionCode);
                        updateData();
                        isPitchOns = false;
                    }
                } else {
                    // A refusal reopens the field for editing. The server's message is toasted,
                    // except for one exact message text, which is passed over silently.
                    orderEtPromotionCode.setFocusable(true);
                    orderEtPromotionCode.setFocusableInTouchMode(true);
                    orderEtPromotionCode.requestFocus();

                    orderTvConfirmCode.setBackground(getResources().getDrawable(R.drawable.common_btn_selector_green));
                    orderTvConfirmCode.setText(R.string.common_confirm);
                    if (!result.getMsg().equals("无效的优惠码！")){
                        ToastUtils.showToast(CartOrderActivity.this, result.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }), map);
    }

    private void commitOrder() {
        // Works on a copy, so the remark, payment and express keys never enter the shared map.
        Map<String, String> map = new HashMap<>();
        map.putAll(this.map);
        // Falls back to the default address id when nothing is selected.
        if (StringUtils.isSpace(updateAddressId)) {
            updateAddressId = buyInfo.getDefault_address().getAddress_id();
        }
        // A blank remark is left out of the request.
        if (!StringUtils.isSpace(orderEtRemark.getText().toString().trim())) {
            map.put("order_message", orderEtRemark.getText().toString().trim());
        }
        map.put("address_id", updateAddressId);
        map.put("payment_code", "android");
        map.put("express_id", "7");
        // The dialog is dismissed in both callbacks.
        dialog.show();
        MineHttpMethod.getInstance().commitOrder(this, new HttpSubscriber<>(new HttpCallback<Response<CommonBean>>() {
            @Override
            public void onNext(Response<CommonBean> result) {
                dialog.dismiss();
                if (result.getStatus().equals("success")) {
                    // On success the order screen opens with the new order id, the address and the
                    // current order data, and this screen closes.
                    Intent intent = new Intent(CartOrderActivity.this, OrderActivity.class);
                    intent.putExtra("order_address_id", updateAddressId);
                    intent.putExtra("order_entry_tag", "confirm");
                    intent.putExtra("order_info", buyInfo);
                    intent.putExtra("order_id", result.getResult().getOrder_id());
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtils.showToast(CartOrderActivity.this, result.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                dialog.dismiss();
            }
        }), map);


    }

    private void updateData() {
        // With no address at all, the refresh is skipped with a prompt. Otherwise the default
        // address is used when nothing was selected.
        if (StringUtils.isSpace(updateAddressId)) {
            if (buyInfo.getDefault_address() == null) {
                ToastUtils.showToast(getString(R.string.common_please_add_address));
                return;
            } else {
                updateAddressId = buyInfo.getDefault_address().getAddress_id();
            }
        }
        map.put("address_id", updateAddressId);
        // Cancelling the previous request keeps a slower, older answer from overwriting a newer
        // one.
        if ((subscriber != null) && (!subscriber.isUnsubscribed())) {
            subscriber.unsubscribe();
        }
        subscriber = new HttpSubscriber<>(new HttpCallback<Response<BuyInfo>>() {
            @Override
            public void onNext(Response<BuyInfo> result) {
                dialog.dismiss();
                // A refusal keeps the order as it was and says why.
                if (result.getStatus().equals("success")) {
                    // Success redraws everything from the returned order data and passes the
                    // selected voucher to initVoucher again.
                    initData(result.getResult());
                } else {
                    ToastUtils.showToast(CartOrderActivity.this, result.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                dialog.dismiss();
            }
        });
        MineHttpMethod.getInstance().buy(this, subscriber, map);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
