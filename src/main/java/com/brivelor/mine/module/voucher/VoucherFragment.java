/*
 * Shows a paged voucher list for one voucher state, fetching only once the page is both visible
 * and its view is built. Requests go from requestData to the presenter, which answers through
 * showList, setNoMoreData, showFailure or showEmpty. All of these share fieldMap and page as the
 * query state. A FuncManager, set before onActivityCreated, supplies the entry tag, the selected
 * position and preloaded vouchers, and receives the chosen voucher. When the voucher state is "1"
 * and the entry tag is "order_entry_tag", the list shows those preloaded vouchers and no request
 * is made.
 */
package com.brivelor.mine.module.voucher;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.util.RecyclerViewStateUtils;
import com.github.jdsjlzx.view.LoadingFooter;
import com.brivelor.baselib.base.BaseFragment;
import com.brivelor.baselib.bean.Voucher;
import com.brivelor.baselib.load.callback.Callback;
import com.brivelor.baselib.load.callback.ErrorCallback;
import com.brivelor.baselib.load.callback.LoadingCallback;
import com.brivelor.baselib.load.core.Load;
import com.brivelor.baselib.load.core.LoadService;
import com.brivelor.baselib.util.LogUtils;
import com.brivelor.baselib.view.SpaceItemDecoration;
import com.brivelor.mine.R;
import com.brivelor.mine.module.voucher.struct.FuncManager;
import com.brivelor.mine.presenter.IVoucher;
import com.brivelor.mine.presenter.impl.VoucherPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VoucherFragment extends BaseFragment implements IVoucher.IVoucherView {

    /**
     * Keys for FuncManager lookups, for example "VoucherFragmentENTRY"; whoever registers the
     * functions must use the same strings.
     */
    public static final String INTERFACE_GET_ENTRY_TAG = VoucherFragment.class.getSimpleName() + "ENTRY";
    public static final String INTERFACE_GET_SET_POS = VoucherFragment.class.getSimpleName() + "POS";
    public static final String INTERFACE_GET_VOUCHERS = VoucherFragment.class.getSimpleName() + "VOUCHERS";

    public static final String INTERFACE_FINISH = VoucherFragment.class.getSimpleName() + "FINISH";

    /**
     * prepare is set in onActivityCreated, isVisible comes from loadData, and dataHaveLoad is set
     * by the first showList; together they gate the lazy first load.
     */
    private boolean prepare;
    private boolean isVisible;
    private boolean dataHaveLoad;

    /**
     * Mirrors the "page" entry of fieldMap: reset to 1 on refresh and pre-incremented for
     * load-more.
     */
    private int page = 1;
    private boolean noMoreData;

    private LRecyclerView mRecyclerView;
    private VoucherAdapter mAdapter;
    private LRecyclerViewAdapter recyclerViewAdapter;

    private LoadService mLoadService;

    private IVoucher.IVoucherPresenter presenter;

    /**
     * Query parameters sent on every request: user_coupon_state, page and qty.
     */
    private HashMap<String, String> fieldMap;

    private String voucherType;

    private String entryTag;
    private FuncManager funcManager;

    /**
     * onCreateView reads "voucher_type" with toString(), so a fragment built without this argument
     * fails there.
     */
    public static VoucherFragment newInstance(String voucherType) {
        Bundle args = new Bundle();
        args.putString("voucher_type", voucherType);
        VoucherFragment fragment = new VoucherFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setFuncManager(FuncManager funcManager) {
        this.funcManager = funcManager;
    }

    /**
     * 为了更好的用户体验,只有 1>ViewPager的切换显示到当前界面
     * 2> OnCreateView之后才进行数据的请求
     */
    @Override
    protected void loadData(boolean isVisible) {
        // Visibility is stored even when nothing loads, so onActivityCreated can start the request
        // for a page that became visible before its view existed.
        this.isVisible = isVisible;
        LogUtils.e(this, toString() + "isVisible" + isVisible);

        if (isVisible && prepare && !dataHaveLoad) {
            mLoadService.showCallback(LoadingCallback.class);
            requestData(fieldMap, true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initParam needs voucherType, so it must run after this line and after fieldMap is
        // created.
        voucherType = getArguments().get("voucher_type").toString();
        presenter = new VoucherPresenter(getContext(), this, getFragmentLifecycleProvider());
        fieldMap = new HashMap<>();
        initParam();

        mRecyclerView = new LRecyclerView(getContext());
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.common_gray));

        Load load = new Load.Builder()
                .addCallback(new LoadingCallback())
                .addCallback(new ErrorCallback())
                .addCallback(new VoucherEmptyCallback())
                .build();

        // Retrying from the error or empty view restarts from page 1.
        mLoadService = load.register(mRecyclerView, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                requestData(fieldMap, true);
            }
        });

        // The view returned is the state-switching wrapper around the recycler view.
        return mLoadService.getLoadLayout();
    }

    /**
     * 请求当前页优惠券的信息
     *
     * @param fieldMap  参数
     * @param isRefresh 是否是刷新
     */
    private void requestData(Map<String, String> fieldMap, boolean isRefresh) {
        // In order-entry mode the list already holds the vouchers passed in through FuncManager,
        // so only the success view is shown.
        if (voucherType.equals("1") && "order_entry_tag".equals(entryTag)) {
            mLoadService.showSuccess();
        } else {
            // Both page and the map entry are reset, so a later load-more computes page 2.
            if (isRefresh) {
                page = 1;
                fieldMap.put("page", "1");
                mLoadService.showCallback(LoadingCallback.class);
            }
            presenter.getVoucherList(fieldMap, isRefresh);
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtils.e(this, toString() + "onActivityCreated");

        //Fragment 被创建了
        prepare = true;

        initRv();

        if (isVisible) {
            mLoadService.showCallback(LoadingCallback.class);
            requestData(fieldMap, true);
        }
    }

    /**
     * qty 10 is the page size; showFailure calls this again to put "page" back to "1".
     */
    private void initParam() {
        fieldMap.put("user_coupon_state", voucherType);
        fieldMap.put("page", "1");
        fieldMap.put("qty", "10");
    }

    private void initRv() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,
                false));
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(10, 5,10,5));
        mAdapter = new VoucherAdapter();
        // Any failure here, such as a name that was never registered or a null funcManager, skips
        // the rest of the block and leaves the adapter defaults in place.
        try {
            entryTag = funcManager.invokeFunc(INTERFACE_GET_ENTRY_TAG, String.class);
            // Auto-unboxing means a null position also ends up in the catch below.
            int selPos = funcManager.invokeFunc(INTERFACE_GET_SET_POS, Integer.class);
            List<Voucher> vouchers = funcManager.invokeFunc(INTERFACE_GET_VOUCHERS, List.class);

            // Selection is shown only in order-entry mode, with selPos marking the preselected
            // item.
            mAdapter.setShowSelect("order_entry_tag".equals(entryTag));
            mAdapter.setSelPos(selPos);

            if (voucherType.equals("1") && "order_entry_tag".equals(entryTag)) {
                mAdapter.setData(vouchers);
                mAdapter.notifyDataSetChanged();
                mRecyclerView.setPullRefreshEnabled(false);
            }else {
                mRecyclerView.setPullRefreshEnabled(true);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        recyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        mRecyclerView.setAdapter(recyclerViewAdapter);

        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestData(fieldMap, true);
            }
        });

        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // After the presenter reports no more data, the footer shows the end state and no
                // request is sent.
                if (noMoreData) {
                    RecyclerViewStateUtils.setFooterViewState(getActivity(), mRecyclerView, 10,
                            LoadingFooter.State.TheEnd, null);

                } else {

                    RecyclerViewStateUtils.setFooterViewState(getActivity(), mRecyclerView, 10,
                            LoadingFooter.State.Loading, null);

                    // Pre-increment: with page 1 the map gets "2"; isRefresh false keeps
                    // requestData from resetting it.
                    fieldMap.put("page", String.valueOf(++page));
                    requestData(fieldMap, false);
                }

            }
        });


        // Only selections are forwarded; an int pos and a voucher select the varargs invokeFunc
        // overload.
        mAdapter.setOnItemClickListener(new VoucherAdapter.OnVoucherItemClickListener() {
            @Override
            public void onItemClickListener(int pos, boolean isSelect, Voucher voucher) {
                if (isSelect) {
                    try {
                        funcManager.invokeFunc(INTERFACE_FINISH, pos, voucher);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


            }
        });
    }

    @Override
    public void showList(List<Voucher> vouchers, boolean isRefresh) {
        // Marks the first load as done, so later loadData calls do not fetch again.
        dataHaveLoad = true;
        mLoadService.showSuccess();
        mRecyclerView.refreshComplete();

        // On load-more the adapter is not cleared before setData.
        if (isRefresh) {
            page = 1;
            mAdapter.clearData();
        }
        mAdapter.setData(vouchers);
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        mRecyclerView.refreshComplete();
    }

    @Override
    public void showFailure() {
        // Resets the map to page 1, so the retry from the error view starts at the first page.
        initParam();
        mLoadService.showCallback(ErrorCallback.class);

        mRecyclerView.refreshComplete();
    }

    @Override
    public void showEmpty() {
        mLoadService.showCallback(VoucherEmptyCallback.class);

        mRecyclerView.refreshComplete();
    }

    /**
     * Registered in the Load builder above; showEmpty switches to this layout.
     */
    public static class VoucherEmptyCallback extends Callback {

        @Override
        protected int onCreateView() {
            return R.layout.layout_voucher_empty;
        }
    }

}
