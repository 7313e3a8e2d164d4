/*
 * Shows category sections whose rows come from the list given at construction, while each row's
 * subcategories are pushed in later through setData with that row's position. The nested grid of
 * each row switches among three LoadService states: success with a cached per-position
 * ClassifyAdapter, loading on the first bind before data, and empty on later binds that still lack
 * data. A tap on a subcategory opens GoodsListActivity with its id and name, and a tap on "all"
 * goes to the outer listener with the row position.
 */
package com.brivelor.home.module.classify.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivelor.baselib.load.callback.EmptyCallback;
import com.brivelor.baselib.load.callback.LoadingCallback;
import com.brivelor.baselib.load.core.Load;
import com.brivelor.baselib.load.core.LoadService;
import com.brivelor.home.R;
import com.brivelor.home.bean.ClassifyBean;
import com.brivelor.home.module.classify.GoodsListActivity;

import java.util.List;

/**
 * Adapter of category sections. Each row has a title, an "all" link and a nested 4-column grid
 * whose items arrive later through setData. Per-row data is keyed by adapter position rather than
 * by holder, so it outlives view recycling; each bind shows it on the holder at hand.
 */
public class ClassifyInnerAdapter extends RecyclerView.Adapter<ClassifyInnerAdapter.ViewHolder> {

    private List<ClassifyBean> list;
    private Context context;
    /**
     * Subcategory lists by row position; a position's entry is null until setData stores one.
     */
    private SparseArray<List<ClassifyBean>> sparseArray = new SparseArray<>();
    /**
     * Nested adapters by row position, so rebinding a row reuses its adapter instead of building a
     * new one.
     */
    private SparseArray<RecyclerView.Adapter> adapterArray = new SparseArray<>();
    /**
     * Only the presence of a key is checked; a key exists once that position has been bound at
     * least once.
     */
    private SparseArray<Boolean> isNotFirstArray = new SparseArray<>();

    public interface OnItemClickListener {
        void onItemClickListener(int position);

        void onAllClickListener(int position);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public ClassifyInnerAdapter(Context context, List<ClassifyBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * The position must be the outer row's index; notifyItemChanged makes the RecyclerView rebind
     * that row, which is where the stored list is read.
     */
    public void setData(List<ClassifyBean> innerList, int notifyPosition) {
        sparseArray.put(notifyPosition, innerList);
        notifyItemChanged(notifyPosition);
    }

    @Override
    public ClassifyInnerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ClassifyInnerAdapter.ViewHolder holder = new ClassifyInnerAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_classify_inner,
                parent, false));
        // Four columns per row, so for example 10 subcategories take 3 grid rows (4, 4 and 2).
        holder.mRv.setLayoutManager(new GridLayoutManager(context, 4));
        return holder;
    }

    @Override
    public void onBindViewHolder(ClassifyInnerAdapter.ViewHolder holder, final int position) {
        holder.mTitle.setText(list.get(position).getClass_name());
        // Each holder's nested grid is wrapped once; until a position's data arrives, its first
        // bind shows the loading state.
        if (null == holder.mLoadService) {
            holder.mLoadService = Load.getDefault().register(holder.mRv, null);
        }
        LoadService loadService = holder.mLoadService;
        // Read by row position, not from the holder, since a recycled holder may have shown
        // another row.
        final List<ClassifyBean> classifyBeanList = sparseArray.get(position);
        if (classifyBeanList != null) {
            RecyclerView.Adapter adapter = adapterArray.get(position);
            // The nested adapter and its click handler are created only once per position, and
            // set on whichever holder shows the position.
            if (null == adapter) {
                adapter = new ClassifyAdapter(context, classifyBeanList);
                adapterArray.put(position, adapter);

                ((ClassifyAdapter) adapter).setmOnItemClickListener(new ClassifyAdapter.onItemClickListener() {
                    @Override
                    public void onItemClickListener(int pos) {
                        Intent intent = new Intent(context, GoodsListActivity.class);
                        intent.putExtra("search_entry_tag", true);
                        intent.putExtra("classId", classifyBeanList.get(pos).getClass_id());
                        intent.putExtra("search_title", classifyBeanList.get(pos).getClass_name());
                        context.startActivity(intent);
                    }
                });
            }
            // Setting the same adapter again would make the nested RecyclerView drop and rebuild
            // its views, so this only happens when the adapter differs.
            if (holder.mRv.getAdapter() != adapter) {
                holder.mRv.setAdapter(adapter);
            }
            loadService.showSuccess();
        } else if (isNotFirstArray.get(position) != null) {
            // Reached when the position was bound before and setData has still not supplied data
            // for it, for example when the row scrolls back into view.
            loadService.showCallback(EmptyCallback.class);
        } else {
            loadService.showCallback(LoadingCallback.class);
        }
        // Recorded after the state choice, so this bind's own state depends only on earlier binds.
        isNotFirstArray.put(position, true);
        // A fresh listener on every bind replaces the one a recycled holder had for another row.
        holder.mAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onAllClickListener(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.classify_tv_title)
        TextView mTitle;
        @BindView(R.id.classify_tv_all)
        TextView mAll;
        @BindView(R.id.classify_rv)
        RecyclerView mRv;
        /**
         * Created lazily in onBindViewHolder and kept on the holder, so each holder's grid is
         * registered once.
         */
        LoadService mLoadService;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the three @BindView fields, which therefore cannot be private.
            ButterKnife.bind(this, itemView);
        }
    }
}
