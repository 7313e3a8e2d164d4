/*
 * Shows an order confirmation screen for the first goods item in a BuyInfo and submits the order.
 * The BuyInfo, a map of request fields and an entry tag come from the launching Intent or from
 * saved state, and initData fills the goods, address, coupon and total views. Quantity changes, a
 * promotion code or a coupon each write into the shared map, and updateData sends that map to the
 * buy request; a successful response replaces buyInfo through initData. Address changes arrive
 * from SelectAddressDialog through the ISelectAddress callbacks or as an Address posted on the
 * default EventBus. commitOrder sends a copy of the map and opens OrderActivity on success.
 */
package com.brivelor.mine.module.order;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.Window;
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
import com.brivelor.baselib.load.core.LoadService;
import com.brivelor.baselib.util.CommonUtils;
import com.brivelor.baselib.util.LogUtils;
import com.brivelor.baselib.util.SharedPreferenceUtils;
import com.brivelor.baselib.util.StringUtils;
import com.brivelor.baselib.util.ToastUtils;
import com.brivelor.mine.R;
import com.brivelor.mine.R2;
import com.brivelor.mine.api.MineHttpMethod;
import com.brivelor.mine.module.address.AddressNewActivity;
import com.brivelor.mine.module.voucher.VoucherActivity;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

@Route(path = "/order/confirm")
public class ConfirmOrderActivity extends BaseActivity implements ISelectAddress {

    @BindView(R2.id.order_tv_default_icon)
    TextView orderTvDefaultIcon;
    @BindView(R2.id.order_tv_sort)
    TextView orderTvSort;
    @BindView(R2.id.order_tv_num)
    TextView orderTvNum;
    @BindView(R2.id.order_tv_price)
    TextView orderTvPrice;
    @BindView(R2.id.order_tv_price_old)
    TextView orderTvPriceOld;
    @BindView(R2.id.order_tv_pay)
    TextView orderTvPay;
    @BindView(R2.id.order_tv_voucher)
    TextView orderTvVoucher;
    @BindView(R2.id.order_ll_voucher)
    LinearLayout orderLlVoucher;
    @BindView(R2.id.order_et_price_mine)
    EditText orderEtNum;
    @BindView(R2.id.order_tv_name)
    TextView orderTvName;
    @BindView(R2.id.order_tv_address)
    TextView orderTvAddress;
    @BindView(R2.id.order_tv_user_name)
    TextView orderTvUserName;
    @BindView(R2.id.order_tv_phone)
    TextView orderTvPhone;
    @BindView(R2.id.order_et_remark)
    EditText orderEtRemark;
    @BindView(R2.id.order_freight)
    TextView orderFreight;
    @BindView(R2.id.order_tv_total)
    TextView orderTvTotal;
    @BindView(R2.id.order_cv)
    CardView orderCv;
    @BindView(R2.id.order_et_promotioncode)
    EditText orderEtPromotionCode;
    @BindView(R2.id.order_tv_confirm_promotioncod)
    TextView orderTvConfirmCode;
    @BindView(R2.id.order_ll_confirm)
    LinearLayout rootLayout;
    @BindView(R2.id.add_icon )
    ImageView addIcon ;
    /**
     * Request fields shared by every server call on this screen, such as coupon_id, derate_code,
     * buy_goods_num and address_id; promotionCode and commitOrder send copies, while updateData
     * sends this map itself.
     */
    private HashMap<String, String> map;
    /**
     * The buy request currently in flight; updateData unsubscribes it before starting a new one.
     */
    private Subscriber subscriber;
    private BuyInfo buyInfo;
    // 提交订单的地址
    private String updateAddressId;
    //没有地址
    private boolean haveNoAddress;
    /**
     * Blocking "please wait" dialog; it is shown while an order is submitted and dismissed in both
     * the success and error callbacks.
     */
    private ProgressDialog dialog;

    /**
     * Coupon chosen on the voucher screen, or null when none is applied; it is saved across
     * recreation.
     */
    private Voucher voucher;
    /**
     * Purchase limits for the first goods item, set in initData; the plus and minus buttons stop
     * at these bounds.
     */
    private int maxGoodsValue;
    private int minGoodsValue;
    // 进入Activity的标记
    private String entryTag;
    /**
     * True while no promotion code is applied, so the confirm button validates the typed code;
     * false after a code is accepted, so the same button cancels it.
     */
    private boolean isPitchOn = true;
    private String promotioncod;
    private String derateText;
    @BindView(R2.id.order_rl_goods)
    RelativeLayout orderRlGoods;
    /**
     * Created once, by the first initAddress call that sees a non-empty address list; after that
     * initAddress only passes it new data.
     */
    private SelectAddressDialog addressDialog;
    @BindView(R2.id.order_rl_edit_num)
    RelativeLayout orderRlEditNum;
    private LoadService loadService;
    /**
     * Currency prefix placed before the item prices, read from shared preferences in onCreate.
     */
    private String unit;

    @BindView(R2.id.order_rl_change_address)
    RelativeLayout orderRlChangeAddress;
    @BindView(R2.id.order_rl_add_address)
    RelativeLayout orderRlAddAddress;
    @BindView(R2.id.order_iv_img)
    ImageView orderIvImg;
    // 优惠券的position
    private int pos = -1;
    /**
     * Quantity last sent or shown; updateData sends it as buy_goods_num.
     */
    private int goodsNum = 1;


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // entryTag is a String, so it can be stored as a serializable value and read back with
        // getString in onCreate.
        outState.putSerializable("voucher", voucher);
        outState.putSerializable("fieldMap", map);
        outState.putSerializable("entryTag", entryTag);
        outState.putSerializable("buyInfo", buyInfo);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        BuyInfo buyInfo;
        // A recreated activity restores its own coupon, map, tag and BuyInfo rather than rereading
        // the Intent, so any coupon picked before recreation is kept.
        if (savedInstanceState != null) {
            voucher = (Voucher) savedInstanceState.getSerializable("voucher");
            map = (HashMap<String, String>) savedInstanceState.getSerializable("fieldMap");
            entryTag = savedInstanceState.getString("entryTag");
            buyInfo = (BuyInfo) savedInstanceState.getSerializable("buyInfo");
        } else {
            buyInfo = (BuyInfo) getIntent().getSerializableExtra("order_info");
            map = (HashMap<String, String>) getIntent().getSerializableExtra("order_params");
            entryTag = getIntent().getStringExtra("order_confirm_tag");
        }
        // An entry tag of "0" hides the quantity row, so the plus and minus buttons cannot be
        // reached.
        if (!StringUtils.isSpace(entryTag) && entryTag.equals("0")) {
            orderRlEditNum.setVisibility(View.GONE);
        }
        // Without a BuyInfo nothing can be shown, so the screen closes before any view is filled.
        if (buyInfo == null) {
            this.finish();
            return;
        }
        unit=SharedPreferenceUtils.getString("unit","");
        initData(buyInfo);
        dialog = new ProgressDialog(this);
        dialog.setCancelable(false);
        dialog.setMessage("请等候");
        // The quantity field is read-only; it changes only through the plus and minus buttons.
        orderEtNum.setEnabled(false);
    }

    /**
     * 数据展示
     *
     * @param buyInfo 购买的实体类
     */
    private void initData(BuyInfo buyInfo) {
        this.buyInfo = buyInfo;

        // A missing limit falls back to 1 for the minimum and 999 for the maximum; any other value
        // must parse as an integer, or Integer.valueOf throws.
        minGoodsValue = Integer.valueOf(
                buyInfo.getCart().getCart_goods().get(0).getBuy_min_num() == null
                        ? "1"
                        : buyInfo.getCart().getCart_goods().get(0).getBuy_min_num());
        maxGoodsValue = Integer.valueOf(
                buyInfo.getCart().getCart_goods().get(0).getBuy_max_num() == null
                        ? "999"
                        : buyInfo.getCart().getCart_goods().get(0).getBuy_max_num());

        // 地址信息初始化
        initAddress(buyInfo);
        // 优惠券初始化
        initVoucher(buyInfo, voucher);

        // Only the first cart goods item is shown and priced on this screen.
        GoodsMsg goodsInfo = buyInfo.getCart().getCart_goods().get(0);

        orderTvName.setText(goodsInfo.getBrand_name() + "\t" + goodsInfo.getGoods_name());

        // Joins color and size with a full-width comma and turns underscores in the size into
        // spaces, so color "Red" and size "X_L" give "Red，X L"; when both are blank the text is
        // left unchanged.
        if (!StringUtils.isSpace(goodsInfo.getGoods_size_name()) && !StringUtils.isSpace(goodsInfo.getGoods_color_name())) {
            orderTvSort.setText(goodsInfo.getGoods_color_name() + "，" + goodsInfo.getGoods_size_name().replace("_", " "));
        } else if (!StringUtils.isSpace(goodsInfo.getGoods_size_name()) && StringUtils.isSpace(goodsInfo.getGoods_color_name())) {
            orderTvSort.setText(goodsInfo.getGoods_size_name().replace("_", " "));
        } else if (StringUtils.isSpace(goodsInfo.getGoods_size_name()) && !StringUtils.isSpace(goodsInfo.getGoods_color_name())) {
            orderTvSort.setText(goodsInfo.getGoods_color_name());
        }

        orderTvPrice.setText(unit + goodsInfo.getGoods_shop_price());
        orderTvNum.setText("x" + goodsInfo.getBuy_num());

        // The list price is shown with a strike-through only when it is above the shop price, for
        // example 199 against 159; otherwise it is hidden but keeps its space. When goods_price is
        // null the view is left as it was.
        if (goodsInfo.getGoods_price() != null) {
            if (Double.parseDouble(goodsInfo.getGoods_price()) > Double.parseDouble(goodsInfo.getGoods_shop_price())) {
                orderTvPriceOld.setVisibility(View.VISIBLE);
                orderTvPriceOld.setText(unit + goodsInfo.getGoods_price());
                orderTvPriceOld.getPaint().setAntiAlias(true);//抗锯齿
                orderTvPriceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            } else {
                orderTvPriceOld.setVisibility(View.INVISIBLE);
            }
        }
        if (!StringUtils.isSpace(goodsInfo.getGoods_image())) {
            Picasso.with(this)
                    .load(goodsInfo.getGoods_image())
                    .placeholder(R.mipmap.common_ic_placeholder)
                    .error(R.mipmap.common_ic_placeholder)
                    .into(orderIvImg);
        }
        orderEtNum.setText(goodsInfo.getBuy_num());
        // A blank buy_num counts as 1 so that later plus or minus steps start from a valid number.
        goodsNum = Integer.valueOf(StringUtils.isSpace(goodsInfo.getBuy_num()) ? "1" : goodsInfo.getBuy_num());
        orderFreight.setText(getString(R.string.common_rmb_unit)+buyInfo.getCart().getCart_exp());
        if (buyInfo.getCart() != null) {
            orderTvTotal.setText(getString(R.string.common_total) +
                    getString(R.string.common_rmb_unit) +
                    buyInfo.getCart().getCart_price());
            orderTvPay.setText(getString(R.string.common_commit_order));
        }
    }

    private void initVoucher(BuyInfo buyInfo, Voucher voucher) {
        // Without usable coupons the row is disabled, so tapping it does nothing.
        orderLlVoucher.setVisibility(View.VISIBLE);
        if (buyInfo.getUse_coupon_count() > 0) {
            orderTvVoucher.setText(buyInfo.getUse_coupon_count() + "张优惠券可用");
        } else {
            orderTvVoucher.setText("无可用优惠券");
            orderLlVoucher.setEnabled(false);
        }

        // With a coupon the total is the cart price minus the discount, for example "100.00" minus
        // "20" shows 80.0, and coupon_id goes into the map. If the discount is null, only the
        // coupon name is shown and coupon_id is not changed.
        if (voucher != null) {
            orderTvVoucher.setText(voucher.getCoupon_name());
            try {
                if (buyInfo.getCart().getCart_price() != null) {
                    double originalPrice = Double.parseDouble(buyInfo.getCart().getCart_price());
                    if (voucher.getShopping_discount() != null) {
                        double culPrice = originalPrice - Double.parseDouble(voucher.getShopping_discount());
                        orderTvTotal.setText(getString(R.string.common_total) +
                                getString(R.string.common_rmb_unit) +
                                String.valueOf(culPrice));
                        map.put("coupon_id", voucher.getCoupon_id());
                    }
                }

            } catch (Exception ex) {
                // A price or discount that does not parse is logged, and the previous total stays
                // on screen.
                LogUtils.e(this, ex.getMessage());
            }
        } else {
            // Without a coupon, coupon_id is cleared so later requests carry no coupon, and the
            // plain cart price is shown.
            map.put("coupon_id", "");
            orderTvTotal.setText(getString(R.string.common_total) +
                    getString(R.string.common_rmb_unit) +
                    buyInfo.getCart().getCart_price());
        }
    }

    /**
     * 地址实例化
     *
     * @param buyInfo 购买的实体类
     */
    private void initAddress(BuyInfo buyInfo) {

        //将地址数据传递给管理地址Dialog
        if (buyInfo.getAddressList() != null && buyInfo.getAddressList().size() != 0 && addressDialog == null) {
            //管理的地址Dialog
            addressDialog = new SelectAddressDialog<>(this, buyInfo.getAddressList());
            // The dialog window is made transparent so only its own layout is drawn.
            Window window = addressDialog.getWindow();
             assert window != null;
             window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        // With neither a default address nor any saved address, only the add-address row is shown,
        // and haveNoAddress blocks submission.
        if (buyInfo.getDefault_address() == null &&
                (buyInfo.getAddressList() == null || buyInfo.getAddressList().size() == 0)) {
            haveNoAddress = true;
            orderRlAddAddress.setVisibility(View.VISIBLE);
            orderRlChangeAddress.setVisibility(View.GONE);
        } else {
            Address address;
            // The default address is preferred; otherwise the last address in the list is used,
            // which is the one just added when onShowEvent appended it.
            if (buyInfo.getDefault_address() != null) {
                address = buyInfo.getDefault_address();
            } else {
                address = buyInfo.getAddressList().get(buyInfo.getAddressList().size() - 1);
            }
            orderRlAddAddress.setVisibility(View.GONE);
            orderRlChangeAddress.setVisibility(View.VISIBLE);
            // Each call resets the chosen address to this default-or-last one, so a choice made
            // earlier in the dialog is replaced.
            updateAddressId = address.getAddress_id();
            if (address.getAddr_default().equals("1")) {
                orderTvDefaultIcon.setVisibility(View.VISIBLE);
            } else {
                orderTvDefaultIcon.setVisibility(View.GONE);
            }

            orderTvUserName.setText(address.getTrue_name());
            orderTvPhone.setText(address.getMod_phone());
            orderTvAddress.setText(address.getRegion_value() + " " + address.getAddress());
            haveNoAddress = false;
            if (addressDialog != null) {
                addressDialog.setData(buyInfo.getAddressList());
            }
        }
    }

    @OnClick({R2.id.order_rl_change_address, R2.id.order_rl_add_address, R2.id.order_tv_pay, R2.id.order_bt_sub, R2.id.order_bt_plus, R2.id.order_rl_goods, R2.id.order_tv_confirm_promotioncod, R2.id.order_ll_voucher})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The change row opens the dialog only when it exists, which needs at least one saved
        // address.
        if (id == R.id.order_rl_change_address) {
            // There is no list to choose from without saved addresses.
            if (addressDialog != null) {
                addressDialog.show();
            }
        } else if (id == R.id.order_rl_add_address) {
            Intent intent = new Intent(this, AddressNewActivity.class);
            intent.putExtra("addressFlag", "ADD");
            startActivity(intent);
        } else if (id == R.id.order_bt_plus) {

            // Steps up from the number in the field, with blank counted as 1. For example, 3
            // becomes 4 when the maximum is 5, and the new quantity is then priced by updateData;
            // at 5 the step is refused with a toast.
            String num = orderEtNum.getText().toString().trim();
            if (StringUtils.isSpace(num)) num = "1";
            int goodsNum = Integer.valueOf(num);
            if (goodsNum >= maxGoodsValue) {
                ToastUtils.showToast(this, "已是最大商品数量");
                return;
            } else {
                goodsNum++;
                orderEtNum.setText(String.valueOf(goodsNum));
                this.goodsNum = goodsNum;
                updateData();
            }

        } else if (id == R.id.order_bt_sub) {
            String num = orderEtNum.getText().toString().trim();
            if (StringUtils.isSpace(num)) num = "1";
            int goodsNum = Integer.valueOf(num);

            // Mirrors the plus step: at or below the minimum the step is refused, otherwise the
            // quantity drops by one and is priced again.
            if (goodsNum <= minGoodsValue) {
                ToastUtils.showToast(this, "已是最小商品数量");
                return;
            } else {
                goodsNum--;
                this.goodsNum = goodsNum;
                orderEtNum.setText(String.valueOf(goodsNum));
                updateData();
            }
        } else if (id == R.id.order_tv_pay) {
            //没有地址不能提交订单
            if (haveNoAddress) {
                ToastUtils.showToast(this, getString(R.string.common_please_add_address));
            } else {
                // isNotFastClick filters rapid repeated taps so one tap submits one order.
                if (CommonUtils.isNotFastClick()) {
                    commitOrder();
                }
            }
        } else if (id == R.id.order_rl_goods) {
            if (buyInfo != null) {
                // Opens the goods detail route for the first cart item, passing its class and
                // goods ids.
                ARouter.getInstance().
                        build("/home/goods")
                        .withString("classId", buyInfo.getCart().getCart_goods().get(0).getClass_id())
                        .withString("goodsId", buyInfo.getCart().getCart_goods().get(0).getGoods_id())
                        .navigation();
            }
        } else if (id == R.id.order_tv_confirm_promotioncod) {

            // Runs first so that an applied coupon is dropped before a promotion code is tried,
            // because the two cannot be combined.
            checkVoucherAndPromotionCode(false);

            promotioncod = orderEtPromotionCode.getText().toString().trim();

            if (!StringUtils.isSpace(promotioncod)) {
                // The same button either validates the typed code or, once a code is applied,
                // clears it, removes derate_code from the map and prices the order again.
                if (isPitchOn) {
                    if (CommonUtils.isNotFastClick()) {
                        promotionCode(promotioncod);
                    }
                } else {
                    // 取消已使用的优惠码
                    orderEtPromotionCode.setFocusable(true);
                    orderEtPromotionCode.setFocusableInTouchMode(true);
                    orderEtPromotionCode.requestFocus();
                    orderTvConfirmCode.setBackground(getResources().getDrawable(R.drawable.common_btn_selector_green));
                    orderEtPromotionCode.setText("");
                    orderTvConfirmCode.setText(R.string.common_confirm);
                    map.put("derate_code", "");
                    updateData();
                    isPitchOn = true;
                }
            }

        } else if (id == R.id.order_ll_voucher) {
            // Before opening the coupon list, any applied promotion code is cleared; the list and
            // the current selection index are passed so the previous choice can be shown.
            List<Voucher> vouchers = buyInfo.getUse_coupon();
            if (vouchers != null && vouchers.size() > 0) {
                checkVoucherAndPromotionCode(true);
                Intent intent = new Intent(this, VoucherActivity.class);
                intent.putExtra("entry_tag", "order_entry_tag");
                intent.putExtra("voucher_sel_pos", pos);
                intent.putExtra("voucher_bean", (Serializable) vouchers);
                startActivityForResult(intent, 0);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the voucher screen's request code 0 with result code 1000 counts as a choice; the
        // returned coupon and its position replace the stored ones and the total is recomputed.
        if (requestCode == 0 && resultCode == 1000) {
            Voucher voucher = (Voucher) data.getSerializableExtra("voucher_bean");
            pos = data.getIntExtra("voucher_sel_pos", -1);
            this.voucher = voucher;
            initVoucher(buyInfo, voucher);
        }

    }

    /**
     * Keeps coupon and promotion code exclusive. Before a coupon is chosen, an applied code is
     * cleared; before a code is confirmed, an applied coupon is reset. Each reset updates the map
     * and the totals.
     */
    private void checkVoucherAndPromotionCode(boolean clickVoucher) {

        // derate_code
        if (!StringUtils.isEmpty(map.get("derate_code")) && clickVoucher) {
            ToastUtils.showToast("优惠码和优惠券是二选一哦");
            handlePromotionCode(false, "");
        } else if (!StringUtils.isEmpty(map.get("coupon_id")) && !clickVoucher) {
            ToastUtils.showToast("优惠码和优惠券是二选一哦");
            resetVoucher();
        }
    }

    /**
     * 重置优惠券
     */
    private void resetVoucher() {
        // -1 and a null voucher mean no coupon is selected. initVoucher then clears coupon_id in
        // the map and shows the current price.
        pos = -1;
        voucher = null;
        initVoucher(buyInfo, null);
    }

    /**
     * 优惠码的处理
     *
     * @param pitchOn       是否选中地
     * @param promotionCode 优惠码
     */
    private void handlePromotionCode(boolean pitchOn, String promotionCode) {
        // Applying locks the code field and grays the button, then validates the code; clearing
        // unlocks the field, empties it and restores the confirm state.
        orderEtPromotionCode.setFocusable(!pitchOn);
        orderEtPromotionCode.setFocusableInTouchMode(!pitchOn);
        if (pitchOn) {
            orderTvConfirmCode.setBackgroundColor(getResources().getColor(R.color.common_gray_light));
            if (CommonUtils.isNotFastClick()) {
                promotionCode(promotionCode);
            }
        } else {
            orderTvConfirmCode.setBackground(getResources().getDrawable(R.drawable.common_btn_selector_green));
            orderEtPromotionCode.setText("");
            orderEtPromotionCode.requestFocus();
            isPitchOn = true;
        }
        orderTvConfirmCode.setText(pitchOn ? R.string.common_cancel : R.string.common_confirm);
        // The code, or an empty string when clearing, is written to the map and the order is
        // priced again.
        map.put("derate_code", promotionCode);
        updateData();
    }

    /**
     * 优惠码
     *
     * @param code 优惠码号
     */
    private void promotionCode(final String code) {
        // Validates against a copy of the map with the code added, so derate_code enters the
        // shared map only after the server accepts it.
        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.putAll(map);
        fieldMap.put("derate_code", code);
        MineHttpMethod.getInstance().promotionCode(this, new HttpSubscriber<>(new HttpCallback<Response<PromotionCodeBean>>() {
            @Override
            public void onNext(Response<PromotionCodeBean> response) {
                if (response.getStatus().equals("success")) {
                    // The result is applied only while no code is marked as applied; then the
                    // field shows the derate text and fee, is locked, and the order is priced
                    // again with the code.
                    if (isPitchOn) {
                        derateText = response.getResult().getDerate_text();
                        String derateFee = response.getResult().getDerate_fee();
                        orderEtPromotionCode.setText(derateText+derateFee);
                        orderEtPromotionCode.setFocusable(false);
                        orderEtPromotionCode.setFocusableInTouchMode(false);
                        orderTvConfirmCode.setBackgroundColor(getResources().getColor(R.color.common_gray_light));
                        orderTvConfirmCode.setText(R.string.common_cancel);
                        map.put("derate_code", code);
                        updateData();
                        isPitchOn = false;
                    }
                } else {
                    orderEtPromotionCode.setFocusable(true);
                    orderEtPromotionCode.setFocusableInTouchMode(true);
                    orderEtPromotionCode.requestFocus();
                    orderTvConfirmCode.setBackground(getResources().getDrawable(R.drawable.common_btn_selector_green));
                    orderTvConfirmCode.setText(R.string.common_confirm);
                        // A rejected code unlocks the field and restores the confirm button; the
                        // message is shown as a toast except for the invalid-code message.
                        if (!response.getMsg().equals("无效的优惠码！")) {
                            ToastUtils.showToast(ConfirmOrderActivity.this, response.getMsg());
                        }
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        }), fieldMap);
    }

    /**
     * 提交订单
     */
    private void commitOrder() {

        // Sends a copy, so the remark and fixed payment fields never stay in the shared map if
        // submission fails.
        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.putAll(map);
        // With no address chosen yet, the default address id is used.
        if (StringUtils.isSpace(updateAddressId)) {
            updateAddressId = buyInfo.getDefault_address().getAddress_id();
        }

        // The remark is sent only when it is not blank.
        if (!StringUtils.isSpace(orderEtRemark.getText().toString().trim())) {
            fieldMap.put("order_message", orderEtRemark.getText().toString().trim());
        }
        fieldMap.put("address_id", updateAddressId);
        fieldMap.put("payment_code", "android");
        fieldMap.put("express_id", "7");
        dialog.show();

        MineHttpMethod.getInstance().commitOrder(this, new HttpSubscriber<>(new HttpCallback<Response<CommonBean>>() {
            @Override
            public void onNext(Response<CommonBean> response) {
                dialog.dismiss();
                // A successful submission opens the order screen with the address, BuyInfo and new
                // order id, then closes this screen; a refused one only dismisses the dialog.
                if (response.getStatus().equals("success")) {
                    Intent intent = new Intent(ConfirmOrderActivity.this, OrderActivity.class);
                    intent.putExtra("order_address_id", updateAddressId);
                    intent.putExtra("order_entry_tag", "confirm");
                    intent.putExtra("order_info", buyInfo);
                    intent.putExtra("order_id", response.getResult().getOrder_id());
                    startActivity(intent);
                    ConfirmOrderActivity.this.finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                dialog.dismiss();
            }
        }), fieldMap);
    }

    @Override
    public String getAddressId() {
        // Lets the address dialog read the address currently chosen for this order.
        return updateAddressId;
    }

    @Override
    public String getFirstAddressId() {
        // Gives the dialog the id of the default address in the current BuyInfo.
        return buyInfo.getDefault_address().getAddress_id();
    }

    @Override
    public void setAddressData(Address address) {
        // A pick from the dialog changes only the chosen id and the shown address; the order is
        // not priced again here.
        updateAddressId = address.getAddress_id();
        if (address.getAddr_default().equals("1")) {
            orderTvDefaultIcon.setVisibility(View.VISIBLE);
        } else {
            orderTvDefaultIcon.setVisibility(View.GONE);
        }

        orderTvUserName.setText(address.getTrue_name());
        orderTvPhone.setText(address.getMod_phone());
        orderTvAddress.setText(address.getRegion_value() + " " + address.getAddress());
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onShowEvent(Address address) {
        // Appends the posted address to the address list, creating the list when none exists, then
        // rebuilds the address section, which may select it as described in initAddress.
        if (buyInfo.getAddressList() == null) {
            List<Address> list = new ArrayList<>();
            list.add(address);
            buyInfo.setAddressList(list);
        } else {
            List<Address> list = buyInfo.getAddressList();
            list.add(address);
            buyInfo.setAddressList(list);
        }
        initAddress(buyInfo);
    }

    private void updateData() {
        // goodsNum is the quantity shown: the last priced one, or as plus or minus changed it.
        map.put("buy_goods_num", String.valueOf(goodsNum));
        // With no chosen address, the default one is used; with no default either, the request is
        // not sent and the user is asked to add an address.
        if (StringUtils.isSpace(updateAddressId)) {
            if (buyInfo.getDefault_address() == null) {
                ToastUtils.showToast(getString(R.string.common_please_add_address));
                return;
            } else {
                updateAddressId = buyInfo.getDefault_address().getAddress_id();
            }
        }
        map.put("address_id", updateAddressId);
        // Cancels the earlier buy request so only the latest quantity, coupon or code result
        // updates the screen.
        if (subscriber != null && !subscriber.isUnsubscribed()) {
            subscriber.unsubscribe();
        }
        subscriber = new HttpSubscriber<>(new HttpCallback<Response<BuyInfo>>() {
            @Override
            public void onNext(Response<BuyInfo> response) {
                dialog.dismiss();
                // The server result replaces buyInfo, and initData re-applies the voucher kept in
                // the field. A refusal keeps the order as it was and says why.
                if (response.getStatus().equals("success")) {
                    initData(response.getResult());
                } else {
                    ToastUtils.showToast(ConfirmOrderActivity.this, response.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                dialog.dismiss();
            }
        });
        // Sends the shared map itself, so every field written earlier goes with this request.
        MineHttpMethod.getInstance().buy(this, subscriber, map);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Registered in onCreate; unregistering here stops Address events from reaching a
        // destroyed screen.
        EventBus.getDefault().unregister(this);
    }
}
