/*
 * Loads the home screen's goods sections and banner through a HomeStarModel, each request wrapping
 * a callback in an HttpSubscriber. Home goods go to the narrower IStarView while banners and load
 * errors go to the broader IHomeView, and the constructor chosen decides which of these two view
 * fields is filled. Both requests act only on a "success" status with a usable result.
 */
package com.brivelor.home.presenter.impl;

import android.content.Context;
import android.support.annotation.NonNull;

import com.brivelor.baselib.base.BasePresenter;
import com.brivelor.baselib.bean.GoodsMsg;
import com.brivelor.baselib.http.HttpCallback;
import com.brivelor.baselib.http.HttpSubscriber;
import com.brivelor.baselib.http.Response;
import com.brivelor.baselib.load.callback.ErrorCallback;
import com.brivelor.baselib.util.StringUtils;
import com.brivelor.home.bean.HomeBanner;
import com.brivelor.home.bean.HomeGoodMsg;
import com.brivelor.home.bean.HomeGoods;
import com.brivelor.home.model.HomeStarModel;
import com.brivelor.home.presenter.IFragStarStyle;
import com.trello.rxlifecycle.FragmentLifecycleProvider;

import java.util.List;

public class HomeStarPresenter extends BasePresenter implements IFragStarStyle.IHomeStarPresenter {

    /**
     * Set only by the IStarView constructor; getHomeGoods delivers its list here.
     */
    private IFragStarStyle.IStarView starView;
    private final HomeStarModel homeStarModel;
    /**
     * Receives banners and the error state; both constructors set it.
     */
    private IFragStarStyle.IHomeView starStyleView;

    /**
     * Accepts a plain IHomeView, which fills starStyleView alone; the provider goes only to the
     * model.
     */
    public HomeStarPresenter(Context context, IFragStarStyle.IHomeView starStyleView, FragmentLifecycleProvider provider) {
        super(context);
        this.homeStarModel = new HomeStarModel(context, provider);
        this.starStyleView = starStyleView;

    }

    /**
     * The IStarView is stored in both fields, so home goods, banners and errors all reach the same
     * object.
     */
    public HomeStarPresenter(Context context, IFragStarStyle.IStarView starView, FragmentLifecycleProvider provider) {
        super(context);
        this.homeStarModel = new HomeStarModel(context, provider);
        this.starView = starView;
        this.starStyleView = starView;
    }


    @Override
    public void getHomeGoods() {
        homeStarModel.getHomeGoods(new HttpSubscriber<>(new HttpCallback<Response<List<HomeGoods>>>() {
            @Override
            public void onNext(Response<List<HomeGoods>> listResponse) {
                if (listResponse.getStatus().equals("success")) {
                    List<HomeGoods> result = listResponse.getResult();
                    // A null or empty list returns early, so the view keeps what it already shows;
                    // a list of two items is passed on whole.
                    if (result == null || result.size() == 0) {
                        return;
                    }
                    starView.showRvData(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Request failures switch the view to the ErrorCallback load state; a non-success
                // status does not.
                starStyleView.setLoadService(ErrorCallback.class);
            }
        }));
    }

    @NonNull
    private HomeGoodMsg getHomeGoodMsg(GoodsMsg goodsMsg) {

        HomeGoodMsg homeGoodMsg = new HomeGoodMsg();
        homeGoodMsg.setId(goodsMsg.getGoods_id());
        homeGoodMsg.setClassId(goodsMsg.getClass_id());
        homeGoodMsg.setGoodName(goodsMsg.getGoods_name());
        if (StringUtils.isSpace(goodsMsg.getGoods_price())) {
            homeGoodMsg.setPrice(0.0);
        } else {
            homeGoodMsg.setPrice(Double.parseDouble(goodsMsg.getGoods_price()));
        }
        if (StringUtils.isSpace(goodsMsg.getGoods_shop_price())) {
            homeGoodMsg.setNowPrice(0.0);
        } else {
            homeGoodMsg.setNowPrice(Double.parseDouble(goodsMsg.getGoods_shop_price()));
        }
        homeGoodMsg.setBrandName(StringUtils.isSpace(goodsMsg.getBrand_name()) ? "" : goodsMsg.getBrand_name());
        homeGoodMsg.setPicUrl(goodsMsg.getGoods_thumbnail_image());
        return homeGoodMsg;
    }


    @Override
    public void getBanner(String page_sign) {
        // page_sign is forwarded unchanged to the model.
        homeStarModel.getBanner(new HttpSubscriber<>(new HttpCallback<Response<HomeBanner>>() {
            @Override
            public void onNext(Response<HomeBanner> response) {
                // A failure status comes without a result, and shows no banner.
                HomeBanner homeBanner = response.getResult();
                if (response.getStatus().equals("success") && homeBanner != null) {
                    // Only the banner's ad body list reaches the view.
                    starStyleView.showBanner(homeBanner.getDbapi_ad_body());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }), page_sign);
    }

}
