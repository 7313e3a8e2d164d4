/*
 * Shows a paged two-column grid of goods for one class id, with a composite or price sort and, for
 * search entries, a brand filter chosen from a popup. The refresh, load-more, reload, sort and
 * brand actions only adjust shared fields (page, refresh, noMoreData, sortType, brandId) and then
 * call getDataFromServer. That method copies those fields into the request map, cancels any
 * request still running and picks one of two endpoints. Its success callback fills the single list
 * instance that the grid adapter reads, so results arrive by clearing or appending and then
 * notifying the adapter.
 */
package com.brivelor.home.module.classify;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.util.RecyclerViewStateUtils;
import com.github.jdsjlzx.view.LoadingFooter;
import com.brivelor.baselib.base.BaseActivity;
import com.brivelor.baselib.base.CommonBrandAdapter;
import com.brivelor.baselib.bean.GoodsMsg;
import com.brivelor.baselib.bean.SortBrand;
import com.brivelor.baselib.http.HttpCallback;
import com.brivelor.baselib.http.HttpSubscriber;
import com.brivelor.baselib.http.Response;
import com.brivelor.baselib.load.callback.Callback;
import com.brivelor.baselib.load.callback.EmptyCallback;
import com.brivelor.baselib.load.callback.ErrorCallback;
import com.brivelor.baselib.load.callback.LoadingCallback;
import com.brivelor.baselib.load.core.Load;
import com.brivelor.baselib.load.core.LoadService;
import com.brivelor.baselib.util.CommonUtils;
import com.brivelor.baselib.util.StringUtils;
import com.brivelor.baselib.view.SpaceItemDecoration;
import com.brivelor.baselib.view.TitleView;
import com.brivelor.home.R;
import com.brivelor.home.R2;
import com.brivelor.home.adapter.HomePriceAdapter;
import com.brivelor.home.adapter.HomeStarInnerAdapter;
import com.brivelor.home.api.HomeHttpMethod;
import com.brivelor.home.module.goods.GoodsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscriber;

public class GoodsListActivity extends BaseActivity {
    @BindView(R2.id.search_title)
    TitleView searchTitle;

    @BindView(R2.id.search_spinner)
    View searchSpinner;

    @BindView(R2.id.search_rv)
    LRecyclerView searchRv;

    private PopupWindow popupWindow;
    @BindView(R2.id.home_tv_composite)
    TextView mComposite;
    @BindView(R2.id.home_tv_price)
    TextView mPrice;
    @BindView(R2.id.home_iv_price_img)
    ImageView mPriceImg;
    @BindView(R2.id.home_iv_price_img_up)
    ImageView mPriceImgUp;
    @BindView(R2.id.home_ll_brand)
    LinearLayout mLlBrand;
    @BindView(R2.id.home_tv_brand)
    TextView mBrand;

    /**
     * classId and title come from the intent and are required, and brandId is empty until a brand
     * is picked.
     */
    private String classId, title, brandId;
    private boolean tag; //搜索结果跳转标志位，false: 品牌主页跳转

    private LoadService loadService;
    /**
     * One-based page number; page 1 is the only page whose empty result switches to the empty
     * screen.
     */
    private int page = 1;
    /**
     * Set when a later page returns no goods, so load-more shows the end footer instead of asking
     * for another page.
     */
    private boolean noMoreData;
    /**
     * The adapter holds this same instance, so it must be changed in place and never reassigned.
     */
    private List<GoodsMsg> list = new ArrayList<>();
    private HomeStarInnerAdapter mAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * Tells the next successful response to replace the list instead of appending to it.
     */
    private boolean refresh;
    private HashMap<String, String> map;
    /**
     * The one request that may be running; it is cancelled before each new request.
     */
    private Subscriber subscriber;
    private GridLayoutManager layoutManager;
    /**
     * Flips on every price click; false means the next click sorts from high to low.
     */
    private boolean nowPriceClick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        ButterKnife.bind(this);

        classId = getIntent().getStringExtra("classId");
        // An empty brandId is sent as brand_id until a brand is chosen in the popup.
        if (StringUtils.isEmpty(getIntent().getStringExtra("brandId"))) {
            brandId = "";
        } else {
            brandId = getIntent().getStringExtra("brandId");
        }
        title = getIntent().getStringExtra("search_title");
        tag = getIntent().getBooleanExtra("search_entry_tag", false); //默认false
        // Without a class or title there is nothing to list.
        if (StringUtils.isSpace(title) || StringUtils.isSpace(classId)) {
            finish();
            return;
        }
        searchTitle.setTitle(title);
        map = new HashMap<>();
        // qty and class_id stay fixed for the activity's life, while page, sort_type and brand_id
        // are written again before each request.
        map.put("qty", "10"); //商品数量
        map.put("class_id", classId); //主分类id
        // Composite is the initial sort and matches the initial empty sortType.
        mComposite.setSelected(true);
        if (!tag) { //隐藏筛选控件
            mLlBrand.setVisibility(View.GONE);
        }

        // The reload callback fetches again with the current page, sort and brand, so a failed
        // page can be retried as it was.
        loadService = Load.getDefault().register(searchRv, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadService.showCallback(LoadingCallback.class);
                getDataFromServer();
            }
        });
        initRecyclerView();
        // The grid and its listeners are set up before the first fetch, which may answer at any
        // time afterwards.
        loadService.showCallback(LoadingCallback.class);
        getDataFromServer();
    }

    private void initRecyclerView() {
        layoutManager = new GridLayoutManager(this, 2);
        searchRv.setLayoutManager(layoutManager);
        searchRv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh starts again at page 1, and refresh makes onNext clear the old
                // items first.
                page = 1;
                refresh = true;
                getDataFromServer();
            }
        });
        searchRv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Once a page has come back empty, later scrolls only show the end footer and send
                // no request.
                if (!noMoreData) {
                    RecyclerViewStateUtils.setFooterViewState(GoodsListActivity.this, searchRv, 10, LoadingFooter.State.Loading, null);
                    page++;
                    getDataFromServer();
                } else {
                    RecyclerViewStateUtils.setFooterViewState(GoodsListActivity.this, searchRv, 10, LoadingFooter.State.TheEnd, null);
                }
            }
        });
    }

    private void getDataFromServer() {
        // Cancelling the older request keeps a slow answer for an old page, sort or brand from
        // being merged into the list.
        if (subscriber != null && !subscriber.isUnsubscribed()) subscriber.unsubscribe();
        // put replaces the previous values, so the map always carries the state of this call.
        map.put("page", String.valueOf(page));
        map.put("sort_type", sortType);
        map.put("brand_id", brandId);
        subscriber = new HttpSubscriber<Response<List<GoodsMsg>>>(new HttpCallback<Response<List<GoodsMsg>>>() {
            @Override
            public void onNext(Response<List<GoodsMsg>> response) {
                loadService.showSuccess();
                if (searchSpinner.getVisibility() == View.GONE)
                    searchSpinner.setVisibility(View.VISIBLE);
                // The response is classified by page: page 1 with a null or empty result shows the
                // empty view, while page 3 with zero items sets noMoreData. Any page that returns
                // items clears noMoreData.
                if ((page == 1 && response.getResult() == null) || (page == 1 && response.getResult().size() == 0)) {
                    loadService.showCallback(EmptyCallback.class);
                } else if ((page != 1 && response.getResult() == null) || (page != 1 && response.getResult().size() == 0)) {
                    noMoreData = true;
                } else {
                    noMoreData = false;
                }
                // Clearing happens after the classification above, so a refresh replaces the old
                // items with only this response's items.
                if (refresh) {
                    list.clear();
                    noMoreData = false;
                    searchRv.smoothScrollToPosition(0);
                }
                // A null result adds nothing, but the adapter is still notified below.
                if (response.getResult() != null) {
                    list.addAll(response.getResult());
                }
                // The adapter is built lazily on the first success and wraps the shared list, so
                // later responses only need notifyDataSetChanged.
                if (mAdapter == null) {
                    GridLayoutManager layoutManager = new GridLayoutManager(GoodsListActivity.this, 2);
                    searchRv.setLayoutManager(layoutManager);
                    mAdapter = new HomeStarInnerAdapter(GoodsListActivity.this, list, searchRv);
                    mLRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
                    searchRv.setAdapter(mLRecyclerViewAdapter);
                }
                // The listener reads the list at click time, so a position always maps to the
                // goods shown now.
                mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        startActivity(GoodsActivity.createIntent(GoodsListActivity.this,
                                list.get(position).getMain_class_id(), list.get(position).getGoods_id()));
                    }
                });
                mAdapter.notifyDataSetChanged();
                refresh = false;
                // Ends the pull-to-refresh indicator once the list has been updated.
                searchRv.refreshComplete();
            }

            @Override
            public void onError(Throwable e) {
                loadService.showCallback(ErrorCallback.class);
            }
        });
        // Search entries use queryGoodsList with the brand filter. Other entries use
        // queryGoodsList without brand_id when the title is "全部", and searchGoodsById otherwise.
        // The removed key is put back at the start of the next call.
        if (tag) {
            HomeHttpMethod.getInstance().queryGoodsList(this, subscriber, map);
        } else {
            if ("全部".equals(title)) {
                map.remove("brand_id");
                HomeHttpMethod.getInstance().queryGoodsList(this, subscriber, map);
            } else {
                HomeHttpMethod.getInstance().searchGoodsById(this, subscriber, map);
            }
        }
    }

    /**
     * An empty value selects the composite order; price clicks set price_desc or price_asc.
     */
    private String sortType = "";

    @OnClick({R2.id.home_tv_composite, R2.id.home_ll_price, R2.id.home_ll_brand})
    public void onViewClick(View view) {
        // Clicks that come too quickly after the previous one are ignored, so one tap cannot start
        // two reloads.
        if (CommonUtils.isNotFastClick()) {
            int id = view.getId();
            if (id == R.id.home_tv_composite) {
                if (popupWindow != null) popupWindow.dismiss();
                mComposite.setSelected(true);
                mPrice.setSelected(false);
                mPriceImg.setSelected(false);
                mPriceImgUp.setSelected(false);
                // Returning to composite clears the price sort and restarts paging from page 1.
                sortType = "";
                refresh = true;
                page = 1;
                noMoreData = false;
                loadService.showCallback(LoadingCallback.class);
                getDataFromServer();
            } else if (id == R.id.home_ll_price) {
                if (popupWindow != null) popupWindow.dismiss();
                mComposite.setSelected(false);
                mPrice.setSelected(true);
                // Trace: the first click sends price_desc and sets the flag to true, the second
                // sends price_asc, and the third sends price_desc again.
                if (!nowPriceClick) { //价格从升向降
                    sortType = "price_desc";
                    mPriceImgUp.setSelected(true);
                    mPriceImg.setSelected(false);
                } else { //价格从降向升
                    sortType = "price_asc";
                    mPriceImgUp.setSelected(false);
                    mPriceImg.setSelected(true);
                }
                nowPriceClick = !nowPriceClick;
                loadService.showCallback(LoadingCallback.class);
                refresh = true;
                page = 1;
                getDataFromServer();
            } else if (id == R.id.home_ll_brand) {
                // With a popup already built, the brand button toggles it. Otherwise a new popup
                // is built, which also loads the brand list.
                if (popupWindow != null) {
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    } else {
                        popupWindow.showAsDropDown(searchSpinner, 0, 0);
                        popupWindow.update();
                    }
                } else {
                    initPopWindow();
                    popupWindow.showAsDropDown(searchSpinner, 0, 0);
                    popupWindow.update();
                }
            }
        }
    }

    private HomePriceAdapter homePriceAdapter;
    private List<String> priceList;

    /**
     * Each call inflates a new popup view and requests the brands for classId. The brands reach
     * the grid through initBrandData only when the response status is "success".
     */
    public void initPopWindow() {
        View popView = View.inflate(this, R.layout.common_layout_sort_popup, null);
        View transparentView = popView.findViewById(R.id.transparent_view);
        final RecyclerView sortRv = popView.findViewById(R.id.sort_rv);
        if (popupWindow == null) {
            popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        //构造数据
        sortRv.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        sortRv.addItemDecoration(new SpaceItemDecoration(5, 5, 5, 5));
        //品牌展示
        HomeHttpMethod.getInstance().queryGoodsBrand(this, new HttpSubscriber<>(new HttpCallback<Response<List<SortBrand>>>() {
            @Override
            public void onNext(Response<List<SortBrand>> listResponse) {
                // Other statuses and errors leave the brand grid empty.
                if (listResponse.getStatus().equals("success"))
                    initBrandData(listResponse.getResult(), sortRv);
            }

            @Override
            public void onError(Throwable e) {
            }
        }), classId);

        // Because the popup is not focusable but is outside-touchable, a touch outside it
        // dismisses it.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true);
        //关闭事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Dropping the reference means the next brand click builds the popup again and
                // fetches the brands again.
                if (popupWindow != null) popupWindow = null;
            }
        });
        //透明区域点击关闭
        transparentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) popupWindow.dismiss();
            }
        });
        //组件弹出
        popupWindow.showAsDropDown(searchSpinner, 0, 0);
        popupWindow.update();
    }

    private CommonBrandAdapter homeBrandAdapter;
    /**
     * -1 means no brand is chosen; the value outlives each popup so the highlight can be restored.
     */
    private int selectBrandPosition = -1;

    private void initBrandData(final List<SortBrand> list, RecyclerView sortRv) {
        List<String> brandList = new ArrayList<>();
        for (SortBrand sortBrand : list) {
            brandList.add(sortBrand.getBrand_name());
        }
        // The adapter is created once, from the first brand names; later calls reuse it and only
        // update the highlighted index.
        if (homeBrandAdapter == null)
            homeBrandAdapter = new CommonBrandAdapter(this, brandList, -1);
        homeBrandAdapter.setIndex(selectBrandPosition);
        sortRv.setAdapter(homeBrandAdapter);
        homeBrandAdapter.notifyDataSetChanged();
        //取值
        homeBrandAdapter.setmOnItemClickListener(new CommonBrandAdapter.onItemClickListener() {
            @Override
            public void onItemClickListener(int position) {
                if (popupWindow != null) popupWindow.dismiss();
                selectBrandPosition = position;
                mBrand.setSelected(true);
                mBrand.setText(list.get(position).getBrand_name()); //选择品牌名称
                refresh = true;
                page = 1;
                // The new brandId is sent as brand_id by the getDataFromServer call below,
                // starting again from page 1.
                brandId = list.get(position).getBrand_id(); //选择品牌ID
                getDataFromServer();
            }
        });
    }
}
