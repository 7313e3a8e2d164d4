/*
 * Shows paged keyword search results for goods in a two-column list, with sort tabs (composite,
 * new, price) and a filter dialog for brand and price range. All query settings live in the shared
 * params map. search() clears them and resets the sort State and the dialog, then calls
 * refresh(State). That writes the sort keys and forces the list's pull-to-refresh, whose listener
 * sets page to 1 and calls getData(), which hands params to the presenter. The presenter answers
 * through showResult or showFailure, and the refresh flag tells showResult whether to replace the
 * list or append a page. FilterContext and FilterDialog are given this fragment as their listener,
 * and change() reads the dialog's choices into params.
 */
package com.brivelor.home.module.newsearch;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.util.RecyclerViewStateUtils;
import com.github.jdsjlzx.view.LoadingFooter;
import com.brivelor.baselib.base.BaseFragment;
import com.brivelor.baselib.bean.GoodsMsg;
import com.brivelor.baselib.load.callback.Callback;
import com.brivelor.baselib.load.callback.EmptyCallback;
import com.brivelor.baselib.load.callback.LoadingCallback;
import com.brivelor.baselib.load.core.Load;
import com.brivelor.baselib.load.core.LoadService;
import com.brivelor.baselib.util.CommonUtils;
import com.brivelor.baselib.util.StringUtils;
import com.brivelor.home.R;
import com.brivelor.home.adapter.HomeStarInnerAdapter;
import com.brivelor.home.bean.NewSearchBrand;
import com.brivelor.home.module.newsearch.filter.FilterContext;
import com.brivelor.home.module.newsearch.filter.IChangeViewListener;
import com.brivelor.home.module.newsearch.filter.State;
import com.brivelor.home.presenter.INewSearch;
import com.brivelor.home.presenter.impl.NewSearchPresenter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchResultFragment extends BaseFragment implements INewSearch.ISearchView, IChangeViewListener, IDialogChangeView {

    @BindView(R.id.search_ll_result_header)
    LinearLayout llHeader;
    @BindView(R.id.search_ll_filter_container)
    LinearLayout llFilterContainer;

    @BindView(R.id.search_iv_brand)
    ImageView ivBrand;
    @BindView(R.id.search_tv_num_amount)
    TextView tvNumAmount;

    @BindView(R.id.search_tv_composite)
    TextView tvComposite;
    @BindView(R.id.search_tv_new)
    TextView tvNew;
    @BindView(R.id.search_tv_price)
    TextView tvPrice;
    @BindView(R.id.home_iv_price_img_up)
    ImageView ivPriceUp;
    @BindView(R.id.home_iv_price_img)
    ImageView ivPriceDown;
    @BindView(R.id.search_tv_filter)
    TextView tvFilter;
    @BindView(R.id.search_iv_filter)
    ImageView ivFilter;

    @BindView(R.id.search_rv)
    LRecyclerView mRecyclerView;

    private LoadService loadService;
    /**
     * Query sent to the presenter on every getData(). Its keys are keywords, page, sort_price,
     * sort_time, start_price, end_price and brand_id. Each put overwrites the old value, so sort
     * and filter values carry across pages until search(), refresh(State) or change() replaces
     * them.
     */
    private Map<String, String> params;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private HomeStarInnerAdapter mAdapter;
    private List<GoodsMsg> list;
    private List<NewSearchBrand> brandList;
    /**
     * True from a pull-to-refresh until showResult handles the response; makes that response
     * replace the list and header instead of appending.
     */
    private boolean refresh;
    /**
     * One-based page number; reset to 1 on refresh and incremented before each load-more request.
     */
    private int page = 1;
    private String key;
    /**
     * Set when a load-more page comes back empty; cleared on each refreshed result.
     */
    private boolean noMoreData;
    private NewSearchPresenter presenter;

    private FilterDialog.FilterDialogProxy dialogProxy;
    private FilterContext filterContext;
    private State state;
    /**
     * True until the filter dialog has been given the brand list for the current search; search()
     * sets it again so the next opening loads the new brands.
     */
    private boolean isEditSearch = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frag_search_result, container, false);
        ButterKnife.bind(this, root);
        // Header and filter bar stay hidden until showResult runs.
        llHeader.setVisibility(View.GONE);
        llFilterContainer.setVisibility(View.GONE);
        this.params = new HashMap<>();
        presenter = new NewSearchPresenter(getContext(), this, this);
        // Wraps the list in a load-state host. Tapping reload on a failure or empty screen shows
        // loading and re-requests with the current page and params.
        loadService = Load.getDefault().register(mRecyclerView, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadService.showCallback(LoadingCallback.class);
                getData();
            }
        });
        initRv();
        return root;
    }

    public void setKey(String key) {
        // Stores the keyword only; nothing is fetched here, getData() puts it into params on the
        // next request.
        this.key = key;
    }

    // 搜索
    public void search(String key) {
        // Requires onViewCreated to have run, because state and filterContext are created there.
        this.key = key;
        params.put("keywords", key);
        // sort_price is not cleared here because refresh(state) below derives it from the freshly
        // reset state.
        params.put("sort_time", "");
        params.put("start_price", "");
        params.put("end_price", "");
        params.put("brand_id", "");
        isEditSearch = true;

        state.init();
        if (null != dialogProxy)
            dialogProxy.reset();
        // The filter highlight is cleared along with the dialog reset so the tab matches the empty
        // brand and price params.
        setFilterSelected(false);
        filterContext.setSelectState(filterContext.selComposite, state);

        refresh(state);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        filterContext = new FilterContext();
        filterContext.setChangerViewListener(this);
        // Loading view stays until showResult or showFailure replaces it.
        loadService.showCallback(LoadingCallback.class);
        state = new State();
        // Composite is the initial sort selection.
        filterContext.setSelectState(filterContext.selComposite, state);

    }

    private void initRv() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The list and adapters are created once per fragment instance, and set on each new list
        // view. The click handler below indexes that same list by position.
        if (null == mAdapter) {
            list = new ArrayList<>();
            mAdapter = new HomeStarInnerAdapter(getContext(), list, mRecyclerView);
            mLRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        }
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                GoodsMsg msg = list.get(position);
                // Opens the goods detail screen with the item's class and goods ids; a null item
                // is ignored.
                if (null != msg)
                    ARouter.getInstance().build("/home/goods")
                            .withString("classId",msg.getClass_id())
                            .withString("goodsId", msg.getGoods_id())
                            .navigation();
            }
        });

        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Every new query goes through here, including the one forced by refresh(State).
                // It restarts at page 1 and flags the response to replace the list.
                page = 1;
                refresh = true;
                getData();
            }
        });

        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Once noMoreData is set, reaching the end only shows the end footer and sends no
                // request.
                if (!noMoreData) {
                    RecyclerViewStateUtils.setFooterViewState(getActivity(), mRecyclerView, 10, LoadingFooter.State.Loading, null);
                    page++;
                    getData();
                } else
                    RecyclerViewStateUtils.setFooterViewState(getActivity(), mRecyclerView, 10, LoadingFooter.State.TheEnd, null);
            }
        });
    }

    @Override
    public void showHotSearch(String[] words) {

    }

    @Override
    public void showFailure(Class<? extends Callback> callback) {
        // Swaps the list for the given load-state screen, whose reload listener from onCreateView
        // re-requests.
        loadService.showCallback(callback);
    }

    @Override
    public void showResult(List<GoodsMsg> goodList, List<NewSearchBrand> brandList, String logo, String amount) {
        // The filter bar becomes visible on the first result and is never hidden again here.
        llFilterContainer.setVisibility(View.VISIBLE);
        loadService.showSuccess();
        // The header is only touched on a refreshed result. With a logo it shows the image and the
        // amount formatted into common_goods_num_amount; otherwise it is hidden.
        if (refresh) {
            if (!StringUtils.isSpace(logo)) {
                llHeader.setVisibility(View.VISIBLE);
                Picasso.with(getContext()).load(logo).into(ivBrand);
                tvNumAmount.setText(String.format(getString(R.string.common_goods_num_amount), amount));
            } else {
                llHeader.setVisibility(View.GONE);
            }
        }
        // Kept for the filter dialog, which receives it on its first opening after search().
        this.brandList = brandList;

        if (refresh) {
            list.clear();
            noMoreData = false;
        }

        // On refresh, an empty response shows the empty screen, clears refresh and leaves the
        // just-cleared list empty. On load-more it sets noMoreData and keeps the existing items.
        // Example: page 3 returns [], so noMoreData becomes true and later load-more calls only
        // show the end footer.
        if (null == goodList || goodList.size() == 0)
            if (refresh) {
                showFailure(EmptyCallback.class);
                refresh = !refresh;
                return;
            } else
                noMoreData = true;

        if (null != goodList)
            list.addAll(goodList);
        mLRecyclerViewAdapter.notifyDataSetChanged();
        if (refresh) {
            // Clearing the flag makes the following load-more pages append.
            refresh = !refresh;
        }
        mRecyclerView.refreshComplete();
    }

    @Override
    public void setCompositeView(State state) {
        tvComposite.setSelected(state.isCompositeSelected());
    }

    @Override
    public void setNewView(State state) {
        tvNew.setSelected(state.isNewSelected());
    }

    @Override
    public void setPriceView(State state) {
        // When price is selected exactly one arrow is highlighted, up for ascending and down for
        // descending; otherwise the tab and both arrows are cleared.
        if (state.isPriceSelected()) {
            tvPrice.setSelected(true);
            ivPriceUp.setSelected(state.isPriceUpSelected());
            ivPriceDown.setSelected(!state.isPriceUpSelected());
        } else {
            tvPrice.setSelected(false);
            ivPriceUp.setSelected(false);
            ivPriceDown.setSelected(false);
        }
    }

    @Override
    public void setFilterView(State state) {

    }

    @Override
    public void refresh(State state) {
        this.state = state;
        // Maps the sort state onto params. Price ascending gives price_asc, descending price_desc,
        // and unselected empty. The new tab gives time_desc or empty, and both sort keys can be
        // set at once.
        if (state.isPriceSelected()) {
            if (state.isPriceUpSelected())
                params.put("sort_price", "price_asc");
            else
                params.put("sort_price", "price_desc");
        } else
            params.put("sort_price", "");
        if (state.isNewSelected())
            params.put("sort_time", "time_desc");
        else
            params.put("sort_time", "");
        // Any refresh in progress is finished first, then a new one is forced, which resets page
        // to 1 through the refresh listener.
        mRecyclerView.refreshComplete();
        mRecyclerView.forceToRefresh();
    }

    private void getData() {
        // Page and keywords are written on every request so that load-more and reload use the
        // current values.
        params.put("page", String.valueOf(page));
        params.put("keywords", key);
        presenter.searchByKey(params);
    }

    @OnClick({
            R.id.search_tv_composite,
            R.id.search_tv_new,
            R.id.search_ll_price,
            R.id.search_ll_filter,
    })
    public void onViewClick(View view) {
        // Returns at once when CommonUtils.isNotFastClick() reports false.
        if (!CommonUtils.isNotFastClick())
            return;
        switch (view.getId()) {
            case R.id.search_tv_composite:
                filterContext.onCompositeClick();
                break;
            case R.id.search_tv_new:
                filterContext.onNewClick();
                break;
            case R.id.search_ll_price:
                filterContext.onPriceClick();
                break;
            case R.id.search_ll_filter:
                // The dialog is built on first use only. It receives the brand list only on its
                // first opening after each search(), so reopening keeps the dialog's own
                // selection.
                initFilterDialog();
                dialogProxy.show();
                if (isEditSearch) {
                    dialogProxy.setBrandData(brandList);
                    isEditSearch = !isEditSearch;
                }
                break;
        }
    }

    private void initFilterDialog() {
        // Built once and reused; the proxy is what search() resets and change() reads.
        if (null == dialogProxy) {
            FilterDialog dialog = new FilterDialog(getActivity(), this);
            dialogProxy = new FilterDialog.FilterDialogProxy(dialog);

            Window window = dialog.getWindow();
            assert window != null;
            window.setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setCancelable(true);
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    FilterDialog.FilterContent content = dialogProxy.getFilterContent();
                    // On cancel, the filter highlight is cleared when no brand is chosen and
                    // either price bound is blank.
                    if (StringUtils.isSpace(content.getBrandCode()) && StringUtils.isSpace(content.getPriceLow()) ||
                            StringUtils.isSpace(content.getBrandCode()) && StringUtils.isSpace(content.getPriceHigh())){
                        setFilterSelected(false);
                    }

                }
            });
        }
    }

    private void setFilterSelected(boolean select) {
        // Text and icon of the filter tab are highlighted together.
        tvFilter.setSelected(select);
        ivFilter.setSelected(select);
    }

    @Override
    public void change(boolean close) {
        // The flag sets the highlight, which is cleared anyway when brand and both prices are all
        // blank. The three values then overwrite the filter params, and refresh(state) reloads
        // from page 1 with the current sort.
        setFilterSelected(close);
        FilterDialog.FilterContent filterContent = dialogProxy.getFilterContent();
        String brandCode = filterContent.getBrandCode();
        String priceLow = filterContent.getPriceLow();
        String priceHigh = filterContent.getPriceHigh();
        if (StringUtils.isSpace(brandCode) && StringUtils.isSpace(priceLow) && StringUtils.isSpace(priceHigh))
            setFilterSelected(false);
        params.put("start_price", priceLow);
        params.put("end_price", priceHigh);
        params.put("brand_id", brandCode);
        refresh(state);
    }
}
