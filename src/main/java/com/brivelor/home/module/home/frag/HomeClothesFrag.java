/*
 * Shows the clothing tab of the home screen on top of HomeBaseFrag: a banner, price and brand
 * filters, and a paged goods list. getDataFromServer shows the loading screen and requests the
 * banner plus one page, using the base class's page and filter fields; refreshData requests the
 * page alone. The IHomeView callbacks fill the lists owned here, and the base reads them back
 * through the get overrides.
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

public class HomeClothesFrag extends HomeBaseFrag implements IFragStarStyle.IHomeView {


    /**
     * Created empty so getUrlList never returns null; showBanner only appends to it.
     */
    private List<HomeBanner.DbapiAdBodyEntity> urlList = new ArrayList<>();
    /**
     * Holds every page received so far and is cleared only when refresh is set.
     */
    private List<GoodsInfo>                    goodsList = new ArrayList<>();
    /**
     * Null until onViewCreated fills it.
     */
    private List<String>                       priceList;
    private List<SortBrand>                    brandList;//品牌列表
    /**
     * Set true by setBrandList even when the list it receives is empty.
     */
    private boolean                            brandHaveLoad;


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        priceList = new ArrayList<>();
        priceList.add(getString(R.string.common_all));
        priceList.add("<300");
        priceList.add("300-600");
        priceList.add("600-900");
        priceList.add("900-2000");
        priceList.add("2000-4000");
        priceList.add(">4000");
    }

    @Override
    protected String getFragType() {
        return FRAG_CLOTHES;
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
     * Left empty, so requests to open or close an activity do nothing in this tab.
     */
    @Override
    public void launcherAct(Intent intent) {

    }

    @Override
    public void finishAct() {

    }

    @Override
    public void showGoodsList(List<GoodsInfo> goodsList) {

        // Say PAGE_SIZE is "10". A refresh clears the list first, so an empty first page never
        // sets TheEnd and only hides mHomeSort. With 20 goods held, an empty next page sets TheEnd
        // and noMoreData. PAGE_SIZE must parse as an int.
        mLoadService.showSuccess();
        dataHaveLoad = true;
        //首次数据时需要清空数据
        if (refresh) {
            this.goodsList.clear();
            mRecyclerView.scrollToPosition(2);
        }
        //当没有数据加载时显示footer
        if (goodsList.size() == 0 && this.goodsList.size() > 0) {
            // Only an empty page that follows earlier results marks the end.
            RecyclerViewStateUtils.setFooterViewState(getActivity(), mRecyclerView, Integer.parseInt(PAGE_SIZE), LoadingFooter.State.TheEnd, null);
            noMoreData = true;
        }

        this.goodsList.addAll(goodsList);

        //没有数据的时候，不能显示排序窗口
        if (this.goodsList.size() == 0) {
            // Nothing in this class shows it again.
            mHomeSort.setVisibility(View.GONE);
        }

        mLRecyclerViewAdapter.notifyDataSetChanged();
        //是否刷新
        if (refresh) {
            // Clears any end state left over from before this refresh.
            noMoreData = false;
            refresh = false;
        }

        mRecyclerView.refreshComplete();
    }

    @Override
    public void showBanner(List<HomeBanner.DbapiAdBodyEntity> urlList) {
        // Appends without clearing, so each call adds to the banners already held.
        this.urlList.addAll(urlList);
    }

    @Override
    public void setError() {
        // Only stops the refresh indicator; the refresh flag and the loading screen stay as they
        // were.
        mRecyclerView.refreshComplete();
    }

    @Override
    protected void getDataFromServer() {
        mLoadService.showCallback(LoadingCallback.class);
        homePresenter.getBanner(BANNER_CLOTHES);
        // refreshData sends the same request without the loading screen or banner.
        goodsListPresenter.getGoodsList(getFragType(), String.valueOf(page), PAGE_SIZE, brandId, startPrice, endPrice);
    }

    @Override
    protected void refreshData() {
        goodsListPresenter.getGoodsList(getFragType(), String.valueOf(page), PAGE_SIZE, brandId, startPrice, endPrice);
    }
}
