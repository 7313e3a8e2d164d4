/*
 * Fetches the cart item count for the current user and hands it to a view, but only while the
 * is_login preference is true. The user is found by the stored user_id, and the encrypted mobile
 * is sent as the union id, as in CarPresenter. The count is shown only for a success response that
 * StringUtils.loginOutTime does not flag and whose goods_count is not blank.
 */
package com.brivelor.mine.presenter.impl;

import android.content.Context;
import android.support.annotation.Nullable;

import com.brivelor.baselib.base.BasePresenter;
import com.brivelor.baselib.bean.CommonBean;
import com.brivelor.baselib.db.DBHelper;
import com.brivelor.baselib.db.UserBean;
import com.brivelor.baselib.db.dao.UserBeanDao;
import com.brivelor.baselib.http.HttpCallback;
import com.brivelor.baselib.http.HttpSubscriber;
import com.brivelor.baselib.http.Response;
import com.brivelor.baselib.util.MD5Utils;
import com.brivelor.baselib.util.SharedPreferenceUtils;
import com.brivelor.baselib.util.StringUtils;
import com.brivelor.componentservice.ICartNum;
import com.brivelor.mine.model.CartNumModel;
import com.trello.rxlifecycle.FragmentLifecycleProvider;

public class CartNumPresenter extends BasePresenter implements ICartNum.ICartPresenter{
    ICartNum.ICartModel cartModel;
    ICartNum.ICartNumView cartNumView;
    /**
     * provider may be null and is passed unchanged to CartNumModel.
     */
    public CartNumPresenter(Context context, ICartNum.ICartNumView cartNumView, @Nullable FragmentLifecycleProvider provider) {
        super(context);
        this.cartNumView = cartNumView;
        cartModel = new CartNumModel(context,provider);
    }

    @Override
    public void getCartNum() {
        // When not logged in, no request is made and the view is not called.
        if (SharedPreferenceUtils.getBoolean("is_login",false)) {
            UserBean userBean = DBHelper.getUserDaoSession()
                    .getUserBeanDao()
                    .queryBuilder()
                    .where(UserBeanDao.Properties.UserId.eq(SharedPreferenceUtils.getString("user_id", "")))
                    .build()
                    .unique();
            String userPhone = "";
            if (userBean != null)
                userPhone = userBean.getMobile();
            cartModel.getCartNum(new HttpSubscriber<>(new HttpCallback<Response<CommonBean>>() {
                @Override
                public void onNext(Response<CommonBean> commonBeanResponse) {
                    if (!StringUtils.loginOutTime(commonBeanResponse)){
                        if (commonBeanResponse.getStatus().equals("success") && !StringUtils.isSpace(commonBeanResponse.getResult().getGoods_count())){
                            // goods_count must be a decimal integer string, or Integer.valueOf
                            // throws NumberFormatException.
                            cartNumView.showNum(Integer.valueOf(commonBeanResponse.getResult().getGoods_count()));
                        }
                    }
                }

                // Failures make no view call.
                @Override
                public void onError(Throwable e) {

                }
            }),MD5Utils.encrypt(userPhone));
        }
    }
}
