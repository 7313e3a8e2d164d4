/*
 * Single-choice list of text tags. Each row is the root TextView of the item layout; it shows one
 * string and is drawn selected when its position equals mIndex. Clicks report the row's position
 * to the registered listener, and changing the selection is left to the caller through setIndex.
 */
package com.brivelor.baselib.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivelor.baselib.R;

import java.util.List;

/**
 * 单选文字标签（品牌、颜色、尺码），index 处的标签为选中态，-1 表示都不选
 */
public class CommonBrandAdapter extends RecyclerView.Adapter<CommonBrandAdapter.BrandHolder> {

    private Context mContext;
    private List<String> mList;
    /**
     * Position of the selected tag; -1 or any index outside the list leaves every tag unselected.
     */
    private int mIndex;
    private int mLayoutId;
    private onItemClickListener mOnItemClickListener;

    public CommonBrandAdapter(Context context, List<String> list, int index) {
        // Uses the library's default tag item layout.
        this(context, list, index, R.layout.common_item_brand);
    }

    /**
     * layoutId: an item layout whose root is the TextView
     */
    protected CommonBrandAdapter(Context context, List<String> list, int index, int layoutId) {
        mContext = context;
        mList = list;
        mIndex = index;
        mLayoutId = layoutId;
    }

    public void setIndex(int index) {
        // Only stores the index; rows already bound keep their old look until they are bound
        // again, for example after notifyDataSetChanged.
        mIndex = index;
    }

    public void setmOnItemClickListener(onItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public BrandHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BrandHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(BrandHolder holder, final int position) {
        holder.tvName.setText(mList.get(position));
        // The selected state lets a state-based background or text color in the layout mark the
        // chosen tag.
        holder.tvName.setSelected(position == mIndex);
        // A new listener per bind captures the position at bind time; with no listener registered,
        // clicks do nothing.
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClickListener(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public static class BrandHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        BrandHolder(View itemView) {
            super(itemView);
            // The cast fails with ClassCastException if the item layout's root is not a TextView.
            tvName = (TextView) itemView;
        }
    }

    public interface onItemClickListener {
        void onItemClickListener(int position);
    }
}
