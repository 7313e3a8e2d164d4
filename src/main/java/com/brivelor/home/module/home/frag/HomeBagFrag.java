/*
 * Supplies the bag category page on top of HomeBaseFrag, which calls the overridden getters for
 * its type, price ranges, brands, banners and goods. getDataFromServer shows a loading view and
 * asks the presenters for the bag banner and a page of goods. The replies arrive through the
 * IHomeView callbacks, which update the lists and footer state and end any pull-to-refresh.
 */
package com.brivelor.home.module.home.frag;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.github.jdsjlzx.util.RecyclerViewStateUtils;
import com.github.jdsjlzx.view.LoadingFooter;
import com.brivelor.baselib.bean.GoodsInfo;
import com.brivelor.baselib.bean.SortBrand;
import com.brivelor.baselib.load.callback.LoadingCallback;
import com.brivelor.home.R;
import com.brivelor.home.bean.HomeBanner;
import com.brivelor.home.presenter.IFragStarStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：箱包
 */

public class HomeBagFrag extends HomeBaseFrag implements IFragStarStyle.IHomeView {

    /**
     * The banner and goods lists are created once and changed in place, so the same objects are
     * always returned by the getters.
     */
    private List<HomeBanner.DbapiAdBodyEntity> urlList = new ArrayList<>();
    private List<GoodsInfo> goodsList = new ArrayList<>();
    /**
     * Stays null until setBrandList delivers the brands.
     */
    private List<SortBrand> brandList;

    private boolean brandHaveLoad;
    private List<String> priceList;


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Built after super.onViewCreated, so getPriceList returns null before the view exists. It
        // holds seven choices, with "all" first.
        priceList = new ArrayList<>();
        priceList.add(getString(R.string.common_all));
        priceList.add("<500");
        priceList.add("500-1000");
        priceList.add("1000-2000");
        priceList.add("2000-4000");
        priceList.add("4000-8000");
        priceList.add(">8000");
    }

    @Override
    protected String getFragType() {
        return FRAG_BAG;
    }

    @Override
    protected List<String> getPriceList() {
        return priceList;
    }

    @Override
    protected List<SortBrand> getBrandList() {
        return brandList;
    }

    @Override
    protected boolean brandHaveLoad() {
        return brandHaveLoad;
    }

    @Override
    protected List<HomeBanner.DbapiAdBodyEntity> getUrlList() {
        return urlList;
    }

    @Override
    protected List<GoodsInfo> getGoodsList() {
        return goodsList;
    }

    @Override
    protected void getDataFromServer() {
        // The loading view stays up until showGoodsList switches to success.
        mLoadService.showCallback(LoadingCallback.class);
        homePresenter.getBanner(BANNER_BAG);
        // Requests the current page using the inherited page, brand and price filters.
        goodsListPresenter.getGoodsList(FRAG_BAG, String.valueOf(page), PAGE_SIZE, brandId, startPrice, endPrice);
    }

    @Override
    public void setBrandList(List<SortBrand> brandList) {
        this.brandList = brandList;
        // The flag lets the base class tell loaded brands apart from a null list. The popup is
        // then built from these brands.
        brandHaveLoad = true;
        initPopWindow(true, brandList, null);
    }

    @Override
    public void launcherAct(Intent intent) {

    }

    @Override
    public void finishAct() {

    }

    @Override
    public void showGoodsList(List<GoodsInfo> tempList) {
        mLoadService.showSuccess();
        dataHaveLoad = true;
        // On a refresh the old goods are cleared before the new page is appended.
        if (refresh) {
            goodsList.clear();
            // 刷新时滚动到位置2
            mRecyclerView.scrollToPosition(2);
        }
        // An empty page marks the end only when goods are already shown. After a refresh the list
        // was just cleared, so an empty first page does not mark the end.
        if (tempList.size() == 0 && goodsList.size() > 0) {
            RecyclerViewStateUtils.setFooterViewState(getActivity(), mRecyclerView, Integer.parseInt(PAGE_SIZE), LoadingFooter.State.TheEnd, null);
            noMoreData = true;
        }
        goodsList.addAll(tempList);
        // With no goods at all after appending, the sort bar is hidden.
        if (goodsList.size() == 0) {
            mHomeSort.setVisibility(View.GONE);
        }
        mLRecyclerViewAdapter.notifyDataSetChanged();
        // Resets refresh after the list is rebuilt, so the next page appends instead of replacing.
        if (refresh) {
            refresh = false;
            noMoreData = false;
        }
        mRecyclerView.refreshComplete();
    }

    @Override
    public void showBanner(List<HomeBanner.DbapiAdBodyEntity> tempList) {
        // Banners are appended without clearing, so each getDataFromServer call adds its banners
        // to the ones already held.
        urlList.addAll(tempList);
    }

    @Override
    public void setError() {
        // On error only the pull-to-refresh state is ended, and the list and loading view stay as
        // they were.
        mRecyclerView.refreshComplete();
    }

    @Override
    protected void refreshData() {
        // A refresh requests goods only; the banner is not fetched again.
        goodsListPresenter.getGoodsList(FRAG_BAG, String.valueOf(page), PAGE_SIZE, brandId, startPrice, endPrice);
    }

    @Override
    protected IFragStarStyle.IHomeView getIHomeStarView() {
        return this;
    }


}
