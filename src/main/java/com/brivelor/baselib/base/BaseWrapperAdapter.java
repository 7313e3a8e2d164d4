/*
 * Wraps another RecyclerView adapter and puts header rows before its rows. Headers live in two
 * sparse arrays keyed by header position. Adapter positions below the header count map to headers
 * in ascending key order. Later positions are shifted down by that count and passed to the inner
 * adapter. A header's view type is its layout id, which onCreateViewHolder uses to tell header
 * holders from inner ones.
 */
package com.brivelor.baselib.base;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * 在内部适配器前面加头部，头部的 viewType 是它的布局 id
 */
public abstract class BaseWrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private RecyclerView.Adapter mInnerAdapter;
    /**
     * 以头部位置为 key，同一位置再次设置时替换
     */
    private SparseIntArray mHeaderLayouts = new SparseIntArray();
    /**
     * Holds each header's bind data under the same keys as mHeaderLayouts, so index i in both
     * arrays describes the same header.
     */
    private SparseArray<Object> mHeaderData = new SparseArray<>();

    public BaseWrapperAdapter(RecyclerView.Adapter innerAdapter) {
        mInnerAdapter = innerAdapter;
    }

    public void setHeaderView(int headerPos, int layoutId, Object data) {
        // Both arrays get the same key together, which keeps their indexes aligned for valueAt in
        // onBindViewHolder.
        mHeaderLayouts.put(headerPos, layoutId);
        mHeaderData.put(headerPos, data);
    }

    protected abstract void onBindHeaderHolder(ViewHolder holder, int headerPos, int layoutId, Object data);

    private boolean isHeader(int position) {
        // Headers count by how many exist, not by their key values: keys 2 and 5 make positions 0
        // and 1 headers.
        return position < mHeaderLayouts.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            // position is an index into the key-sorted array: after setHeaderView(5, A) then
            // setHeaderView(2, B), position 0 gives B and position 1 gives A.
            return mHeaderLayouts.valueAt(position);
        }
        return mInnerAdapter.getItemViewType(position - mHeaderLayouts.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header layouts are checked first, so an inner view type equal to a header layout id gets
        // a header holder.
        for (int i = 0; i < mHeaderLayouts.size(); i++) {
            if (mHeaderLayouts.valueAt(i) == viewType) {
                return new ViewHolder(parent.getContext(), LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
            }
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isHeader(position)) {
            onBindHeaderHolder((ViewHolder) holder, mHeaderLayouts.keyAt(position),
                    mHeaderLayouts.valueAt(position), mHeaderData.valueAt(position));
            return;
        }
        // Example: with 2 headers, adapter position 2 becomes inner position 0.
        mInnerAdapter.onBindViewHolder(holder, position - mHeaderLayouts.size());
    }

    @Override
    public int getItemCount() {
        return mHeaderLayouts.size() + mInnerAdapter.getItemCount();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The inner adapter runs first, so any span lookup it sets on a grid is replaced by the
        // one below.
        mInnerAdapter.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // 头部占满一行
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Every header spans the whole row; each inner row takes one span.
                    return isHeader(position) ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }
}
