/*
 * Base for the home category tabs. It shows a goods grid under full-width header rows in a list
 * with pull-to-refresh and load-more, plus a sort bar offering composite, price and brand sorting
 * that filters the query. Subclasses supply the lists, the category code and the fetch calls.
 * Refresh, load-more and each sort choice here only set page, refresh and the
 * brandId/startPrice/endPrice filters, then call refreshData; the subclass view callbacks read
 * those fields back. Brand and price choices go through a popup that updates the adapter's
 * SortState, the pinned sort bar and the filters.
 */
package com.brivelor.home.module.home.frag;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.util.RecyclerViewStateUtils;
import com.github.jdsjlzx.view.LoadingFooter;
import com.brivelor.baselib.base.BaseFragment;
import com.brivelor.baselib.base.CommonBrandAdapter;
import com.brivelor.baselib.bean.GoodsInfo;
import com.brivelor.baselib.bean.SortBrand;
import com.brivelor.baselib.bean.SortState;
import com.brivelor.baselib.load.callback.Callback;
import com.brivelor.baselib.load.core.Load;
import com.brivelor.baselib.load.core.LoadService;
import com.brivelor.baselib.view.SpaceItemDecoration;
import com.brivelor.home.R;
import com.brivelor.home.adapter.HomeGoodsAdapter;
import com.brivelor.home.adapter.HomePriceAdapter;
import com.brivelor.home.bean.HomeBanner;
import com.brivelor.home.module.goods.GoodsActivity;
import com.brivelor.home.presenter.IFragStarStyle;
import com.brivelor.home.presenter.impl.GoodsListPresenter;
import com.brivelor.home.presenter.impl.HomeStarPresenter;

import java.util.ArrayList;
import java.util.List;

//所有模块的fragment的基类
public abstract class HomeBaseFrag extends BaseFragment {
    /**
     * Page size sent to the presenter as a string; load-more also parses it to an int for the
     * footer state.
     */
    public static final String PAGE_SIZE = "10";
    /**
     * Category codes; a subclass returns one from getFragType, which is sent with the brand
     * request, and passes it to the goods request.
     */
    public static final String FRAG_BAG = "1";
    public static final String FRAG_SHOE = "2";
    public static final String FRAG_CLOTHES = "3";
    public static final String FRAG_CHILD = "4";
    public static final String FRAG_DISCOUNT = "5";
    public static final String FRAG_VINTAGE = "6";
    public static final String FRAG_JEWELRY = "7";
    public static final String FRAG_WATCH = "9";
    public static final String FRAG_PARTS = "11";
    /**
     * Banner keys, one per category, passed by a subclass to the banner request.
     */
    public static final String BANNER_BAG = "ad_cat_baodai";
    public static final String BANNER_SHOE = "ad_cat_xielv";
    public static final String BANNER_CLOTHES = "ad_cat_fushi";
    public static final String BANNER_CHILD = "ad_cat_ertong";
    public static final String BANNER_DISCOUNT = "ad_cat_zhekou";
    public static final String BANNER_VINTAGE = "ad_cat_vintage";
    public static final String BANNER_JEWELRY = "ad_cat_gaojizhubao";
    public static final String BANNER_WATCH = "ad_cat_wanbiao";
    public static final String BANNER_PARTS = "ad_cat_peijian";
    /**
     * Page number of the goods query, starting at 1; refresh and every sort choice reset it to 1,
     * and load-more increments it.
     */
    protected int page = 1;
    /**
     * Set by the subclass when a page comes back empty after earlier goods; load-more does nothing
     * while it is true.
     */
    protected boolean noMoreData;
    protected GoodsListPresenter goodsListPresenter;
    @BindView(R.id.home_rv_others)
    LRecyclerView mRecyclerView;
    /**
     * mHomeSort is the pinned sort bar that the scroll listener shows or hides; the views below it
     * are its labels, arrows and tap areas.
     */
    @BindView(R.id.home_sort)
    View mHomeSort;
    @BindView(R.id.home_tv_composite)
    TextView mComposite;
    @BindView(R.id.home_tv_price)
    TextView mPrice;
    @BindView(R.id.home_tv_brand)
    TextView mBrand;
    @BindView(R.id.home_iv_brand_img)
    ImageView mBrandImg;
    @BindView(R.id.home_iv_price_img)
    ImageView mPriceImg;
    @BindView(R.id.home_ll_price)
    LinearLayout mPriceLl;
    @BindView(R.id.home_ll_brand)
    LinearLayout mBrandLl;
    protected int totalPage;
    protected GridLayoutManager layoutManager;
    protected HomeGoodsAdapter mAdapter;
    protected IFragStarStyle.IHomeStarPresenter homePresenter;
    /**
     * Query filters sent with every goods request; the composite sort sets all three to empty, and
     * the brand and price popups set them from the chosen entry.
     */
    protected String brandId = "0";
    protected String startPrice = "0";
    protected String endPrice = "0";
    protected LRecyclerViewAdapter mLRecyclerViewAdapter;
    protected LoadService mLoadService;
    /**
     * Becomes true when the subclass receives its first goods page; after that loadData no longer
     * fetches and setLoadService no longer replaces the list with a callback page.
     */
    protected boolean dataHaveLoad;
    /**
     * Popup anchor used when the pinned bar is hidden: the sort header view inside the list that
     * was tapped.
     */
    private View sortView;
    private SortState state;
    private PopupWindow popupWindow;
    private CommonBrandAdapter homeBrandAdapter;
    private HomePriceAdapter homePriceAdapter;
    /**
     * Which popup was last opened, 1 for price and 2 for brand; tapping the same one again while
     * it is open closes it.
     */
    private int popType;
    /**
     * Set in onViewCreated, so loadData does nothing before the views and presenters exist.
     */
    private boolean prepare;
    /**
     * Tells the subclass that the next page replaces the list instead of being appended to it.
     */
    protected boolean refresh;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate, bind, then wrap the view in the load-state layout; the wrapper is what is
        // returned, and its reload action refetches through getDataFromServer.
        View view = inflater.inflate(R.layout.home_frag_others, container, false);
        ButterKnife.bind(this, view);
        mLoadService = Load.getDefault().register(view, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                getDataFromServer();
            }
        });
        return mLoadService.getLoadLayout();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        prepare = true;
        // Both presenters report to the view the subclass returns, and both are rebuilt each time
        // the view is created.
        homePresenter = new HomeStarPresenter(getContext(), getIHomeStarView(), getFragmentLifecycleProvider());
        goodsListPresenter = new GoodsListPresenter(getContext(), getIHomeStarView(), getFragmentLifecycleProvider());
        layoutManager = new GridLayoutManager(getContext(), 2);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1 and sets refresh so the subclass clears the
                // old goods.
                page = 1;
                refresh = true;
                refreshData();
            }
        });
        // The adapters are built once per fragment instance; later calls skip this block. Each
        // new list view gets them.
        if (null == mAdapter) {
            mAdapter = new HomeGoodsAdapter(getContext(), getGoodsList(), getUrlList());
            mLRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        }
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // footer view type of the load-more adapter
                if (mLRecyclerViewAdapter.getItemViewType(position) == 10001)
                    return 2;
                else {
                    // Positions 0 to 2 span both columns and the items after them take one column
                    // each, so positions 3 and 4 share a row.
                    return position == 0 || position == 1 || position == 2 ? 2 : 1;
                }
            }
        });
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions below 2 are not goods; a position maps to goods index position-2, so
                // position 2 opens goods 0.
                if (position >=2 ) {
                    startActivity(GoodsActivity.createIntent(getContext(),
                            getGoodsList().get(position-2).getClass_id(), getGoodsList().get(position - 2).getGoods_id()));
                }
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Each load-more asks for the next page; refresh stays false, so the results are
                // appended.
                if (!noMoreData) {
                    RecyclerViewStateUtils.setFooterViewState(getActivity(), mRecyclerView, Integer.parseInt(PAGE_SIZE),
                            LoadingFooter.State.Loading, null);
                    page++;
                    refreshData();
                }
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // If the first attached child is a FrameLayout the pinned bar is hidden; if it is
                // a RelativeLayout the bar is shown and synced with the adapter's sort state so it
                // matches the header inside the list.
                if (mRecyclerView.getChildAt(0) instanceof FrameLayout) {
                    if (mHomeSort.getVisibility() == View.VISIBLE)
                        mHomeSort.setVisibility(View.GONE);
                } else if (mRecyclerView.getChildAt(0) instanceof RelativeLayout) {
                    if (mHomeSort.getVisibility() == View.GONE) {
                        mHomeSort.setVisibility(View.VISIBLE);
                        setSortBrand();
                    }
                }
            }
        });
        mAdapter.setOnSortClickListener(new HomeGoodsAdapter.OnSortClickListener() {
            @Override
            public void onSortClickListener(int which, SortState state, View v) {
                // Keep the tapped header view as the popup anchor for when the pinned bar is
                // hidden.
                HomeBaseFrag.this.state = state;
                sortView = v;
                switch (which) {
                    case HomeGoodsAdapter.SORT_COMPOSITE:
                        onCompositeClick();
                        break;
                    case HomeGoodsAdapter.SORT_PRICE:
                        onPriceClick();
                        break;
                    case HomeGoodsAdapter.SORT_BRAND:
                        onBrandClick();
                        break;
                }
            }
        });
        // Taps on the pinned bar go to the same handlers as taps on the header inside the list.
        mPriceLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPriceClick();
            }
        });
        mBrandLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBrandClick();
            }
        });
        mComposite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCompositeClick();
            }
        });
        // A tab shown before its view existed (a tap on a far title) loads now.
        loadData(getUserVisibleHint());
    }

    /**
     * Copies the adapter's SortState onto the pinned bar: the selected flag on each label and
     * arrow, and the chosen brand or price text, or the default label when nothing is chosen.
     */
    private void setSortBrand() {
        SortState state = mAdapter.getState();
        mComposite.setSelected(state.isCompositeSelect());
        mBrand.setSelected(state.isBrandSelect());
        mBrandImg.setSelected(state.isBrandSelect());
        mPrice.setSelected(state.isPriceSelect());
        mPriceImg.setSelected(state.isPriceSelect());
        if (state.isBrandSelect()) {
            mBrand.setText(state.getBrand());
        } else {
            mBrand.setText(getString(R.string.common_brand));
        }
        if (state.isPriceSelect()) {
            mPrice.setText(state.getPrice());
        }else {
            mPrice.setText(getString(R.string.common_price));
        }
    }

    /**
     * Toggles the brand popup. If the subclass has brands loaded they are shown at once; otherwise
     * they are requested by category and the subclass opens the popup when they arrive. popType is
     * set in both cases.
     */
    private void onBrandClick() {
        if (popupWindow != null && popType == 2) {
            popupWindow.dismiss();
            popupWindow = null;
        } else {
            if( brandHaveLoad()&&getBrandList()!=null){
                initPopWindow(true, getBrandList(),null);
            }else {
                goodsListPresenter.getGoodsBrand(getFragType());
            }
            popType = 2;
        }
    }


    /**
     * Toggles the price popup, built from the subclass's price labels.
     */
    private void onPriceClick() {
        if (popupWindow != null && popType == 1) {
            popupWindow.dismiss();
            popupWindow = null;
        } else {
            initPopWindow(false, null, getPriceList());
            popType = 1;
        }

    }

    /**
     * The composite sort clears every filter, marks only composite as selected in the adapter (-1
     * means no price or brand position) and reloads from page 1.
     */
    private void onCompositeClick() {
        refresh = true;
        page = 1;
        brandId = "";
        startPrice = "";
        endPrice = "";
        mAdapter.setSortState(true, false, -1, "", false, -1, "");
        setSortBrand();
        refreshData();
    }

    @Override
    protected void loadData(boolean fragmentVisible) {
        if (fragmentVisible&&prepare) {
            if (!dataHaveLoad) {
                getDataFromServer();

            }
        }
    }
    /**
     * The view's load state, as the goods list presenter reports a failure: the error page shows
     * only while no page has arrived; a later failure keeps the list.
     */
    public void setLoadService(Class callBack) {
        if (!dataHaveLoad) {
            mLoadService.showCallback(callBack);
        }
    }

    protected abstract void getDataFromServer();
    protected abstract void refreshData();
    protected abstract List<GoodsInfo> getGoodsList();
    protected abstract List<HomeBanner.DbapiAdBodyEntity> getUrlList();
    protected abstract IFragStarStyle.IHomeView  getIHomeStarView();
    protected abstract String getFragType();
    protected abstract List<String> getPriceList();
    protected abstract List<SortBrand> getBrandList();
    protected abstract boolean brandHaveLoad();
    /**
     * Builds the sort popup for brands (4-column grid) or prices (list) in a new window; an open
     * one (the other list) is closed first.
     */
    public void initPopWindow(final boolean isBrand, final List<SortBrand> brandList, final List<String> priceList) {
        // The popup layout holds a transparent area that dismisses it and the list of choices.
        View view = View.inflate(getContext(), R.layout.common_layout_sort_popup, null);
        View vCancel = view.findViewById(R.id.transparent_view);
        RecyclerView sortRv = view.findViewById(R.id.sort_rv);
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT
                , WindowManager.LayoutParams.WRAP_CONTENT);
        if (isBrand) {
            // Brand names are copied out for the adapter, which shows strings; the index it
            // reports maps back into brandList to get the id.
            sortRv.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
            sortRv.addItemDecoration(new SpaceItemDecoration(5, 5, 5, 5));
            List<String> list = new ArrayList<>();
            for (SortBrand entity : brandList
                    ) {
                list.add(entity.getBrand_name());
            }
            // Each adapter is made once and reused; every opening resets its highlighted row from
            // the saved sort state.
            if (null == homeBrandAdapter) {
                homeBrandAdapter = new CommonBrandAdapter(getContext(), list, -1);
            }
            homeBrandAdapter.setIndex(mAdapter.getState().getBrandPosition());
            sortRv.setAdapter(homeBrandAdapter);
            homeBrandAdapter.notifyDataSetChanged();
            homeBrandAdapter.setmOnItemClickListener(new CommonBrandAdapter.onItemClickListener() {
                @Override
                public void onItemClickListener(int index) {

                    // A brand choice keeps any price selection, turns composite off and records
                    // the brand's index and name.
                    mAdapter.setSortState(false, mAdapter.getState().isPriceSelect(), mAdapter.getState().getPricePosition(), mAdapter.getState().getPrice(), true, index, brandList.get(index).getBrand_name());
                    if (popupWindow != null)
                        popupWindow.dismiss();

                    refresh = true;
                    page = 1;
                    // The same index gives both the label and the brand id sent with the query.
                    brandId = brandList.get(index).getBrand_id();
                    setSortBrand();
                        refreshData();
                }
            });
        } else {
            sortRv.setLayoutManager(new LinearLayoutManager(getContext()));
            if (null == homePriceAdapter) {
                homePriceAdapter = new HomePriceAdapter(getContext(), priceList, -1);
            }
            homePriceAdapter.setIndex(mAdapter.getState().getPricePosition());
            sortRv.setAdapter(homePriceAdapter);
            homePriceAdapter.notifyDataSetChanged();
            homePriceAdapter.setmOnItemClickListener(new HomePriceAdapter.onItemClickListener() {
                @Override
                public void onItemClickListener(int index) {

                    // A price choice keeps any brand selection and records the chosen index and
                    // label.
                    mAdapter.setSortState(false, true, index, priceList.get(index), mAdapter.getState().isBrandSelect(), mAdapter.getState().getBrandPosition(), mAdapter.getState().getBrand());
                    if (popupWindow != null)
                        popupWindow.dismiss();
                    refresh = true;
                    page = 1;
                    String price = priceList.get(index);
                    // Labels are parsed into bounds. "<100" gives 0 to 100, "100-200" gives 100 to
                    // 200, ">800" gives 800 with no upper bound, and any other label clears both.
                    if (price.contains("<")) {
                        startPrice = "0";
                        endPrice = price.replace("<", "");
                    } else if (price.contains("-")) {
                        String[] strings = price.split("-");
                        startPrice = strings[0];
                        endPrice = strings[1];
                    } else if (price.contains(">")) {

                        endPrice = "";
                        startPrice = price.replace(">", "");
                    } else {
                        startPrice = "";
                        endPrice = "";
                    }
                    setSortBrand();
                    refreshData();
                }
            });
        }
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true);
        // Clearing the field on dismiss lets the next brand or price tap open a popup instead of
        // closing one.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (popupWindow != null)
                    popupWindow = null;
            }
        });
        vCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        // The popup drops below the pinned bar when it is shown, otherwise below the header tapped
        // inside the list.
        if (mHomeSort.getVisibility() == View.VISIBLE) {
            popupWindow.showAsDropDown(mHomeSort, 0, 0);
        } else {
            popupWindow.showAsDropDown(sortView, 0, 0);
        }
        popupWindow.update();
    }
}
