/*
 * Goods tab for the children's category. It fills the base fragment's hooks with its own banner,
 * goods, price and brand lists, and it is also the view that receives the presenters' callbacks.
 * getDataFromServer asks for banners and the current goods page, while refreshData asks only for
 * goods; both use the base's page and filter fields. showGoodsList replaces or appends goods
 * depending on the base's refresh flag. setBrandList stores the brands and opens the brand popup
 * the base was waiting for.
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

public class HomeChildFrag extends HomeBaseFrag implements IFragStarStyle.IHomeView {
    private List<HomeBanner.DbapiAdBodyEntity> urlList = new ArrayList<>();
    private List<GoodsInfo> goodsList = new ArrayList<>();
    /**
     * Price labels built in onViewCreated; the base parses each chosen label into price bounds.
     */
    private List<String> priceList;
    private List<SortBrand> brandList;
    /**
     * Set once brands arrive, so later brand taps reuse them instead of requesting them again.
     */
    private boolean brandHaveLoad;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Built after super, so the entries exist before any price tap.
        priceList = new ArrayList<>();
        priceList.add(getString(R.string.common_all));
        priceList.add("<100");
        priceList.add("100-200");
        priceList.add("200-400");
        priceList.add("400-600");
        priceList.add("600-800");
        priceList.add(">800");
    }

    @Override
    protected String getFragType() {
        return FRAG_CHILD;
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
        // Opens the brand popup as soon as the requested brands arrive.
        initPopWindow(true, brandList,null);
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
        // A refresh drops the old goods and scrolls to position 2 before the new page is added.
        if (refresh) {
            this.goodsList.clear();
            mRecyclerView.scrollToPosition(2);
        }
        // An empty page after earlier goods ends paging: the footer shows the end and load-more
        // stops. For example, page 3 returning 0 items while 20 are shown.
        if(goodsList.size()==0&&this.goodsList.size()>0){
            RecyclerViewStateUtils.setFooterViewState(getActivity(), mRecyclerView, Integer.parseInt(PAGE_SIZE),
                    LoadingFooter.State.TheEnd, null);
            noMoreData=true;
        }
        this.goodsList.addAll(goodsList);
        // With no goods at all, the pinned sort bar is hidden.
        if (this.goodsList.size() == 0)
            mHomeSort.setVisibility(View.GONE);
        mLRecyclerViewAdapter.notifyDataSetChanged();
        // Clearing refresh here makes later load-more pages append, and resetting noMoreData lets
        // paging continue after a refresh.
        if (refresh) {
            noMoreData=false;
            refresh = false;
        }
        mRecyclerView.refreshComplete();
    }

    @Override
    public void showBanner(List<HomeBanner.DbapiAdBodyEntity> list) {
        // Banners are appended on each call.
        urlList.addAll(list);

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
        // Shows the loading page, then requests the banners and the current page with the current
        // filters.
        mLoadService.showCallback(LoadingCallback.class);
        homePresenter.getBanner(BANNER_CHILD);
        goodsListPresenter.getGoodsList(FRAG_CHILD, String.valueOf(page), PAGE_SIZE
                , brandId, startPrice, endPrice);
    }

    @Override
    protected void refreshData() {
        goodsListPresenter.getGoodsList(FRAG_CHILD, String.valueOf(page), PAGE_SIZE, brandId, startPrice, endPrice);
    }

}
