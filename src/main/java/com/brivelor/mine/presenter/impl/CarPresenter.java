/*
 * Drives the shopping cart screen: it loads the cart, checks out chosen items, changes an item's
 * color, size or count, and deletes items, each through the cart model with an HttpSubscriber
 * callback. Every request first looks up the current user's row by the stored user_id and sends
 * the encrypted mobile as the union id. Successful loads refill one goods list in place, create
 * the adapter once and broadcast the summed item count on EventBus. Updates and deletes reload the
 * cart on success. Position arguments index into that list, so they are only meaningful against
 * the last loaded cart.
 */
package com.brivelor.mine.presenter.impl;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.brivelor.baselib.base.BasePresenter;
import com.brivelor.baselib.bean.BuyInfo;
import com.brivelor.baselib.bean.CommonBean;
import com.brivelor.baselib.bean.GoodsMsg;
import com.brivelor.baselib.bean.MessageEvent;
import com.brivelor.baselib.db.DBHelper;
import com.brivelor.baselib.db.UserBean;
import com.brivelor.baselib.db.dao.UserBeanDao;
import com.brivelor.baselib.http.HttpCallback;
import com.brivelor.baselib.http.HttpSubscriber;
import com.brivelor.baselib.http.Response;
import com.brivelor.baselib.load.callback.ErrorCallback;
import com.brivelor.baselib.util.MD5Utils;
import com.brivelor.baselib.util.SharedPreferenceUtils;
import com.brivelor.baselib.util.ToastUtils;
import com.brivelor.mine.bean.CarBean;
import com.brivelor.mine.model.CarModel;
import com.brivelor.mine.module.car.EmptyCarCallback;
import com.brivelor.mine.module.car.adapter.CartGoodsAdapter;
import com.brivelor.mine.presenter.ICar;
import com.trello.rxlifecycle.FragmentLifecycleProvider;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CarPresenter extends BasePresenter implements ICar.ICarPresenter {

    private ICar.ICarView carView;
    private ICar.ICarModel carModel;

    /**
     * Also cast to Activity for toasts, so callers must pass an Activity.
     */
    private Context context;
    /**
     * Cart items from the last successful non-empty load. It is cleared and refilled in place,
     * never reassigned, so the reference from getCartList and the one given to the adapter
     * constructor stay the same object.
     */
    private List<GoodsMsg> list = new ArrayList<>();
    /**
     * Created on the first non-empty load. Its null state is how getCarData tells a first load
     * from a reload, and how setSelectAll knows there is nothing to select.
     */
    private CartGoodsAdapter mAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;

    public CarPresenter(Context context, ICar.ICarView carView, FragmentLifecycleProvider provider) {
        super(context);
        this.carView = carView;
        this.context = context;
        carModel = new CarModel(context, provider);
    }

    @Override
    public void getCarData(boolean showDialog) {
        // Finds the current user by the user_id saved in preferences (default empty); unique()
        // yields null when no row matches, and the empty mobile is then encrypted instead.
        UserBean userBean = DBHelper.getUserDaoSession()
                .getUserBeanDao()
                .queryBuilder()
                .where(UserBeanDao.Properties.UserId.eq(SharedPreferenceUtils.getString("user_id", "")))
                .build()
                .unique();
        String userPhone = "";
        if (userBean != null)
            userPhone = userBean.getMobile();

        // Progress is hidden in both callbacks whether or not it was shown here.
        if (showDialog) {
            carView.showProgress(true);
        }
        carModel.getCarData(new HttpSubscriber<>(new HttpCallback<Response<CarBean>>() {
            @Override
            public void onNext(Response<CarBean> carBeanResponse) {
                carView.showProgress(false);
                // A non-success status only hides the progress: the list, the adapter and the
                // cart-count event are left untouched.
                if (carBeanResponse.getStatus().equals("success")) {
                    // Stays 0 for an empty cart, so the event below then reports zero items.
                    int cartNum = 0;
                    // An empty cart leaves the previous list contents in place; only the view
                    // switches to the empty state.
                    if (carBeanResponse.getResult().getCart_goods() == null || carBeanResponse.getResult().getCart_goods().size() == 0) {
                        //这里显示空页面
                        carView.showCallback(EmptyCarCallback.class);
                    } else {
                        list.clear();
                        list.addAll(carBeanResponse.getResult().getCart_goods());
                        // Later loads reuse the existing adapter, which already holds the refilled
                        // list instance.
                        if (mAdapter == null) {
                            mAdapter = new CartGoodsAdapter(context, list);
                            carView.showCarGoods(mAdapter, true);
                        } else {
                            carView.showCarGoods(mAdapter, false);
                        }
                        for (GoodsMsg goodsMsg : list) {
                            // Example: buy_num values "2" and "3" give cartNum 5. Integer.valueOf
                            // throws NumberFormatException for a value that is not a decimal
                            // integer.
                            int num = Integer.valueOf(goodsMsg.getBuy_num());
                            cartNum += num;
                        }
                    }
                    // Posted for every successful response, empty or not, so listeners receive the
                    // current total.
                    MessageEvent messageEvent = new MessageEvent("update_cart_num");
                    messageEvent.setCartNum(cartNum);
                    EventBus.getDefault().post(messageEvent);
                }
            }

            @Override
            public void onError(Throwable e) {
                carView.showProgress(false);
                // Any transport or parse failure replaces the content with the error view.
                carView.showCallback(ErrorCallback.class);
            }
        }), MD5Utils.encrypt(userPhone));

    }

    /**
     * 去结算
     */
    @Override
    public void gotoPay(SparseArray<Boolean> posList) {
        // posList maps cart positions to flags; as in appendField, only entries whose value is
        // false are taken as chosen.
        if (posList == null || posList.size() == 0) {
            ToastUtils.showToast("请选择商品");
        } else {
            // True if at least one entry is false, so a selection holding only true values is
            // treated like no selection.
            boolean haveCanBuy = false;
            for (int i = 0; i < posList.size(); i++) {
                if (!posList.valueAt(i))
                    haveCanBuy = true;
            }
            if (!haveCanBuy) {
                ToastUtils.showToast("请选择商品");
            } else {
                UserBean userBean = DBHelper.getUserDaoSession()
                        .getUserBeanDao()
                        .queryBuilder()
                        .where(UserBeanDao.Properties.UserId.eq(SharedPreferenceUtils.getString("user_id", "")))
                        .build()
                        .unique();
                String userPhone = "";
                if (userBean != null)
                    userPhone = userBean.getMobile();
                // is_buy_now is 0 on this cart checkout path; the goods fields are added by
                // appendField.
                Map<String, String> map = new HashMap<>();
                map.put("user_unionid", MD5Utils.encrypt(userPhone));
                map.put("is_buy_now", "0");

                // appendField writes into map and returns that same map, so fieldMap holds exactly
                // the fields sent; null when the selection is stale.
                Map<String, String> fieldMap = appendField(posList, map);
                if (fieldMap == null) {
                    return;
                }
                carView.showProgress(true);
                carModel.gotoPay(new HttpSubscriber<>(new HttpCallback<Response<BuyInfo>>() {
                    @Override
                    public void onNext(Response<BuyInfo> response) {
                        carView.showProgress(false);
                        if (response.getStatus().equals("success")) {
                            // On success the order screen gets both the server's BuyInfo and the
                            // exact request parameters; the cast works because the map is a
                            // HashMap, which is Serializable.
                            ARouter.getInstance().build("/order/cart")
                                    .withSerializable("order_info", response.getResult())
                                    .withSerializable("order_params", (Serializable) fieldMap)
                                    .navigation();
                        } else {
                            // A non-success status shows the server message and stays on the cart.
                            ToastUtils.showToast((Activity) context, response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures only hide the progress; no message is shown.
                        carView.showProgress(false);
                    }
                }), map);
            }
        }
    }

    /**
     * Builds parallel comma-joined lists over the chosen entries, in SparseArray key order
     * (ascending position), and writes five fields into map. Example: posList {0:false, 1:true,
     * 2:false}, where item 2 has no color, gives goods_id "g0,g2" and color_value "red,". The
     * blank slot keeps every column aligned by index.
     */
    private Map<String, String> appendField(SparseArray<Boolean> posList, Map<String, String> map) {
        StringBuilder goodsId = new StringBuilder();
        StringBuilder classId = new StringBuilder();
        StringBuilder goodsNum = new StringBuilder();
        StringBuilder colors = new StringBuilder();
        StringBuilder sizes = new StringBuilder();
        // Controls the separator so the first chosen item gets no leading comma, even when earlier
        // keys were skipped for being true.
        boolean first = true;
        for (int i = 0, j = posList.size(); i < j; i++) {
            if (!posList.valueAt(i)) {
                int pos = posList.keyAt(i);
                // A position past the list means the view is stale: the cart is reloaded and null
                // is returned, so nothing is sent.
                if(pos >= list.size()){
                    getCarData(true);
                    return null;
                }
                GoodsMsg goodsMsg = list.get(pos);
                // A null color or size becomes an empty string, so each list keeps one slot per
                // chosen item.
                String tempColor = "";
                if (goodsMsg.getGoods_color() != null)
                    tempColor = goodsMsg.getGoods_color();
                String tempSize = "";
                if (goodsMsg.getGoods_size() != null)
                    tempSize = goodsMsg.getGoods_size();
                if (first) {
                    first = false;
                    goodsId.append(goodsMsg.getGoods_id());
                    classId.append(goodsMsg.getClass_id());
                    goodsNum.append(goodsMsg.getBuy_num());
                    colors.append(tempColor);
                    sizes.append(tempSize);
                } else {
                    goodsId.append(",");
                    goodsId.append(goodsMsg.getGoods_id());
                    classId.append(",");
                    classId.append(goodsMsg.getClass_id());
                    goodsNum.append(",");
                    goodsNum.append(goodsMsg.getBuy_num());
                    colors.append(",");
                    colors.append(tempColor);
                    sizes.append(",");
                    sizes.append(tempSize);
                }
            }
        }
        // If no entry were false, all five fields would be empty strings; gotoPay rules that case
        // out before calling.
        map.put("goods_id", goodsId.toString());
        map.put("class_id", classId.toString());
        map.put("buy_goods_num", goodsNum.toString());
        map.put("color_value", colors.toString());
        map.put("size_value", sizes.toString());
        return map;
    }

    @Override
    public void updateGoods(String colorValue, String sizeValue, int position) {
        UserBean userBean = DBHelper.getUserDaoSession()
                .getUserBeanDao()
                .queryBuilder()
                .where(UserBeanDao.Properties.UserId.eq(SharedPreferenceUtils.getString("user_id", "")))
                .build()
                .unique();
        String userPhone = "";
        if (userBean != null)
            userPhone = userBean.getMobile();
        // Checked after the user lookup but before the request is built: a stale position reloads
        // the cart with progress shown and sends nothing.
        if (position >= list.size()) {
            getCarData(true);
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_unionid", MD5Utils.encrypt(userPhone));
        map.put("goods_key", list.get(position).getGoods_key());
        map.put("goods_id", list.get(position).getGoods_id());
        // colorValue and sizeValue must be non-null, since toString is called on them.
        map.put("color_value", colorValue.toString());
        map.put("size_value", sizeValue.toString());
        carView.showProgress(true);
        carModel.updateGoods(new HttpSubscriber<>(new HttpCallback<Response<CommonBean>>() {
            @Override
            public void onNext(Response<CommonBean> response) {
                carView.showProgress(false);
                if (response.getStatus().equals("success")) {
                    ToastUtils.showToast((Activity) context, response.getMsg());
                    // Success shows the server message and reloads the cart so the changed item is
                    // read again.
                    getCarData(true);
                } else {
                    ToastUtils.showToast((Activity) context, response.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                carView.showProgress(false);
            }
        }), map);
    }

    @Override
    public void updateNum(String goodsKey, String goodsNum) {
        UserBean userBean = DBHelper.getUserDaoSession()
                .getUserBeanDao()
                .queryBuilder()
                .where(UserBeanDao.Properties.UserId.eq(SharedPreferenceUtils.getString("user_id", "")))
                .build()
                .unique();
        String userPhone = "";
        if (userBean != null)
            userPhone = userBean.getMobile();
        Map<String, String> map = new HashMap<>();
        map.put("user_unionid", MD5Utils.encrypt(userPhone));
        // goodsKey names the cart row directly, so unlike updateGoods there is no position check
        // against list.
        map.put("goods_key", goodsKey);
        // goodsNum is sent as given; no range or numeric check is made here.
        map.put("buy_goods_num", goodsNum);
        carView.showProgress(true);
        carModel.updateNum(new HttpSubscriber<>(new HttpCallback<Response>() {
            @Override
            public void onNext(Response response) {
                carView.showProgress(false);
                if (response.getStatus().equals("success")) {
                    ToastUtils.showToast((Activity) context, response.getMsg());
                    getCarData(true);
                } else {
                    ToastUtils.showToast((Activity) context, response.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                carView.showProgress(false);
            }
        }), map);
    }

    /**
     * 删除购物车商品
     */
    @Override
    public void delCarGoods(SparseArray<Boolean> posList) {
        UserBean userBean = DBHelper.getUserDaoSession()
                .getUserBeanDao()
                .queryBuilder()
                .where(UserBeanDao.Properties.UserId.eq(SharedPreferenceUtils.getString("user_id", "")))
                .build()
                .unique();
        String userPhone = "";
        if (userBean != null)
            userPhone = userBean.getMobile();
        // Every key in posList is deleted whatever its flag, unlike gotoPay, which uses only false
        // entries. Keys must be valid indices into list from the current load, or list.get throws
        // IndexOutOfBoundsException. An empty posList sends an empty key string.
        StringBuilder goodsKey = new StringBuilder();
        for (int i = 0, j = posList.size(); i < j; i++) {
            if (i == 0) {
                goodsKey.append(list.get(posList.keyAt(i)).getGoods_key());
            } else {
                goodsKey.append(",");
                goodsKey.append(list.get(posList.keyAt(i)).getGoods_key());
            }
        }
        carView.showProgress(true);
        carModel.delCarGoods(new HttpSubscriber<>(new HttpCallback<Response>() {
            @Override
            public void onNext(Response response) {
                carView.showProgress(false);
                // A non-success status only hides the progress, with no message and no reload.
                if (response.getStatus().equals("success")) {
                    ToastUtils.showToast((Activity) context, response.getMsg());
                    getCarData(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                carView.showProgress(false);
                // Unlike the other write calls, a failure here also notifies the view through
                // requestFail.
                carView.requestFail();
            }
        }), goodsKey.toString(), MD5Utils.encrypt(userPhone));
    }

    @Override
    public List<GoodsMsg> getCartList() {
        return list;
    }

    @Override
    public void setSelectAll(boolean isSelect) {
        // Before the first non-empty load there is no adapter, so the call does nothing.
        if (mAdapter != null) {
            mAdapter.setSelectAll(isSelect);
        }
    }
}
