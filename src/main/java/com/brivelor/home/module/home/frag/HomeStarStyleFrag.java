/*
 * Shows a goods list under a banner header, driven by a HomeStarPresenter that reports back
 * through the IStarView methods. onCreateView creates the presenter and registers the inflated
 * view with a load service. onViewCreated then builds the list, adds the banner header and asks
 * the presenter for goods and for the "ad_home" banner. Results come back through showRvData,
 * showBanner and setLoadService, which switch the load state and fill the adapter or the carousel.
 * The banner field is set only by getBanner, so the header must be built before any banner result
 * arrives.
 */
package com.brivelor.home.module.home.frag;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.brivelor.baselib.base.BaseFragment;
import com.brivelor.baselib.bean.GoodsInfo;
import com.brivelor.baselib.bean.SortBrand;
import com.brivelor.baselib.load.callback.Callback;
import com.brivelor.baselib.load.callback.LoadingCallback;
import com.brivelor.baselib.load.core.Load;
import com.brivelor.baselib.load.core.LoadService;
import com.brivelor.baselib.util.CommonUtils;
import com.brivelor.baselib.util.LogUtils;
import com.brivelor.baselib.util.StringUtils;
import com.brivelor.home.R;
import com.brivelor.home.R2;
import com.brivelor.home.adapter.HomeStarAdapter;
import com.brivelor.home.bean.HomeBanner;
import com.brivelor.home.bean.HomeGoods;
import com.brivelor.home.presenter.IFragStarStyle;
import com.brivelor.home.presenter.impl.HomeStarPresenter;
import com.squareup.picasso.Picasso;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class HomeStarStyleFrag extends BaseFragment implements IFragStarStyle.IStarView {

    /**
     * 品牌商品适配器
     */
    private HomeStarAdapter adapter;

    /**
     * Carousel taken from the header view; stays null until getBanner inflates that header.
     */
    private Banner banner;

    @BindView(R2.id.rv_home_star_style)
    LRecyclerView mRecyclerView;

    /**
     * 状态缺省
     */
    private LoadService mLoadService;

    /**
     * List handed to the adapter when it is built; later results reach the adapter through setData
     * in showRvData.
     */
    private List<HomeGoods> goodsList = new ArrayList<>();

    /**
     * Created in onCreateView, so it exists before onViewCreated and the reload listener use it.
     */
    private IFragStarStyle.IHomeStarPresenter presenter;

    /**
     * Stores isClassify in the arguments under the key entry_tag, so the value is kept when the
     * system recreates the fragment.
     */
    public static Fragment newInstance(boolean isClassify) {
        HomeStarStyleFrag fragment = new HomeStarStyleFrag();
        Bundle bundle = new Bundle();
        bundle.putBoolean("entry_tag", isClassify);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, because the view handed back to the host is the load
        // service's layout.
        View view = inflater.inflate(R.layout.home_frag_star_style, container, false);
        // Binds mRecyclerView from the inflated view; onViewCreated relies on it already being
        // set.
        ButterKnife.bind(this, view);
        presenter = new HomeStarPresenter(getContext(), this, getFragmentLifecycleProvider());
        // The reload listener shows the loading state and requests goods again; it does not
        // request the banner again.
        mLoadService = Load.getDefault().register(view, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                mLoadService.showCallback(LoadingCallback.class);
                presenter.getHomeGoods();
            }
        });
        // Returns the layout the load service produced after registering view, so that layout is
        // what onViewCreated receives.
        return mLoadService.getLoadLayout();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pull-to-refresh is off; the list is filled only by the first request or a reload.
        mRecyclerView.setPullRefreshEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new HomeStarAdapter(getContext(), goodsList);
        // The wrapper lets a header sit above the goods items.
        LRecyclerViewAdapter recyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(recyclerViewAdapter);
        // getBanner also assigns the banner field, so this has to come before the banner request
        // at the end of the method.
        recyclerViewAdapter.addHeaderView(getBanner());

        // Loading stays shown until showRvData or setLoadService replaces it.
        mLoadService.showCallback(LoadingCallback.class);
        presenter.getHomeGoods();
        presenter.getBanner("ad_home");
    }

    @Override
    public void launcherAct(Intent intent) {

    }

    @Override
    public void finishAct() {

    }

    /**
     * Inflates the header with no parent and keeps a reference to its carousel for showBanner.
     */
    private View getBanner() {
        View topView = View.inflate(getContext(), R.layout.layout_home_star_bannar, null);
        banner = topView.findViewById(R.id.home_banner);
        return topView;
    }

    @Override
    public void showBanner(final List<HomeBanner.DbapiAdBodyEntity> list) {
        LogUtils.e(this, list.toString());
        // URLs are collected in the same order as list, so a carousel position maps straight back
        // to its entity in the click handler.
        final ArrayList<String> urlList = new ArrayList<>();
        for (HomeBanner.DbapiAdBodyEntity entity : list) {
            urlList.add(entity.getDbapi_ad_slide_image());
        }
        banner.setImageLoader(new PicassoImageLoader());
        // 5000 ms between slides.
        banner.setDelayTime(5000);
        banner.setBannerStyle(1);
        banner.setImages(urlList);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                String articleId = list.get(position).getArticle_id();
                String adUrl = list.get(position).getDbapi_ad_slide_image();
                String articleTitle = list.get(position).getArticle_title();
                // The click is dropped when CommonUtils rejects it as too fast, or when
                // StringUtils.isSpace reports the article id, image URL or title; the share route
                // opens only when all three pass.
                if (!CommonUtils.isNotFastClick() || StringUtils.isSpace(articleId) || StringUtils.isSpace(adUrl) || StringUtils.isSpace(articleTitle))
                    return;
                // Sends the three values as string extras to the /home/bannershare route.
                ARouter.getInstance()
                        .build("/home/bannershare")
                        .withString("banner_article_id", articleId)
                        .withString("banner_ad_url", adUrl)
                        .withString("banner_title", articleTitle)
                        .navigation();
            }
        });
        // Started last, once loader, images and click listener are set.
        banner.start();
    }

    /**
     * Loads carousel images through Picasso.
     */
    public static class PicassoImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // String.valueOf lets any path object the carousel holds become a URL; RGB_565 uses
            // half the memory per pixel of ARGB_8888, one placeholder covers both loading and
            // failure, and fit scales to the view's bounds.
            Picasso.with(context)
                    .load(String.valueOf(path))
                    .config(Bitmap.Config.RGB_565)
                    .placeholder(R.mipmap.common_ic_placeholder_rect)
                    .error(R.mipmap.common_ic_placeholder_rect)
                    .fit()
                    .into(imageView);
        }
    }

    @Override
    public void setError() {

    }

    @Override
    public void setBrandList(List<SortBrand> brandList) {

    }

    @Override
    public void setLoadService(Class clazz) {
        // Lets the presenter choose which load-state callback class is shown.
        mLoadService.showCallback(clazz);
    }

    @Override
    public void showRvData(List<HomeGoods> goodsList) {
        // The parameter shadows the goodsList field, so the incoming list is what reaches the
        // adapter, after showSuccess replaces the loading state.
        mLoadService.showSuccess();
        adapter.setData(goodsList);
    }

    @Override
    public void showGoodsList(List<GoodsInfo> goodsList) {
    }
}
