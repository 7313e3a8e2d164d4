/*
 * Lists vintage goods with a banner, a brand filter and fixed price ranges, supplying the hooks
 * that HomeBaseFrag calls. The base class's presenters answer through showGoodsList, showBanner,
 * setBrandList and setError, which update the lists held here. A full load from getDataFromServer
 * requests the vintage banner and a goods page, while refreshData requests only goods. Paging
 * state such as page, refresh and noMoreData lives in the base class and is read and reset in
 * showGoodsList.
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

public class HomeVintageFrag extends HomeBaseFrag implements IFragStarStyle.IHomeView {

    /**
     * 价格区间列表
     */
    private List<String> priceList;

    /**
     * json数据解析后保存的数据列表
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

        // Built after super.onViewCreated, so getPriceList returns null before this runs; entry 0
        // is the localized all label and the rest are fixed range labels.
        priceList = new ArrayList<>();
        priceList.add(getString(R.string.common_all));
        priceList.add("<5000");
        priceList.add("5000-10000");
        priceList.add("10000-20000");
        priceList.add("20000-30000");
        priceList.add("30000-50000");
        priceList.add(">50000");
    }

    @Override
    protected String getFragType() {
        return FRAG_VINTAGE;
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
        // Keeps the brands, makes brandHaveLoad report true, and passes them to initPopWindow in
        // the base class.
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
        // On refresh the old items are dropped first, so the list ends up holding only the new
        // page.
        if (refresh) {
            this.goodsList.clear();
            mRecyclerView.scrollToPosition(2);
        }
        // An empty page counts as the end only when items are already listed. Example: a refresh
        // clears the list above, so an empty refresh result skips this branch and hides mHomeSort
        // below instead.
        if (goodsList.size() == 0 && this.goodsList.size() > 0) {
            // PAGE_SIZE is a string and is parsed here for the footer call.
            RecyclerViewStateUtils.setFooterViewState(getActivity(), mRecyclerView, Integer.parseInt(PAGE_SIZE), LoadingFooter.State.TheEnd, null);
            noMoreData = true;
        }

        this.goodsList.addAll(goodsList);
        if (this.goodsList.size() == 0) {
            mHomeSort.setVisibility(View.GONE);
        }
        mLRecyclerViewAdapter.notifyDataSetChanged();
        // The flag reset happens only on refresh. A refresh always starts with noMoreData false.
        if (refresh) {
            refresh = false;
            noMoreData = false;
        }
        // The refresh indicator is ended on every result, as setError does on failure.
        mRecyclerView.refreshComplete();
    }

    @Override
    public void showBanner(List<HomeBanner.DbapiAdBodyEntity> urlList) {
        // Appends rather than replaces, so each banner result adds to those already held.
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
        // Full load: shows loading, then requests the vintage banner and the current page with the
        // selected brand and price bounds.
        mLoadService.showCallback(LoadingCallback.class);
        homePresenter.getBanner(BANNER_VINTAGE);
        goodsListPresenter.getGoodsList(FRAG_VINTAGE, String.valueOf(page), PAGE_SIZE, brandId, startPrice, endPrice);
    }

    @Override
    protected void refreshData() {
        // Unlike getDataFromServer, shows no loading state and makes no banner request.
        goodsListPresenter.getGoodsList(FRAG_VINTAGE, String.valueOf(page), PAGE_SIZE, brandId, startPrice, endPrice);
    }
}
