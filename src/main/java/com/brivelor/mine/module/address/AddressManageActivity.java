/*
 * Shows the user's saved addresses in a list and refetches them from the server on every resume,
 * on pull-to-refresh and on the load layer's reload tap. getDataFromServer refills the shared list
 * in place and notifies the adapter, which holds the same list instance, so the view and the
 * add-button limit read the same data. loadFinish records that a successful response has arrived;
 * it gates the add button and keeps a later network error from hiding a list already shown. The
 * add button opens AddressNewActivity in add mode unless five addresses already exist.
 */
package com.brivelor.mine.module.address;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivelor.baselib.base.BaseActivity;
import com.brivelor.baselib.bean.Address;
import com.brivelor.baselib.http.HttpCallback;
import com.brivelor.baselib.http.HttpSubscriber;
import com.brivelor.baselib.http.Response;
import com.brivelor.baselib.load.callback.Callback;
import com.brivelor.baselib.load.callback.EmptyCallback;
import com.brivelor.baselib.load.callback.ErrorCallback;
import com.brivelor.baselib.load.callback.LoadingCallback;
import com.brivelor.baselib.load.core.Load;
import com.brivelor.baselib.load.core.LoadService;
import com.brivelor.baselib.util.StringUtils;
import com.brivelor.baselib.util.ToastUtils;
import com.brivelor.mine.R;
import com.brivelor.mine.R2;
import com.brivelor.mine.adapter.AddressManageAdapter;
import com.brivelor.mine.api.MineHttpMethod;

import java.util.ArrayList;
import java.util.List;

public class AddressManageActivity extends BaseActivity implements View.OnClickListener {

    /**
     * This list is shared with the adapter by reference, so it must be cleared and refilled rather
     * than reassigned.
     */
    private List<Address> list = new ArrayList<>();
    @BindView(R2.id.address_rv_list)
    RecyclerView addressRvList;
    @BindView(R2.id.address_rl_add)
    RelativeLayout addressRlAdd;
    @BindView(R2.id.address_refresh)
    SwipeRefreshLayout refreshLayout;
    private AddressManageAdapter addressManageAdapter;
    /**
     * Set on the first success response and never reset here.
     */
    private boolean loadFinish;
    private LoadService loadService;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_manage);
        ButterKnife.bind(this);
        addressRvList.setLayoutManager(new LinearLayoutManager(this));
        addressManageAdapter = new AddressManageAdapter(list, this);
        addressRvList.setAdapter(addressManageAdapter);
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getDataFromServer();
            }
        });
        // The load service is attached to refreshLayout and switches it between the loading,
        // empty, error and success states; its reload callback retries the fetch.
        loadService = Load.getDefault().register(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                getDataFromServer();
            }
        });
        // Loading shows until the first response arrives; the fetch itself starts in onResume,
        // which runs right after onCreate.
        loadService.showCallback(LoadingCallback.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate also refreshes the list on return from
        // AddressNewActivity.
        getDataFromServer();
    }

    private void getDataFromServer() {
        MineHttpMethod.getInstance().getAddressList(this, new HttpSubscriber<>(new HttpCallback<Response<List<Address>>>() {
            @Override
            public void onNext(Response<List<Address>> response) {
                // The spinner is stopped first so that it ends for success, non-success and
                // logged-out responses alike.
                refreshLayout.setRefreshing(false);
                // Only a "success" status updates the list; any other status leaves the list as it
                // was, unless loginOutTime reports an expired login, which closes the screen.
                if (response.getStatus().equals("success")) {
                    loadFinish = true;
                    // Clearing and then adding keeps the adapter's reference valid; for example, a
                    // response of 3 addresses after a previous 5 leaves exactly 3.
                    list.clear();
                    list.addAll(response.getResult());
                    if (list != null && list.size() != 0) {
                        loadService.showSuccess();
                        addressManageAdapter.notifyDataSetChanged();
                    } else {
                        // An empty result switches to the empty page, and the adapter is not
                        // notified in that case.
                        loadService.showCallback(EmptyCallback.class);
                    }
                } else if (StringUtils.loginOutTime(response)) {
                    finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                // The spinner is reset on error. Before the first list the error page shows; a
                // later failure keeps the list.
                refreshLayout.setRefreshing(false);
                if (!loadFinish) {
                    loadService.showCallback(ErrorCallback.class);
                }
            }
        }));
    }

    @OnClick(R2.id.address_rl_add)
    @Override
    public void onClick(View v) {
        // Before the first success the list size would read 0, so adding is refused until the real
        // count is known.
        if (!loadFinish) {
            ToastUtils.showToast(this, "请等待网络加载完成");
            return;
        }
        // With 5 addresses loaded the toast blocks a sixth; with 4, the add screen opens.
        if (list.size() >= 5) {
            ToastUtils.showToast(this, "最多添加5个收货地址");
        } else {
            Intent intent = new Intent(this, AddressNewActivity.class);
            // AddressNewActivity receives "ADD" under the "addressFlag" key.
            intent.putExtra("addressFlag", "ADD");
            startActivity(intent);
        }
    }


}
