/*
 * Shows the home page's new goods as a two-column grid inside a load page. The first onCreateView
 * creates the grid, registers it with the load service and calls getData; later calls hand back
 * the same layout. getData shows the loading page and requests the goods through
 * HomeHttpMethod.classGoods, tied to the fragment's lifecycle, and its callback then shows the
 * list, the empty page or the error page. A reload from the load page calls getData again.
 */
package com.brivelor.home.module.classify.frag;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivelor.baselib.base.BaseFragment;
import com.brivelor.baselib.bean.GoodsMsg;
import com.brivelor.baselib.http.HttpCallback;
import com.brivelor.baselib.http.HttpSubscriber;
import com.brivelor.baselib.http.Response;
import com.brivelor.baselib.load.callback.Callback;
import com.brivelor.baselib.load.callback.EmptyCallback;
import com.brivelor.baselib.load.callback.ErrorCallback;
import com.brivelor.baselib.load.callback.LoadingCallback;
import com.brivelor.baselib.load.core.Load;
import com.brivelor.baselib.load.core.LoadService;
import com.brivelor.home.adapter.HomeStarInnerAdapter;
import com.brivelor.home.api.HomeHttpMethod;

import java.util.List;

/**
 * 描述：首页 新品中间商品界面
 */

public class NewGoodFrag extends BaseFragment {
    private LoadService loadService;
    private RecyclerView recyclerView;
    /**
     * Created with the first non-empty result's list; null until then.
     */
    private HomeStarInnerAdapter adapter;

    public static Fragment newInstance() {
        return new NewGoodFrag();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A View can have only one parent, so the cached load layout (with the list in it) is
        // detached from its previous parent before it is returned again.
        if (recyclerView != null) {
            ViewGroup parent = (ViewGroup) loadService.getLoadLayout().getParent();
            if (parent != null) {
                parent.removeView(loadService.getLoadLayout());
            }
            return loadService.getLoadLayout();
        } else {
            recyclerView = new RecyclerView(getContext());
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            loadService = Load.getDefault().register(recyclerView, new Callback.OnReloadListener() {
                @Override
                public void onReload(View v) {
                    getData();
                }
            });
            getData();
        }
        return loadService.getLoadLayout();
    }

    /**
     * Each call shows the loading page first, so every outcome below must replace it.
     */
    private void getData() {
        loadService.showCallback(LoadingCallback.class);
        HomeHttpMethod.getInstance().classGoods(this.getFragmentLifecycleProvider(), new HttpSubscriber<Response<List<GoodsMsg>>>(new HttpCallback<Response<List<GoodsMsg>>>() {
            @Override
            public void onNext(Response<List<GoodsMsg>> listResponse) {
                // A null or empty result shows the empty page. The first non-empty result creates
                // the adapter and attaches it; later ones only call notifyDataSetChanged on the
                // adapter that already exists.
                List<GoodsMsg> list = listResponse.getResult();
                if (list != null && list.size() != 0) {
                    loadService.showSuccess();
                    if (adapter == null) {
                        adapter = new HomeStarInnerAdapter(getContext(), list, recyclerView);
                        recyclerView.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    loadService.showCallback(EmptyCallback.class);
                }
            }

            @Override
            public void onError(Throwable e) {
                loadService.showCallback(ErrorCallback.class);
            }
        }));
    }
}
