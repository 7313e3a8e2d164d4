/*
 * Shows the classification page for one top-level class id: a vertical list of its sub-classes,
 * each filled with its own children, and a footer grid of brands. onCreateView builds the list
 * once, shows the loading page and asks the presenter for the class's sub-classes and its brands.
 * The presenter answers through showClassify, showBrand and setError. The isFirstCome flag
 * separates two kinds of answer: the first fills the outer list and sends one more getClassify per
 * entry, and each later one is handed to the adapter with the index of the row it belongs to.
 * Tapping a row's all entry or a brand opens GoodsListActivity with the matching ids and title.
 */
package com.brivelor.home.module.classify.frag;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.brivelor.baselib.base.BaseFragment;
import com.brivelor.baselib.bean.SortBrand;
import com.brivelor.baselib.load.callback.Callback;
import com.brivelor.baselib.load.callback.EmptyCallback;
import com.brivelor.baselib.load.callback.LoadingCallback;
import com.brivelor.baselib.load.core.Load;
import com.brivelor.baselib.load.core.LoadService;
import com.brivelor.baselib.util.StringUtils;
import com.brivelor.baselib.view.SpaceItemDecoration;
import com.brivelor.home.R;
import com.brivelor.home.bean.ClassifyBean;
import com.brivelor.home.module.classify.GoodsListActivity;
import com.brivelor.home.module.classify.adapter.ClassifyBrandAdapter;
import com.brivelor.home.module.classify.adapter.ClassifyInnerAdapter;
import com.brivelor.home.presenter.IClassify;
import com.brivelor.home.presenter.impl.ClassifyPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 商品分类动态添加分类界面
 */

public class DynamicClassifyFrag extends BaseFragment implements IClassify.IClassifyView {

    /**
     * Created in onCreateView; its answers come back through the IClassifyView callbacks of this
     * fragment.
     */
    private IClassify.IClassifyPresenter presenter;
    private String classId;
    private LoadService loadService;
    private LRecyclerView recyclerView;
    private ClassifyInnerAdapter adapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private ClassifyBrandAdapter classifyBrandAdapter;
    /**
     * The top-level answer list itself, used to map a row index to its class id and name and to
     * find the row of each later sub-list; null until that answer arrives.
     */
    private List<ClassifyBean> outerList;
    /**
     * True while the next showClassify call carries the top-level answer; that answer clears it
     * and a reload sets it again.
     */
    private boolean isFirstCome = true;

    /**
     * The class id travels in the arguments under "classId" and is read back at the start of
     * onCreateView.
     */
    public static Fragment newInstance(String classId) {
        DynamicClassifyFrag fragment = new DynamicClassifyFrag();
        Bundle bundle = new Bundle();
        bundle.putString("classId", classId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void loadData(boolean isVisible) {
        super.loadData(isVisible);
    }

    /**
     * The list object handed to the inner adapter; showClassify clears and refills it in place
     * rather than assigning a new list to the field.
     */
    private List<ClassifyBean> list = new ArrayList<>();
    /**
     * The list object handed to the brand adapter in getFooterView; brand taps index into it by
     * position.
     */
    private List<SortBrand> brandList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        classId = this.getArguments().getString("classId");
        if (StringUtils.isEmpty(classId)) {
            onDestroy();
        }
        // Views, adapters and requests are set up only while recyclerView is still null, so a
        // later onCreateView on the same instance reuses them and sends no new requests.
        if (recyclerView == null) {
            recyclerView = new LRecyclerView(getContext());
            // Retrying from the load page asks again for the top-level classification of classId,
            // whose answer is again the first.
            loadService = Load.getDefault().register(recyclerView, new Callback.OnReloadListener() {
                @Override
                public void onReload(View v) {
                    isFirstCome = true;
                    presenter.getClassify(classId);
                }
            });
            recyclerView.setPullRefreshEnabled(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            presenter = new ClassifyPresenter(this.getContext(), this, this.getFragmentLifecycleProvider());

            // The loading page covers the list until showClassify, showBrand's page or setError
            // replaces it.
            loadService.showCallback(LoadingCallback.class);
            presenter.getClassify(classId);

            adapter = new ClassifyInnerAdapter(getContext(), list);
            lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
            recyclerView.setAdapter(lRecyclerViewAdapter);
            // Row taps do nothing; the all entry of row pos opens the goods list with
            // search_entry_tag true and the class id and name of outerList at the same index.
            adapter.setmOnItemClickListener(new ClassifyInnerAdapter.OnItemClickListener() {
                @Override
                public void onItemClickListener(int pos) {

                }

                @Override
                public void onAllClickListener(int pos) {
                    Intent intent = new Intent(getContext(), GoodsListActivity.class);
                    intent.putExtra("search_entry_tag", true);
                    intent.putExtra("classId", outerList.get(pos).getClass_id());
                    intent.putExtra("search_title", outerList.get(pos).getClass_name());
                    startActivity(intent);
                }
            });
            // The brand grid sits below all rows as a footer; its data comes from getGoodsBrand
            // for the same classId.
            lRecyclerViewAdapter.addFooterView(getFooterView());

            presenter.getGoodsBrand(classId);
        }
        return loadService.getLoadLayout();
    }

    /**
     * Builds the footer as a four-column grid bound to brandList and keeps its adapter in
     * classifyBrandAdapter so showBrand can refresh it.
     */
    private View getFooterView() {
        View view = View.inflate(getContext(), R.layout.classify_footer, null);
        RecyclerView footerRv = view.findViewById(R.id.classify_rv_footer);
        footerRv.addItemDecoration(new SpaceItemDecoration(1, 1, 0, 0));
        footerRv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        footerRv.setAdapter(classifyBrandAdapter = new ClassifyBrandAdapter(getContext(), brandList));

        // A brand tap searches within this page's classId, with search_entry_tag false, the tapped
        // brand's id and its name as the title.
        classifyBrandAdapter.setmOnItemClickListener(new ClassifyBrandAdapter.onItemClickListener() {
            @Override
            public void onItemClickListener(int pos) {
                Intent intent = new Intent(getContext(), GoodsListActivity.class);
                intent.putExtra("search_entry_tag", false);
                intent.putExtra("classId", classId);
                intent.putExtra("brandId", brandList.get(pos).getBrand_id());
                intent.putExtra("search_title", brandList.get(pos).getBrand_name());
                startActivity(intent);
            }
        });
        return view;
    }

    @Override
    public void setError(Class<? extends Callback> callback) {
        // Only the top-level request owns the page; a failed sub-list leaves it.
        if (isFirstCome) {
            loadService.showCallback(callback);
        }
    }

    /**
     * Handles both kinds of getClassify answer, chosen by isFirstCome.
     */
    @Override
    public void showClassify(List<ClassifyBean> classifyList) {
        synchronized (classifyList){
            if (isFirstCome) {
                isFirstCome = false;
                // A non-empty list with a non-null first entry becomes the outer list and shows
                // the page; three entries, for example, send three more getClassify calls, one per
                // class id. A null or empty list shows the empty page, and a list whose first
                // entry is null only clears the flag.
                if (classifyList != null && classifyList.size() != 0) {
                    if (classifyList.get(0) != null) {
                        loadService.showSuccess();
                        outerList = classifyList;
                        list.clear();
                        list.addAll(classifyList);
                        lRecyclerViewAdapter.notifyDataSetChanged();
                        for (ClassifyBean classifyBean : classifyList) {
                            presenter.getClassify(classifyBean.getClass_id());
                        }
                    }
                } else {
                    loadService.showCallback(EmptyCallback.class);
                }
            } else {
                // position ends as the last outer index whose class id equals the sub-list's
                // class_top_id, and stays 0 when none matches, so the sub-list then goes to the
                // first row. With outer ids A, B, C and class_top_id B it is 1.
                int position = 0;
                if (classifyList != null && classifyList.size() != 0) {
                    if (classifyList.get(0) != null) {
                        for (int i = 0; i < outerList.size(); i++) {
                            if (outerList.get(i).getClass_id().equals(classifyList.get(0).getClass_top_id())) {
                                position = i;
                            }
                        }
                        if (adapter != null) {
                            adapter.setData(classifyList, position);
                        }
                    }
                }else {
                    // An empty or null sub-list changes no row's data; the list is only redrawn.
                    lRecyclerViewAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Replaces the footer's brands with result, in place; ignored while the footer has not been
     * built.
     */
    @Override
    public void showBrand(List<SortBrand> result) {
        if (classifyBrandAdapter != null) {
            brandList.clear();
            brandList.addAll(result);
            classifyBrandAdapter.notifyDataSetChanged();
        }
    }
}
