/*
 * Lists watch goods with a banner, a brand filter and watch price ranges by filling in the
 * abstract hooks of HomeBaseFrag. Presenters held by the base class deliver results to
 * showGoodsList, showBanner, setBrandList and setError, which keep this fragment's lists current.
 * getDataFromServer loads both the watch banner and a goods page, and refreshData loads goods
 * alone. The refresh, noMoreData and dataHaveLoad flags belong to the base class and are updated
 * here as each page arrives.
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
 * 腕表类型的首页界面
 */

public class HomeWatchFrag extends HomeBaseFrag implements IFragStarStyle.IHomeView {

    /**
     * 价格区间列表
     */
    private List<String> priceList;

    /**
     * 品牌数据列表
     */
    private List<SortBrand> brandList;

    /**
     * 当前品牌是否已经加载过
     */
    private boolean brandHaveLoad;

    /**
     * banner的图片列表
     */
    private List<HomeBanner.DbapiAdBodyEntity> urlList = new ArrayList<>();

    /**
     * 商品列表
     */
    private List<GoodsInfo> goodsList = new ArrayList<>();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //初始化价格列表
        priceList = new ArrayList<>();
        // The list exists only after super.onViewCreated; index 0 is the localized all label,
        // followed by six range labels.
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
        return FRAG_WATCH;
    }

    @Override
    protected List<String> getPriceList() {
        return this.priceList;
    }

    @Override
    protected List<SortBrand> getBrandList() {
        return this.brandList;
    }

    @Override
    protected boolean brandHaveLoad() {
        return this.brandHaveLoad;
    }

    @Override
    protected List<HomeBanner.DbapiAdBodyEntity> getUrlList() {
        return this.urlList;
    }

    @Override
    protected List<GoodsInfo> getGoodsList() {
        return this.goodsList;
    }

    @Override
    public void setBrandList(List<SortBrand> brandList) {
        // Marking brandHaveLoad true lets the base class tell that brands are loaded; the list is
        // then handed to initPopWindow.
        this.brandList = brandList;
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
    public void showGoodsList(List<GoodsInfo> goodsList) {
        mLoadService.showSuccess();
        dataHaveLoad = true;
        // A refresh empties the list before the new page is appended.
        if (refresh) {
            this.goodsList.clear();
            mRecyclerView.scrollToPosition(2);
        }
        // Reaches the end state only on an empty page that follows items already shown; after a
        // refresh the list was just cleared, so this cannot fire then.
        if (goodsList.size() == 0 && this.goodsList.size() > 0) {
            RecyclerViewStateUtils.setFooterViewState(getActivity(), mRecyclerView, Integer.parseInt(PAGE_SIZE), LoadingFooter.State.TheEnd, null);
            noMoreData = true;
        }
        // Pages accumulate in order; with nothing in the list after appending, the mHomeSort view
        // is hidden.
        this.goodsList.addAll(goodsList);
        if (this.goodsList.size() == 0) {
            mHomeSort.setVisibility(View.GONE);
        }
        mLRecyclerViewAdapter.notifyDataSetChanged();
        // Clears the refresh flag and resets noMoreData, so a refresh always ends with further
        // paging allowed.
        if (refresh) {
            refresh = false;
            noMoreData = false;
        }
        // Ends the pull-refresh indicator for both refreshes and later pages.
        mRecyclerView.refreshComplete();
    }

    @Override
    public void showBanner(List<HomeBanner.DbapiAdBodyEntity> urlList) {
        // New banner entries are added after those already held.
        this.urlList.addAll(urlList);
    }

    @Override
    public void setError() {
        mRecyclerView.refreshComplete();
    }

    @Override
    protected IFragStarStyle.IHomeView getIHomeStarView() {
        return this;
    }

    @Override
    protected void getDataFromServer() {
        mLoadService.showCallback(LoadingCallback.class);
        // Shows loading, then asks for the watch banner and the current page with the chosen brand
        // and price bounds; page is sent as a string.
        homePresenter.getBanner(BANNER_WATCH);
        goodsListPresenter.getGoodsList(FRAG_WATCH, String.valueOf(page), PAGE_SIZE,
                brandId, startPrice, endPrice);
    }

    @Override
    protected void refreshData() {
        // Same goods request as the full load, without the loading state or the banner.
        goodsListPresenter.getGoodsList(FRAG_WATCH, String.valueOf(page), PAGE_SIZE,
                brandId, startPrice, endPrice);
    }
}
