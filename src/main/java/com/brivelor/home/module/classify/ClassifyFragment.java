/*
 * Shows a three-column grid of categories, with a four-column grid of brands as its footer, both
 * filled by ClassifyPresenter for CLASS_ID. onCreateView binds the views, creates the presenter
 * and registers the list with a LoadService whose reload shows loading and requests the categories
 * again. onViewCreated builds the list, which also requests brands, and then requests categories.
 * The presenter answers through showClassify, showBrand and setError, which refill the lists held
 * by the adapters or switch the load state. Tapping a category routes to the inner category screen
 * with the whole list, and tapping a brand opens GoodsListActivity.
 */
package com.brivelor.home.module.classify;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.brivelor.baselib.base.BaseFragment;
import com.brivelor.baselib.bean.SortBrand;
import com.brivelor.baselib.load.callback.Callback;
import com.brivelor.baselib.load.callback.LoadingCallback;
import com.brivelor.baselib.load.core.Load;
import com.brivelor.baselib.load.core.LoadService;
import com.brivelor.home.R;
import com.brivelor.home.bean.ClassifyBean;
import com.brivelor.home.module.classify.adapter.ClassifyAdapter;
import com.brivelor.home.module.classify.adapter.ClassifyBrandAdapter;
import com.brivelor.home.presenter.IClassify;
import com.brivelor.home.presenter.impl.ClassifyPresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ClassifyFragment extends BaseFragment implements IClassify.IClassifyView {

    /**
     * Sent as the class id in both presenter requests and in the brand intent.
     */
    public static final String CLASS_ID = "0";

    @BindView(R.id.recycler_view)
    LRecyclerView recyclerView;
    Unbinder unbinder;

    /**
     * Handed to ClassifyAdapter in initRv and refilled in place by showClassify; it is never
     * reassigned, which the Serializable cast in the click handler depends on.
     */
    private List<ClassifyBean> list = new ArrayList<>();
    private ClassifyBrandAdapter classifyBrandAdapter;
    private ClassifyPresenter classifyPresenter;
    private LoadService mLoadService;

    private LRecyclerViewAdapter recyclerViewAdapter;
    private List<SortBrand> brandList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_classify, container, false);

        unbinder = ButterKnife.bind(this, rootView);

        classifyPresenter = new ClassifyPresenter(getContext(), this, getFragmentLifecycleProvider());

        // onReload switches back to the loading state and repeats only the category request; its
        // result returns through showClassify or setError.
        mLoadService = Load.getDefault().register(recyclerView, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                mLoadService.showCallback(LoadingCallback.class);
                classifyPresenter.getClassify(CLASS_ID);
            }
        });

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must come before the first request, so that recyclerViewAdapter and the footer adapter
        // exist when the presenter's callbacks use them.
        initRv();

        mLoadService.showCallback(LoadingCallback.class);
        classifyPresenter.getClassify(CLASS_ID);
    }

    /**
     * 初始化列表
     */
    private void initRv() {

        // Pull-to-refresh is off, so the LoadService reload listener is the only way to refetch.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));

        ClassifyAdapter mAdapter = new ClassifyAdapter(getContext(), list);
        recyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        recyclerView.setAdapter(recyclerViewAdapter);
        // The footer follows every category cell and holds its own RecyclerView of brands.
        recyclerViewAdapter.addFooterView(getFooterView());

        // Issued after getFooterView has created classifyBrandAdapter, so showBrand finds it
        // non-null.
        classifyPresenter.getGoodsBrand(CLASS_ID);
    }

    private View getFooterView() {
        View footerView = View.inflate(getContext(), R.layout.classify_footer, null);
        RecyclerView footerRv = footerView.findViewById(R.id.classify_rv_footer);

        footerRv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        classifyBrandAdapter = new ClassifyBrandAdapter(getContext(), brandList);
        classifyBrandAdapter.setmOnItemClickListener(new ClassifyBrandAdapter.onItemClickListener() {
            @Override
            public void onItemClickListener(int pos) {
                Intent intent = new Intent(getContext(), GoodsListActivity.class);
                intent.putExtra("search_entry_tag", false);
                intent.putExtra("classId", CLASS_ID);
                // pos indexes brandList, the list handed to ClassifyBrandAdapter and refilled by
                // showBrand; it is read at tap time, so it matches the brands currently shown.
                intent.putExtra("brandId", brandList.get(pos).getBrand_id());
                intent.putExtra("search_title", brandList.get(pos).getBrand_name());
                startActivity(intent);
            }
        });
        footerRv.setAdapter(classifyBrandAdapter);

        return footerView;
    }


    @Override
    public void showClassify(List<ClassifyBean> classifyList) {
        // Success state first, then the list is cleared and refilled and the wrapper adapter is
        // notified; an empty result leaves an empty grid above the brand footer.
        mLoadService.showSuccess();
        list.clear();
        list.addAll(classifyList);
        recyclerViewAdapter.notifyDataSetChanged();

        // The listener is set again on each result; it reads list at tap time, so position always
        // maps into the latest categories.
        recyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ARouter.getInstance().build("/classify/inner")
                        .withString("classId", list.get(position).getClass_id())
                        .withSerializable("classify_list", (Serializable) list)
                        .navigation();
            }
        });

    }

    @Override
    public void setError(Class<? extends Callback> clazz) {
        mLoadService.showCallback(clazz);
    }

    @Override
    public void showBrand(List<SortBrand> result) {
        // Results that arrive before the footer is built are dropped, and brandList stays empty.
        if (classifyBrandAdapter != null) {

            brandList.clear();
            brandList.addAll(result);

            classifyBrandAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
