/*
 * Runs the shopping-cart screen: it inflates the layout, binds its views and asks a presenter for
 * cart data, showing a loading placeholder until the presenter answers. The presenter drives the
 * screen back through showCallback, showCarGoods and showProgress. showCarGoods recomputes the
 * cart totals, resets the selection and, on the first load only, installs the adapter and the
 * edit/finish toggle in the title. The adapter then reports each selection change as a map of
 * positions to expired flags, from which the fragment sums the shown totals and sets the
 * select-all icon. The pay button settles in normal mode and deletes in edit mode, and an
 * order-paid event reloads the cart.
 */
package com.brivelor.mine.module.car;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.brivelor.baselib.base.BaseFragment;
import com.brivelor.baselib.bean.GoodsMsg;
import com.brivelor.baselib.bean.MessageEvent;
import com.brivelor.baselib.load.callback.Callback;
import com.brivelor.baselib.load.callback.ErrorCallback;
import com.brivelor.baselib.load.callback.LoadingCallback;
import com.brivelor.baselib.load.core.Load;
import com.brivelor.baselib.load.core.LoadService;
import com.brivelor.baselib.util.SharedPreferenceUtils;
import com.brivelor.baselib.util.StringUtils;
import com.brivelor.baselib.util.ToastUtils;
import com.brivelor.baselib.view.TitleView;
import com.brivelor.mine.R;
import com.brivelor.mine.module.car.adapter.CartGoodsAdapter;
import com.brivelor.mine.presenter.ICar;
import com.brivelor.mine.presenter.impl.CarPresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 *购物车
 */
public class CarFragment extends BaseFragment implements ICar.ICarView {
    @BindView(R.id.car_title)
    TitleView carTitle;
    @BindView(R.id.car_rv)
    LRecyclerView recyclerView;
    @BindView(R.id.cart_iv_select)
    ImageView cartIvSelect;
    @BindView(R.id.car_tv_total_price)
    TextView carTvTotalPrice;
    @BindView(R.id.car_tv_total_price_rmb)
    TextView carTvTotalPriceRmb;
    @BindView(R.id.car_tv_pay)
    TextView carTvPay;
    @BindView(R.id.car_rl_bottom)
    RelativeLayout carRlBottom;

    /**
     * Read once when the fragment is constructed and prefixed to every displayed total, so a later
     * change to the stored preference is not seen by this instance.
     */
    private String unit = SharedPreferenceUtils.getString("unit", "");
    private boolean isSelectAll;       //是否全选
    private boolean isSelect;       //是否选择有商品
    /**
     * When false the pay button deletes instead of settling, and expired goods count toward
     * select-all.
     */
    private boolean isNormalMode = true;     //购物车编辑状态：编辑、完成;
    private double totalPriceNotOutTime;  //除过失效商品的总价
    private double totalPriceOutTime;  //所有购物车商品的总价
    /**
     * Keys are positions in the presenter's cart list, and a true value marks an expired item;
     * stays null until the adapter first reports a selection.
     */
    private SparseArray<Boolean> posList;            //选中的商品下标集合
    private ICar.ICarPresenter carPresenter;
    private LoadService loadService;
    private Unbinder unbinder;
    private String entryTag;
    private ProgressDialog dialog;
    /**
     * Set in onClickSize and read back by getGoodsMsg, so the cart list must not change while the
     * color/size dialog is open.
     */
    private int selectColorAndSizePosition; //选择颜色尺码的商品下标

    /**
     * The tag travels under "car_tag" and is read back in onCreateView; a tag of "1" turns on the
     * title's back toggle in onViewCreated.
     */
    public static CarFragment newInstance(String entryTag) {
        CarFragment newFragment = new CarFragment();
        Bundle bundle = new Bundle();
        bundle.putString("car_tag", entryTag);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    /**
     * Only the "order_pay_success" message reloads the cart, passing true to the presenter; every
     * other message is ignored.
     */
    @Subscribe
    public void refreshCar(MessageEvent messageEvent) {
        if (messageEvent.getMessage().equals("order_pay_success")) {
            carPresenter.getCarData(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The dialog is closed with the paused screen, so it is not left showing; it is kept for
        // the next request.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.car_frag, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Paired with the unregister in onDestroyView, so events arrive only while the view exists
        // and each view lifetime registers once.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            entryTag = bundle.getString("car_tag");
        }
        // Recreated for every view; showProgress depends on it being non-null, which holds from
        // here until onDestroyView.
        dialog = new ProgressDialog(getActivity());
        dialog.setMessage("加载中");
        // Stays hidden until showCarGoods shows it, and showCallback hides it again for any
        // placeholder.
        carRlBottom.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                carPresenter.getCarData(false);
            }
        });
        // Must be created before the first fetch below; the refresh and reload listeners also
        // reach it through this field.
        carPresenter = new CarPresenter(getContext(), this, getFragmentLifecycleProvider());

        Load load = new Load.Builder()
                .addCallback(new LoadingCallback())
                .addCallback(new ErrorCallback())
                .addCallback(new EmptyCarCallback("1"))
                .build();
        // The recycler view is wrapped so placeholders can replace it; a reload first shows the
        // loading placeholder and then fetches again.
        loadService = load.register(recyclerView, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadService.showCallback(LoadingCallback.class);
                carPresenter.getCarData(false);
            }
        });
        loadService.showCallback(LoadingCallback.class);
        carPresenter.getCarData(false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // isSpace is checked first so a missing tag never reaches equals.
        if (!StringUtils.isSpace(entryTag) && entryTag.equals("1")) {
            carTitle.setToggleBack(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field and detaches the click listeners.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Uses the dialog built in onCreateView; a call after onDestroyView would find it null.
     */
    @Override
    public void showProgress(boolean isShow) {
        if (isShow) {
            dialog.show();
        } else {
            dialog.dismiss();
        }
    }


    /**
     * Pay settles the selection in normal mode, and in edit mode deletes it or shows a toast when
     * nothing is selected. If select-all is currently on, the flag and icon are cleared here at
     * once; if it is off, only the presenter is told, and the icon follows when the adapter
     * reports the new selection through onSelect.
     */
    @OnClick({R.id.car_tv_pay, R.id.cart_ll_select_all})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.car_tv_pay) {
            if (isNormalMode) {
                carPresenter.gotoPay(posList);
            } else {
                if (isSelect) {
                    carPresenter.delCarGoods(posList);
                } else {
                    ToastUtils.showToast(getActivity(), "请选择商品");
                }
            }
        } else if (id == R.id.cart_ll_select_all) {         //全选
            if (isSelectAll) {
                isSelectAll= !isSelectAll;
                cartIvSelect.setSelected(isSelectAll);
                carPresenter.setSelectAll(false);
            } else {
                carPresenter.setSelectAll(true);
            }
        }
    }


    /**
     * Hides the bottom bar and the title's right text so a placeholder is shown without cart
     * controls.
     */
    @Override
    public void showCallback(Class<? extends Callback> clazz) {
        carRlBottom.setVisibility(View.GONE);
        carTitle.setRightTextGone();
        loadService.showCallback(clazz);
    }

    /**
     * Both cart totals are computed before the selection is reset, because the select-all check in
     * onSelect compares against them.
     */
    @Override
    public void showCarGoods(final CartGoodsAdapter adapter, boolean isFirst) {
        totalPriceOutTime = calculateAllPrice(true);
        totalPriceNotOutTime = calculateAllPrice(false);
        initSelectAll();
        clearPosList();
        loadService.showSuccess();
        carRlBottom.setVisibility(View.VISIBLE);
        carTitle.setRightTextVisible();
        carTvTotalPrice.setText(getString(R.string.common_total) + unit + "0.00");
        recyclerView.refreshComplete();
        // The first load wraps the adapter and installs the title toggle once; later loads reuse
        // both and only reset the adapter's selection before redrawing.
        if (isFirst) {
            LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
            recyclerView.setAdapter(mLRecyclerViewAdapter);
            carTitle.setOnRightClickListener(new TitleView.OnRightClickListener() {
                @Override
                public void onClick(View view) {
                    if (isNormalMode) {
                        carTitle.setRightText(getString(R.string.common_finish));
                        carTvPay.setBackgroundResource(R.drawable.common_btn_selector_red);
                        carTvPay.setText(R.string.common_delete);
                        adapter.setEdit(true);
                        isNormalMode = false;
                    } else {
                        carTitle.setRightText(getString(R.string.common_edit));
                        carTvPay.setBackgroundResource(R.drawable.common_btn_selector_green);
                        carTvPay.setText(R.string.common_car_settle);
                        adapter.setEdit(false);
                        isNormalMode = true;
                        // On leaving edit mode, comma-joined key and quantity lists are built over
                        // the whole cart, and a nonzero getCartGoodsNum replaces buy_num. Example:
                        // keys A and B with quantities 1 and 2, with B edited to 5, give "A,B" and
                        // "1,5". updateNum is sent only when at least one item was edited.
                        List<GoodsMsg> list = carPresenter.getCartList();
                        boolean haveChange = false;
                        StringBuffer goodsNum = new StringBuffer();
                        StringBuffer goodsKey = new StringBuffer();
                        for (int i = 0; i < list.size(); i++) {
                            GoodsMsg goodsMsg = list.get(i);
                            String buyNum = goodsMsg.getBuy_num();
                            if (goodsMsg.getCartGoodsNum() != 0) {
                                haveChange = true;
                                buyNum = String.valueOf(goodsMsg.getCartGoodsNum());
                            }
                            if (i == 0) {
                                goodsNum.append(buyNum);
                                goodsKey.append(goodsMsg.getGoods_key());
                            } else {
                                goodsNum.append("," + buyNum);
                                goodsKey.append("," + goodsMsg.getGoods_key());
                            }
                        }
                        if (haveChange) {
                            carPresenter.updateNum(goodsKey.toString(), goodsNum.toString());
                        }
                    }
                }

            });
        } else {
            adapter.initSelecetPos();
            adapter.notifyDataSetChanged();
        }

        // Set on every showCarGoods call, so it replaces the listener from the previous load.
        adapter.setOnClickListener(new CartGoodsAdapter.OnClickListener() {
            @Override
            public void onSelect(int position, boolean isSelect) {

            }

            // An empty map zeroes both total labels and clears isSelect; otherwise the map is
            // walked once and prices are multiplied by buy_num.
            @Override
            public void onSelect(int position, SparseArray<Boolean> posList) {
                CarFragment.this.posList = posList;
                if (posList.size() == 0) {
                    carTvTotalPrice.setText(getString(R.string.common_total) + unit + "0.00");
                    carTvTotalPriceRmb.setText("");
                    isSelect = false;
                } else {
                    List<GoodsMsg> list = carPresenter.getCartList();
                    isSelect = true;
                    double totalPrice = 0;     //总价
                    // Being an int, this total is truncated after each compound addition; for
                    // example, 0 += 2.5 * 3 leaves 7.
                    int totalPriceRMB = 0;     //总价rmb
                    double outTimePrice = 0;       //过期的商品价格
                    for (int i = 0; i < posList.size(); i++) {
                        GoodsMsg goodsMsg = list.get(posList.keyAt(i));
                        // Expired items count only toward the select-all comparison; both
                        // displayed totals use only items that are not expired.
                        if (posList.valueAt(i)) {
                            outTimePrice += Double.parseDouble(goodsMsg.getGoods_shop_price()) * Double.parseDouble(goodsMsg.getBuy_num());
                        } else {
                            totalPrice += Double.parseDouble(goodsMsg.getGoods_shop_price()) * Double.parseDouble(goodsMsg.getBuy_num());
                            totalPriceRMB += Double.parseDouble(goodsMsg.getGoods_shop_price_cny()) * Double.parseDouble(goodsMsg.getBuy_num());
                        }
                    }
                    // Select-all is judged by comparing price totals in cents, not item counts.
                    // For example, with valid goods of 100 and expired goods of 50, edit mode
                    // needs 150 and normal mode needs 100.
                    if (!isNormalMode) {//完成状态包括之前过期的商品
                        isSelectAll = Math.round((totalPrice + outTimePrice) * 100) >= Math.round(totalPriceOutTime * 100);
                    } else {
                        isSelectAll = Math.round(totalPrice * 100) >= Math.round(totalPriceNotOutTime * 100);
                    }
                    cartIvSelect.setSelected(isSelectAll);
                    carTvTotalPrice.setText(getString(R.string.common_total) + unit + StringUtils.doubleToString(totalPrice));
                    // The CNY line is shown only when the truncated sum is positive.
                    if (totalPriceRMB > 0) {
                        carTvTotalPriceRmb.setText(String.format(getString(R.string.common_goods_price_rmb), totalPriceRMB));
                    } else {
                        carTvTotalPriceRmb.setText("");
                    }
                }
            }

            // The position is stored before the dialog opens so that getGoodsMsg can return this
            // item; on confirm, the chosen color and size are sent to the presenter with the same
            // position.
            @Override
            public void onClickSize(int position) {
                selectColorAndSizePosition = position;
                ColorSizeDialog goodsDialog = new ColorSizeDialog(CarFragment.this, getActivity());
                Window window = goodsDialog.getWindow();
                assert window != null;
                window.setBackgroundDrawableResource(android.R.color.transparent);
                goodsDialog.setCancelable(true);
                goodsDialog.show();
                goodsDialog.setOnConfirmListener(new ColorSizeDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(String color, String size) {
                        carPresenter.updateGoods(color, size, position);
                    }
                });
            }
        });
    }

    /**
     * Resets both selection flags, the icon and the total labels without touching the adapter.
     */
    private void initSelectAll() {
        isSelectAll = false;
        isSelect = false;
        cartIvSelect.setSelected(false);
        carTvTotalPrice.setText(getString(R.string.common_total) + unit + "0.00");
        carTvTotalPriceRmb.setText("");
    }

    /**
     * Empties, in place, the map last received from the adapter; it is skipped while no selection
     * has been reported yet.
     */
    private void clearPosList() {
        if(posList!=null){
            posList.clear();
        }
    }

    @Override
    public void requestFail() {

    }

    //计算购物车所有总价
    public double calculateAllPrice(boolean isEdit) {
        // Sums price times buy_num over the whole cart and, separately, over items whose state is
        // "1" and whose stock is present and not "0". Example: price 10 with quantity 2 (valid)
        // and price 5 with quantity 1 (state not "1") give 25 when isEdit is true and 20 when it
        // is false. A non-numeric price or quantity throws NumberFormatException.
        List<GoodsMsg> list = carPresenter.getCartList();
        double totalPrice = 0;
        double totalPriceValid = 0;
        for (GoodsMsg goodsMsg : list) {
            totalPrice += Double.parseDouble(goodsMsg.getGoods_shop_price()) * Double.parseDouble(goodsMsg.getBuy_num());
            if (goodsMsg.getGoods_state().equals("1") && goodsMsg.getGoods_stock() != null && !goodsMsg.getGoods_stock().equals("0")) {
                totalPriceValid += Double.parseDouble(goodsMsg.getGoods_shop_price()) * Double.parseDouble(goodsMsg.getBuy_num());
            }
        }
        if (!isEdit) {
            return totalPriceValid;
        } else {
            return totalPrice;
        }
    }

    /**
     * Indexes the presenter's current list with the position stored in onClickSize.
     */
    @Override
    public GoodsMsg getGoodsMsg() {
        return carPresenter.getCartList().get(selectColorAndSizePosition);
    }
}
