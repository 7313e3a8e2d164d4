/*
 * Shows the user's favorited goods in a two-column paged list with pull-to-refresh, load-more and
 * an edit mode for deleting several items at once. A load service wraps the list and switches
 * between loading, empty, error and content views depending on what getData receives. getData
 * requests the current page and appends the results to one list that the adapter reads directly.
 * Refreshing or deleting resets page to 1 and sets refresh, so the next successful response
 * replaces the list instead of adding to it. The title's right button toggles edit mode, which
 * slides up a bottom bar with select-all and confirm; confirm sends the selected favorites ids for
 * deletion.
 */
package com.brivelor.mine.module.collect;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.util.RecyclerViewStateUtils;
import com.github.jdsjlzx.view.LoadingFooter;
import com.brivelor.baselib.base.BaseActivity;
import com.brivelor.baselib.bean.GoodsInfo;
import com.brivelor.baselib.http.HttpCallback;
import com.brivelor.baselib.http.HttpSubscriber;
import com.brivelor.baselib.http.Response;
import com.brivelor.baselib.load.callback.Callback;
import com.brivelor.baselib.load.callback.EmptyCallback;
import com.brivelor.baselib.load.callback.ErrorCallback;
import com.brivelor.baselib.load.callback.LoadingCallback;
import com.brivelor.baselib.load.core.Load;
import com.brivelor.baselib.load.core.LoadService;
import com.brivelor.baselib.load.core.Transport;
import com.brivelor.baselib.util.StringUtils;
import com.brivelor.baselib.util.ToastUtils;
import com.brivelor.baselib.view.TitleView;
import com.brivelor.mine.R;
import com.brivelor.mine.R2;
import com.brivelor.mine.adapter.CollectGoodsAdapter;
import com.brivelor.mine.api.MineHttpMethod;

import java.util.ArrayList;
import java.util.List;

public class CollectActivity extends BaseActivity {


    @BindView(R2.id.collect_title)
    TitleView collectTitle;
    @BindView(R2.id.collect_rv)
    LRecyclerView collectRv;
    @BindView(R2.id.collect_iv_select)
    ImageView collectIvSelect;
    @BindView(R2.id.collect_tv_confirm)
    TextView collectTvConfirm;
    @BindView(R2.id.col_rl_bottom)
    RelativeLayout colRlBottom;
    /**
     * One-based page number, sent as a string by getData; it goes back to 1 on refresh and after a
     * successful delete.
     */
    private int page = 1;

    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private CollectGoodsAdapter mAdapter;
    /**
     * Becomes false only when a page after the first comes back null or empty; load-more reads it
     * to decide between fetching and showing the end footer.
     */
    private boolean haveMoreData;
    /**
     * Tells the next non-empty successful response to clear the list before appending, so a
     * reloaded page 1 replaces the old items rather than duplicating them.
     */
    private boolean refresh;
    private LoadService mLoadService;
    private boolean isEdit = false;
    private boolean isSelectAll;
    /**
     * The adapter is constructed with this same list, so it is changed in place and then notified;
     * assigning a new list here would leave the adapter showing the old one.
     */
    private List<GoodsInfo> list = new ArrayList<>();
    private ObjectAnimator transY;
    private ObjectAnimator transYDown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
        ButterKnife.bind(this);
        // The reload action retries getData with whatever page is current, for example from the
        // error view.
        mLoadService = Load.getDefault().register(collectRv, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                getData();
            }
        });

        mLoadService.setCallBack(EmptyCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {

                ((TextView) view.findViewById(R.id.tv_empty)).setText("暂无收藏商品");
            }
        });


        // The loading view stays up until the first response switches it to empty, error or
        // content.
        mLoadService.showCallback(LoadingCallback.class);

        collectRv.setLayoutManager(new GridLayoutManager(this, 2));
        collectRv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                haveMoreData = true;
                refresh = true;
                getData();
            }
        });

        collectRv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page number is increased before the request, so getData fetches the next
                // page and appends it to the list.
                if (haveMoreData) {

                    RecyclerViewStateUtils.setFooterViewState(CollectActivity.this, collectRv, 10, LoadingFooter.State.Loading, null);
                    page++;
                    getData();
                } else {
                    RecyclerViewStateUtils.setFooterViewState(CollectActivity.this, collectRv, 10, LoadingFooter.State.TheEnd, null);
                }
            }
        });
        initAnim();
        collectTitle.setOnRightClickListener(new TitleView.OnRightClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving edit mode clears every selection in the adapter and the select-all flag,
                // then slides the bar back down; isEdit is flipped only after the branch has run.
                if (isEdit) {
                    collectTitle.setRightText(getString(R.string.common_edit));
                    mAdapter.isEdit(false);
                    mAdapter.setSelectAll(false);
                    isSelectAll = false;
                    transYDown.start();

                } else {
                    collectTitle.setRightText(getString(R.string.common_finish));
                    mAdapter.isEdit(true);
                    transY.start();
                }
                isEdit = !isEdit;
            }
        });
        getData();
    }


    /**
     * Both animators move the bottom bar between 0 and minus dp_44 pixels over 200 ms. transY
     * reveals the bar and transYDown hides it again. They are built here, before the title
     * listener that starts them can fire.
     */
    private void initAnim() {
        //底部栏上移 44dp
        transY = ObjectAnimator.ofFloat(colRlBottom, "translationY", 0, -getResources().getDimensionPixelOffset(R.dimen.dp_44));
        //设置持续时间
        transY.setDuration(200);

        //底部栏下移 44dp, back to where it started
        transYDown = ObjectAnimator.ofFloat(colRlBottom, "translationY", -getResources().getDimensionPixelOffset(R.dimen.dp_44), 0);
        //设置持续时间
        transYDown.setDuration(200);
    }


    @OnClick({R2.id.collect_iv_select, R2.id.collect_tv_confirm})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        // Select-all keeps the icon, the adapter and isSelectAll in step; the adapter's OnUnSelect
        // callback clears the icon and flag when a single item is deselected.
        if (viewId == R.id.collect_iv_select) {
            collectIvSelect.setSelected(!isSelectAll);
            mAdapter.setSelectAll(!isSelectAll);
            isSelectAll = !isSelectAll;
        } else if (viewId == R.id.collect_tv_confirm) {
            delCollect();
        }
    }

    /**
     * Joins the favorites ids of the selected items with commas, and tempCount keeps a comma off
     * the front. For example, selected items with ids 3 and 7 give "3,7". When nothing is selected
     * the string stays empty, so a toast is shown and no request is sent. A successful delete
     * reloads from page 1 with refresh set, so the list is rebuilt from the server.
     */
    private void delCollect() {
        int tempCount = 0;
        StringBuffer ids = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect()) {
                if (tempCount == 0)
                    ids.append(list.get(i).getFavorites_id());
                else
                    ids.append("," + list.get(i).getFavorites_id());
                tempCount++;
            }
        }
        if (StringUtils.isSpace(ids.toString())) {
            ToastUtils.showToast(this, "请选择商品");
            return;
        }
        MineHttpMethod.getInstance().delFavoritesGoods(this, new HttpSubscriber<>(new HttpCallback<Response>() {

            @Override
            public void onNext(Response response) {
                page = 1;
                haveMoreData = true;
                refresh = true;
                getData();
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast(CollectActivity.this, "删除失败");
            }
        }), ids.toString());
    }


    /**
     * Fetches the current page and decides between the empty view, appending, end of data and the
     * error view.
     */
    public void getData() {

        String pageStr = String.valueOf(page);

        MineHttpMethod.getInstance().favoritesGoods(this, new HttpSubscriber<>(new HttpCallback<Response<List<GoodsInfo>>>() {

            @Override
            public void onNext(Response<List<GoodsInfo>> response) {
                // Any other status is handled as an error below.
                if (response.getStatus().equals("success")) {

                    // Because && binds tighter than ||, this means (first page and null) or (first
                    // page and empty). Short-circuiting skips size() whenever page is not 1. An
                    // empty first page shows the empty view, disables the edit button and, if edit
                    // mode is active, leaves it the same way the title button does.
                    if (page == 1 && response.getResult() == null || (page == 1 && response.getResult().size() == 0)) {
                        mLoadService.showCallback(EmptyCallback.class);
                        collectTitle.setRightEnable(false);
                        if (isEdit){
                            collectTitle.setRightText(getString(R.string.common_edit));
                            mAdapter.isEdit(false);
                            mAdapter.setSelectAll(false);
                            collectIvSelect.setSelected(false);
                            isSelectAll = false;
                            transYDown.start();
                        }
                        isEdit = false;

                    } else {
                        mLoadService.showSuccess();
                        // An empty later page marks the end of the data and leaves the current
                        // list unchanged.
                        if (page != 1 && response.getResult() == null || (page != 1 && response.getResult().size() == 0)) {
                            haveMoreData = false;
                            collectRv.refreshComplete();
                        } else {
                            haveMoreData = true;
                            if (refresh) {
                                list.clear();
                                refresh = false;
                            }

                            list.addAll(response.getResult());
                            // The adapter is created on the first non-empty page and wrapped for
                            // LRecyclerView; later pages only notify it.
                            if (mAdapter == null) {
                                mAdapter = new CollectGoodsAdapter(CollectActivity.this, list);

                                mLRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
                                collectRv.setAdapter(mLRecyclerViewAdapter);
                                mAdapter.setOnUnSelect(new CollectGoodsAdapter.OnUnSelect() {
                                    @Override
                                    public void unSelect() {
                                        collectIvSelect.setSelected(false);
                                        isSelectAll = false;
                                    }
                                });
                            }
                            collectTitle.setRightEnable(true);
                            mAdapter.notifyDataSetChanged();
                            collectRv.refreshComplete();
                        }
                    }
                } else {
                    // Any status other than "success" is handled the same way as a request
                    // failure.
                    collectTitle.setRightEnable(false);
                    mLoadService.showCallback(ErrorCallback.class);
                }
            }

            @Override
            public void onError(Throwable e) {
                collectTitle.setRightEnable(false);
                mLoadService.showCallback(ErrorCallback.class);
            }
        }), pageStr);
    }
}
