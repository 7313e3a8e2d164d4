/*
 * Loads and lists the delivery tracking entries for one order, whose id comes from the launching
 * intent. A load service wrapped around the RecyclerView switches it between loading, error, empty
 * and content states. getData runs once from onCreate and again whenever the load service reports
 * a reload. Each request ends in exactly one of the error, empty or content states.
 */
package com.brivelor.mine.module.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivelor.baselib.base.BaseActivity;
import com.brivelor.baselib.http.HttpCallback;
import com.brivelor.baselib.http.HttpSubscriber;
import com.brivelor.baselib.http.Response;
import com.brivelor.baselib.load.callback.Callback;
import com.brivelor.baselib.load.callback.EmptyCallback;
import com.brivelor.baselib.load.callback.ErrorCallback;
import com.brivelor.baselib.load.callback.LoadingCallback;
import com.brivelor.baselib.load.core.Load;
import com.brivelor.baselib.load.core.LoadService;
import com.brivelor.mine.R;
import com.brivelor.mine.R2;
import com.brivelor.mine.api.MineHttpMethod;
import com.brivelor.mine.bean.ExpressBean;
import com.brivelor.mine.module.order.adapter.ExpressAdapter;

import java.util.List;

public class ExpressActivity extends BaseActivity {

    @BindView(R2.id.rv)
    RecyclerView mRv;

    private String orderId;

    private LoadService loadService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_express);
        ButterKnife.bind(this);
        // If the intent carries no "order_id" extra, orderId stays null and is passed to the
        // request unchanged.
        orderId = getIntent().getStringExtra("order_id");
        // The registration must happen after ButterKnife.bind, because it needs mRv to be
        // non-null.
        loadService = Load.getDefault().register(mRv,
                new Callback.OnReloadListener() {
                    @Override
                    public void onReload(View v) {
                        getData();
                    }
                });
        mRv.setLayoutManager(new LinearLayoutManager(this));

        getData();
    }

    public void getData() {
        loadService.showCallback(LoadingCallback.class);

        MineHttpMethod.getInstance().listOrderExpress(this,
                new HttpSubscriber<>(new HttpCallback<Response<List<ExpressBean>>>() {
                    @Override
                    public void onNext(Response<List<ExpressBean>> listResponse) {
                        // Any status other than exactly "success" shows the error view, even if a
                        // result list came back with it.
                        if (!listResponse.getStatus().equals("success")) {
                            loadService.showCallback(ErrorCallback.class);
                        } else {
                            List<ExpressBean> list = listResponse.getResult();
                            // A null or zero-length result shows the empty view, not an empty
                            // list.
                            if (list == null || list.size() == 0) {
                                loadService.showCallback(EmptyCallback.class);
                            } else {
                                loadService.showSuccess();
                                // Each successful load builds a fresh adapter, replacing the
                                // entries from any earlier load.
                                mRv.setAdapter(new ExpressAdapter(ExpressActivity.this, list));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Request or transport failures end in the same error view as a
                        // non-success status.
                        loadService.showCallback(ErrorCallback.class);
                    }
                }), orderId);
    }
}
