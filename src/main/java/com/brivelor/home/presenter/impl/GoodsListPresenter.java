/*
 * Loads a filtered, paged goods list and the brand filter for one class through a HomeStarModel
 * and reports to an IHomeView. Each request hands the model the fragment lifecycle provider and an
 * HttpSubscriber whose callback updates the view. On failure both requests set the ErrorCallback
 * load state and then call setError, in that order.
 */
package com.brivelor.home.presenter.impl;

import android.content.Context;
import android.support.annotation.Nullable;

import com.brivelor.baselib.base.BasePresenter;
import com.brivelor.baselib.bean.GoodsInfo;
import com.brivelor.baselib.bean.SortBrand;
import com.brivelor.baselib.http.HttpCallback;
import com.brivelor.baselib.http.HttpSubscriber;
import com.brivelor.baselib.http.Response;
import com.brivelor.baselib.load.callback.ErrorCallback;
import com.brivelor.home.model.HomeStarModel;
import com.brivelor.home.presenter.IFragStarStyle;
import com.brivelor.home.presenter.IGoodsListPresenter;
import com.trello.rxlifecycle.FragmentLifecycleProvider;

import java.util.List;

public class GoodsListPresenter extends BasePresenter implements IGoodsListPresenter{

    private FragmentLifecycleProvider provider;
    private IFragStarStyle.IHomeStarModel homeStarModel;
    private IFragStarStyle.IHomeView starStyleView;

    /**
     * provider may be null, as marked; it is given unchanged to the model constructor and to every
     * model call.
     */
    public GoodsListPresenter(Context context, IFragStarStyle.IHomeView starStyleView, @Nullable FragmentLifecycleProvider provider) {
        super(context);
        this.provider = provider;
        this.starStyleView = starStyleView;
        homeStarModel = new HomeStarModel(context, provider);
    }

    @Override
    public void getGoodsList(String classId, String page, String limit, String brandId, String priceFrom, String priceTo) {

        // All six filter arguments are forwarded in order; limit fills the model's pageSize
        // parameter.
        homeStarModel.getGoodsList(provider, new HttpSubscriber<>(new HttpCallback<Response<List<GoodsInfo>>>() {
            @Override
            public void onNext(Response<List<GoodsInfo>> listResponse) {
                    // The result goes to the view without a status check, unlike the brand request
                    // below.
                    starStyleView.showGoodsList(listResponse.getResult());
            }

            @Override
            public void onError(Throwable e) {
                starStyleView.setLoadService(ErrorCallback.class);
                starStyleView.setError();
            }
        }), classId, page, limit, brandId, priceFrom, priceTo);
    }

    @Override
    public void getGoodsBrand(String classId) {
        homeStarModel.getGoodBrand(provider, new HttpSubscriber<>(new HttpCallback<Response<List<SortBrand>>>() {
            @Override
            public void onNext(Response<List<SortBrand>> listResponse) {
                // Only a "success" status updates the brand list; other statuses leave it
                // unchanged.
                if (listResponse.getStatus().equals("success")) {
                    starStyleView.setBrandList(listResponse.getResult());
                }

            }

            @Override
            public void onError(Throwable e) {
                starStyleView.setLoadService(ErrorCallback.class);
                starStyleView.setError();
            }
        }),classId);
    }
}
