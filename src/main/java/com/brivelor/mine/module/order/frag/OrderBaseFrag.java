/*
 * Shows one order state's orders as a paged, pull-to-refresh list; the state comes from the
 * fragment's "order_state" argument. Requests go to the presenter as getOrderList(orderState,
 * page), and replies come back through showList or showError, which fill the shared list and
 * switch the LoadService layout between loading, content and error views. The first load runs only
 * once the view is set up (prepare) and the fragment has been reported visible (isFirstCome),
 * whichever comes last. After that, dataHaveLoad stops visibility changes from reloading, and a
 * "refresh_order_list" EventBus message reloads from page 1.
 */
package com.brivelor.mine.module.order.frag;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.util.RecyclerViewStateUtils;
import com.github.jdsjlzx.view.LoadingFooter;
import com.brivelor.baselib.base.BaseFragment;
import com.brivelor.baselib.bean.MessageEvent;
import com.brivelor.baselib.load.callback.Callback;
import com.brivelor.baselib.load.callback.EmptyCallback;
import com.brivelor.baselib.load.callback.LoadingCallback;
import com.brivelor.baselib.load.core.Load;
import com.brivelor.baselib.load.core.LoadService;
import com.brivelor.baselib.load.core.Transport;
import com.brivelor.baselib.util.StringUtils;
import com.brivelor.baselib.util.ToastUtils;
import com.brivelor.mine.R;
import com.brivelor.mine.R2;
import com.brivelor.mine.bean.Order;
import com.brivelor.mine.bean.OrderInfo;
import com.brivelor.mine.module.order.adapter.OrderAdapter;
import com.brivelor.mine.presenter.IOrderList;
import com.brivelor.mine.presenter.impl.OrderListPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrderBaseFrag extends BaseFragment implements IOrderList.IOrderView {

    /**
     * OrderAdapter gets this same instance, and showList changes it in place before notifying the
     * adapter, so the field must not be reassigned.
     */
    protected ArrayList<Order> list = new ArrayList<>();

    private String orderState;

    @BindView(R2.id.mRecyclerView)
    LRecyclerView mRecyclerView;

    private OrderAdapter mAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private LoadService mLoadService;

    Unbinder unbinder;
    protected IOrderList.IOrderPresenter presenter;

    /**
     * Set once loadData sees the fragment visible. If that happens before onViewCreated,
     * onViewCreated makes the first request itself, unless a page has already arrived.
     */
    private boolean isFirstCome;
    /**
     * One-based page number: load-more increments it, while pull-to-refresh and the refresh event
     * reset it to 1.
     */
    protected int page = 1;
    protected boolean haveMoreData;
    /**
     * Tells showList to clear the old rows before appending the reply to a page-1 reload.
     */
    protected boolean refresh;

    /**
     * Set by the first showList; after that, loadData no longer makes requests when the fragment
     * becomes visible again.
     */
    protected boolean dataHaveLoad;

    /**
     * Becomes true in onViewCreated once the presenter exists, so loadData never calls a null
     * presenter.
     */
    private boolean prepare;

    /**
     * The state stored under "order_state" is read back in onCreateView and passed with every list
     * request.
     */
    public static OrderBaseFrag newInstance(String orderState) {
        OrderBaseFrag newFragment = new OrderBaseFrag();
        Bundle bundle = new Bundle();
        bundle.putString("order_state", orderState);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_order_layout, container, false);
        Bundle bundle = getArguments();

        // Paired with the unregister in onDestroyView, so each created view registers exactly
        // once.
        EventBus.getDefault().register(this);

        if (bundle != null) {
            orderState = (String) getArguments().get("order_state");
        }

        unbinder = ButterKnife.bind(this, view);

        // A missing or blank state becomes "", so the presenter never gets null.
        if (StringUtils.isSpace(orderState)) {
            orderState = "";
        }

        // Retry reuses the current page, so a failed load-more asks for the same page again.
        mLoadService = Load.getDefault().register(view, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                mLoadService.showCallback(LoadingCallback.class);
                presenter.getOrderList(orderState, page);
            }
        });

        //副布局
        mLoadService.setCallBack(EmptyCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                TextView tv = view.findViewById(R.id.tv_empty);
                tv.setText("暂无相应订单");
            }
        });

        // Returning the LoadService wrapper instead of the inflated view lets the state views
        // replace the list.
        return mLoadService.getLoadLayout();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        prepare = true;
        // The presenter is created only here, after onCreateView, which is why loadData checks
        // prepare before using it.
        presenter = new OrderListPresenter(getContext(), getFragmentLifecycleProvider(), this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                refresh = true;
                presenter.getOrderList(orderState, page);
            }
        });

        // Built once per fragment instance, so when the view is recreated the same adapter and the
        // rows already loaded are attached again.
        if (mAdapter == null) {
            mAdapter = new OrderAdapter(getContext(), list, presenter);
            mLRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        }
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });

        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // haveMoreData comes from the last showList; for example, if page 3 reported no
                // more data, the next scroll shows the end footer without a request.
                if (haveMoreData) {
                    RecyclerViewStateUtils.setFooterViewState(getActivity(), mRecyclerView, 10, LoadingFooter.State.Loading, null);
                    page++;
                    presenter.getOrderList(orderState, page);
                } else {
                    RecyclerViewStateUtils.setFooterViewState(getActivity(), mRecyclerView, 10, LoadingFooter.State.TheEnd, null);
                }
            }
        });


        // Handles the fragment being reported visible before the view was ready: loadData then
        // only set isFirstCome, so the request is made here.
        if (isFirstCome && !dataHaveLoad) {
            mLoadService.showCallback(LoadingCallback.class);
            presenter.getOrderList(orderState, page);
        }
    }

    @Override
    protected void loadData(boolean isVisible) {
        if (isVisible) {
            isFirstCome = true;
        }

        // Only one of this branch and the one in onViewCreated fires for the first load, because
        // each needs the other's flag already set.
        if (isVisible && prepare && !dataHaveLoad) {
            mLoadService.showCallback(LoadingCallback.class);
            presenter.getOrderList(orderState, page);
        }

    }

    @Subscribe
    public void refreshData(MessageEvent messageEvent) {
        // Every MessageEvent reaches this subscriber; only "refresh_order_list" triggers a reload
        // from page 1.
        if (messageEvent.getMessage().equals("refresh_order_list")) {
            mLoadService.showCallback(LoadingCallback.class);
            refresh = true;
            page = 1;
            presenter.getOrderList(orderState, page);
            EventBus.getDefault().post(new MessageEvent("login_success"));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Override
    public void showList(List<Order> list, boolean haveMoreData) {
        // After a refresh, the old rows are cleared and haveMoreData is set to true, replacing the
        // value just passed in.
        dataHaveLoad = true;
        this.haveMoreData = haveMoreData;
        mLoadService.showSuccess();

        if (refresh) {
            this.list.clear();
            refresh = false;
            this.haveMoreData = true;
        }

        // An empty page past the last one may come as null.
        if (list != null) {
            this.list.addAll(list);
        }

        // Stops the pull-to-refresh indicator whether or not any rows arrived.
        mRecyclerView.refreshComplete();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showOrder(OrderInfo orderInfo) {

    }

    @Override
    public void delSuccess() {

    }

    @Override
    public void showOrderPay(OrderInfo orderInfo) {

    }

    @Override
    public void showError(Class<? extends Callback> clazz) {
        // The page counter is left as it is, so the reload listener retries the same page.
        mRecyclerView.refreshComplete();
        mLoadService.showCallback(clazz);
    }

    @Override
    public void toast(String msg) {
        ToastUtils.showToast(getActivity(), msg);
    }
}
