/*
 * Runs the jewelry tab on top of HomeBaseFrag: a banner, a price list, a brand popup, and goods
 * fetched page by page. getDataFromServer shows the loading screen and requests the banner plus a
 * page filtered by the base class's page, brandId, startPrice and endPrice; refreshData requests
 * only the page. The IHomeView callbacks fill the lists owned here, which the base class reads
 * back through the get overrides and the shared refresh, noMoreData and dataHaveLoad flags.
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
 * 高级珠宝 goods tab (FRAG_JEWELRY). getIHomeStarView routes presenter callbacks to these
 * overrides.
 */
public class HomeJewelryFrag extends HomeBaseFrag implements IFragStarStyle.IHomeView {

    /**
     * Null until onViewCreated fills it with "all" and six ranges.
     */
    private List<String>                       priceList;
    private List<SortBrand>                    brandList;//品牌列表
    /**
     * Non-null from the start, so getUrlList is always safe to iterate; showBanner only appends to
     * it.
     */
    private List<HomeBanner.DbapiAdBodyEntity> urlList = new ArrayList<>();
    /**
     * Grows with each page and is cleared only when refresh is set.
     */
    private List<GoodsInfo>                    goodsList = new ArrayList<>();
    /**
     * Turned true by setBrandList, even for an empty brand list.
     */
    private boolean                            brandHaveLoad;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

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
        return FRAG_JEWELRY;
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
    public void setBrandList(List<SortBrand> brandList) {
        this.brandList = brandList;
        brandHaveLoad = true;
        initPopWindow(true, brandList, null);
    }

    @Override
    protected IFragStarStyle.IHomeView getIHomeStarView() {
        return this;
    }

    /**
     * No body, so activity start and finish requests have no effect in this tab.
     */
    @Override
    public void launcherAct(Intent intent) {

    }

    @Override
    public void finishAct() {

    }

    @Override
    public void showGoodsList(List<GoodsInfo> goodsList) {


        // Trace with PAGE_SIZE "10": a refresh empties the list before the check, so an empty
        // first page skips TheEnd and hides mHomeSort. With 10 goods held, an empty next page sets
        // TheEnd and noMoreData. PAGE_SIZE has to parse as an int.
        mLoadService.showSuccess();
        dataHaveLoad = true;
        //首次数据时需要清空数据
        if (refresh) {
            this.goodsList.clear();
            mRecyclerView.scrollToPosition(2);
        }
        //当没有数据加载时显示footer
        if (goodsList.size() == 0 && this.goodsList.size() > 0) {
            // Only an empty page after earlier results ends paging.
            RecyclerViewStateUtils.setFooterViewState(getActivity(), mRecyclerView, Integer.parseInt(PAGE_SIZE), LoadingFooter.State.TheEnd, null);
            noMoreData = true;
        }

        this.goodsList.addAll(goodsList);

        //没有数据的时候，不能显示排序窗口
        if (this.goodsList.size() == 0) {
            // No code here sets it visible again.
            mHomeSort.setVisibility(View.GONE);
        }

        mLRecyclerViewAdapter.notifyDataSetChanged();
        //是否刷新
        if (refresh) {
            refresh = false;
            // Wipes any end state left from before the refresh.
            noMoreData = false;
        }

        mRecyclerView.refreshComplete();

    }

    @Override
    public void showBanner(List<HomeBanner.DbapiAdBodyEntity> urlList) {
        // Appends to the banners already held instead of replacing them.
        this.urlList.addAll(urlList);
    }

    @Override
    public void setError() {
        // Only stops the refresh indicator, leaving the refresh flag and the loading screen as
        // they were.
        mRecyclerView.refreshComplete();
    }


    @Override
    protected void getDataFromServer() {
        mLoadService.showCallback(LoadingCallback.class);
        homePresenter.getBanner(BANNER_JEWELRY);
        // Passes FRAG_JEWELRY directly; it matches getFragType, so changing one means changing the
        // other and refreshData.
        goodsListPresenter.getGoodsList(FRAG_JEWELRY, String.valueOf(page), PAGE_SIZE, brandId, startPrice, endPrice);
    }

    @Override
    protected void refreshData() {
        // Without the loading screen or banner.
        goodsListPresenter.getGoodsList(FRAG_JEWELRY, String.valueOf(page), PAGE_SIZE, brandId, startPrice, endPrice);
    }
}
