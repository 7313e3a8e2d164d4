/*
 * Shows brand logos as bare image cells and passes taps by position to an optional listener. Each
 * item's root view is a WrapImageView built in code, so the holder has no child lookups and
 * binding casts itemView to ImageView. A cell shows the remote logo if there is one; otherwise it
 * shows a "more" icon for the entry named "全部", or else the placeholder.
 */
package com.brivelor.home.module.classify.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brivelor.baselib.bean.SortBrand;
import com.brivelor.baselib.util.StringUtils;
import com.brivelor.baselib.view.WrapImageView;
import com.brivelor.home.R;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ClassifyBrandAdapter extends RecyclerView.Adapter<ClassifyBrandAdapter.MyViewHolder> {

    private List<SortBrand> list;
    private Context context;

    public ClassifyBrandAdapter(Context context, List<SortBrand> mSourceDatas) {
        this.context = context;
        this.list = mSourceDatas;
    }

    /**
     * Only replaces the reference, with no notify call; the caller must refresh the RecyclerView
     * itself.
     */
    public ClassifyBrandAdapter setDatas(List<SortBrand> list) {
        this.list = list;
        return this;
    }

    public interface onItemClickListener {
        void onItemClickListener(int position);
    }

    onItemClickListener mOnItemClickListener;

    public void setmOnItemClickListener(onItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The image view is the whole item, and onBindViewHolder depends on this when it casts
        // itemView.
        WrapImageView imageView = new WrapImageView(context);
        return new MyViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        SortBrand brand = list.get(position);
        // A non-empty logo wins regardless of name; a brand with an empty logo named "全部" gets
        // classify_more; a brand with an empty logo and any other name gets the placeholder.
        if (!StringUtils.isEmpty(brand.getBrand_logo())) {
            Picasso.with(context).load(brand.getBrand_logo()).config(Bitmap.Config.RGB_565)
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .placeholder(R.mipmap.common_ic_placeholder).error(R.mipmap.common_ic_placeholder)
                    .noFade().into((ImageView) holder.itemView);
        } else if (!StringUtils.isEmpty(brand.getBrand_name()) && brand.getBrand_name().equals("全部")) {
            // The "全部" entry has no logo of its own, so a bundled icon stands in for it.
            Picasso.with(context).load(R.mipmap.classify_more).config(Bitmap.Config.RGB_565)
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .into((ImageView) holder.itemView);
        } else {
            // Loading the placeholder explicitly overwrites any logo left over from the recycled
            // view's previous row.
            Picasso.with(context).load(R.mipmap.common_ic_placeholder).config(Bitmap.Config.RGB_565)
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .into((ImageView) holder.itemView);
        }

        // Replaced on every bind; the captured position is the one this row had when it was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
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
        // Zero rows for a null list, so list.get is never reached without data.
        return list == null ? 0 : list.size();
    }

    /**
     * Carries no fields because itemView itself is the ImageView.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(View itemView) {
            super(itemView);
        }

    }
}
