/*
 * Declares the contracts for home goods, goods lists, brand filters and banners: presenters call
 * an IHomeStarModel with an HttpSubscriber and push results to an IHomeView, or to an IStarView
 * when home goods are shown.
 */
package com.brivelor.home.presenter;

import android.content.Intent;

import com.brivelor.baselib.bean.GoodsInfo;
import com.brivelor.baselib.bean.SortBrand;
import com.brivelor.baselib.http.HttpSubscriber;
import com.brivelor.home.bean.HomeBanner;
import com.brivelor.home.bean.HomeGoods;

import java.util.List;

public interface IFragStarStyle {

    interface IHomeStarModel {

         void getHomeGoods(HttpSubscriber subscriber);

        <P> void getGoodsList(P provider, HttpSubscriber subscriber, String classId, String page, String pageSize, String brandId, String priceFrom, String priceTo);

        <P> void getGoodBrand(P provider, HttpSubscriber subscriber, String classId);

        void getBanner(HttpSubscriber subscriber, String page_sign);
    }

    interface IHomeStarPresenter {

        void getHomeGoods();
        void getBanner(String page_sign);

    }

    interface IHomeView {

        /**
         * GoodsListPresenter and HomeStarPresenter pass ErrorCallback here when a request fails.
         */
        void setLoadService(Class callbackClass);

        void setBrandList(List<SortBrand> list);

        void launcherAct(Intent intent);

        void finishAct();

        void showGoodsList(List<GoodsInfo> list);

        void setError();

        void showBanner(List<HomeBanner.DbapiAdBodyEntity> banners);
    }

    /**
     * Adds the home goods list; HomeStarPresenter's getHomeGoods needs this subtype to show its
     * results.
     */
    interface IStarView extends IHomeView {

        void showRvData(List<HomeGoods> list);
    }
}
