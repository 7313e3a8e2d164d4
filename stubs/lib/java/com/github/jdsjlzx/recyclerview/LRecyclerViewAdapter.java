// Stands in for com.github.jdsjlzx LRecyclerView 1.3's LRecyclerViewAdapter (wrapper adding refresh header, headers, footer, clicks).
package com.github.jdsjlzx.recyclerview;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.github.jdsjlzx.interfaces.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows: 0 refresh header (type 10000), then header views (10002, 10003, ...), then the inner
 * adapter's items with their own types, then the footer (10001) if one is set.
 */
public class LRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    static final int TYPE_REFRESH_HEADER = 10000;
    static final int TYPE_FOOTER = 10001;
    static final int TYPE_HEADER_FIRST = 10002;

    private final RecyclerView.Adapter mInnerAdapter;
    private final List<View> mHeaderViews = new ArrayList<>();
    private View mRefreshHeader;
    private View mFooterView;
    private OnItemClickListener mOnItemClickListener;

    public LRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        mInnerAdapter = innerAdapter;
        // The app often notifies only the inner adapter: pass its changes on, shifted past the
        // leading rows.
        innerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                notifyItemRangeChanged(start + offset(), count);
            }

            @Override
            public void onItemRangeChanged(int start, int count, Object payload) {
                notifyItemRangeChanged(start + offset(), count, payload);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                notifyItemRangeInserted(start + offset(), count);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                notifyItemRangeRemoved(start + offset(), count);
            }

            @Override
            public void onItemRangeMoved(int from, int to, int count) {
                notifyDataSetChanged();
            }
        });
    }

    void setRefreshHeader(View refreshHeader) {
        mRefreshHeader = refreshHeader;
    }

    public RecyclerView.Adapter getInnerAdapter() {
        return mInnerAdapter;
    }

    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        mFooterView = view;
        notifyDataSetChanged();
    }

    public View getFooterView() {
        return mFooterView;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    private int offset() {
        return 1 + mHeaderViews.size();
    }

    private boolean isInner(int position) {
        return position >= offset() && position < offset() + mInnerAdapter.getItemCount();
    }

    @Override
    public int getItemCount() {
        return offset() + mInnerAdapter.getItemCount() + (mFooterView == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_REFRESH_HEADER;
        }
        if (position < offset()) {
            return TYPE_HEADER_FIRST + position - 1;
        }
        if (isInner(position)) {
            return mInnerAdapter.getItemViewType(position - offset());
        }
        return TYPE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        if (viewType == TYPE_REFRESH_HEADER) {
            view = mRefreshHeader;
        } else if (viewType == TYPE_FOOTER) {
            view = mFooterView;
        } else if (viewType >= TYPE_HEADER_FIRST && viewType < TYPE_HEADER_FIRST + mHeaderViews.size()) {
            view = mHeaderViews.get(viewType - TYPE_HEADER_FIRST);
        }
        if (view == null) {
            return mInnerAdapter.onCreateViewHolder(parent, viewType);
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (!isInner(position)) {
            return;
        }
        mInnerAdapter.onBindViewHolder(holder, position - offset());
        // Set after the inner bind, so it replaces the inner adapter's own item click.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getAdapterPosition();
                    if (mOnItemClickListener != null && isInner(pos)) {
                        mOnItemClickListener.onItemClick(v, pos - offset());
                    }
                }
            });
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isInner(position) ? 1 : manager.getSpanCount();
                }
            });
        }
    }
}
