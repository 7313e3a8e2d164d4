/*
 * Shows brand names from NewSearchBrand items, marks the one at index as selected and hands taps
 * to an outside listener. The adapter never changes index itself on a tap: the listener gets the
 * position and must call setIndex to move the selection.
 */
package com.brivelor.home.module.newsearch.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivelor.home.R;
import com.brivelor.home.bean.NewSearchBrand;

import java.util.List;

/**
 * Single-choice grid of brand names in the filter dialog; -1 selects none. setIndex and setData
 * redraw the grid themselves.
 */
public class FilterBrandAdapter extends RecyclerView.Adapter<FilterBrandAdapter.MyViewHolder> {

    private Context context;
    private List<NewSearchBrand> list;
    /**
     * Position of the selected brand in list; it is compared with each bound position, so a value
     * past the end marks no row.
     */
    private int index;
    private onItemClickListener mOnItemClickListener;

    public interface onItemClickListener {
        void onItemClickListener(int pos);
    }

    public FilterBrandAdapter(Context context, List<NewSearchBrand> list, int index) {
        this.context = context;
        this.list = list;
        this.index = index;
    }

    public void setmOnItemClickListener(onItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setIndex(int index) {
        this.index = index;
        notifyDataSetChanged();
    }

    public int getIndex() {
        return index;
    }

    public void setData(List<NewSearchBrand> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent but not attached, because RecyclerView adds the row itself.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.home_item_filter_brand, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.mText.setText(list.get(position).getBrand_name());
        // setSelected drives the view's selected state, so with index 2 only the third row is
        // marked.
        holder.mText.setSelected(position == index);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // Passes the position captured at bind time; with no listener set, a tap does
                    // nothing.
                    mOnItemClickListener.onItemClickListener(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so setData(null) clears the grid.
        return list == null ? 0 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView mText;

        MyViewHolder(View itemView) {
            super(itemView);
            mText = itemView.findViewById(R.id.text_brand);
        }
    }
}
