/*
 * Binds a list of categories to grid cells that each show a name and an image, and passes taps by
 * position to an optional listener. The list is held by reference, either from the constructor or
 * from setDatas, and getItemCount and onBindViewHolder read it directly. Images load through
 * Picasso without the memory cache, falling back to the placeholder drawable.
 */
package com.brivelor.home.module.classify.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivelor.baselib.util.StringUtils;
import com.brivelor.home.R;
import com.brivelor.home.bean.ClassifyBean;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ClassifyAdapter extends RecyclerView.Adapter<ClassifyAdapter.MyViewHolder> {

    private List<ClassifyBean> list;
    private Context context;

    public ClassifyAdapter(Context context, List<ClassifyBean> mSourceDatas) {
        this.context = context;
        this.list = mSourceDatas;
    }

    /**
     * Only swaps the reference and returns this for chaining; no notify call is made, so the
     * RecyclerView keeps showing old rows until the caller notifies it.
     */
    public ClassifyAdapter setDatas(List<ClassifyBean> list) {
        this.list = list;
        return this;
    }

    public interface onItemClickListener {
        void onItemClickListener(int position);
    }

    /**
     * Stays null until set, and taps are then ignored.
     */
    onItemClickListener mOnItemClickListener;

    public void setmOnItemClickListener(onItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_classify, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The list is non-null here, because getItemCount reports zero rows for a null list and no
        // bind happens then.
        ClassifyBean classify = list.get(position);
        holder.mText.setText(classify.getClass_name());
        if (!StringUtils.isEmpty(classify.getClass_image())) {
            // RGB_565 stores 2 bytes per pixel instead of 4 for ARGB_8888; NO_CACHE and NO_STORE
            // skip reading and writing Picasso's memory cache; the placeholder shows while loading
            // and on error.
            Picasso.with(context).load(classify.getClass_image()).config(Bitmap.Config.RGB_565)
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .placeholder(R.mipmap.common_ic_placeholder).error(R.mipmap.common_ic_placeholder)
                    .noFade().into(holder.mImg);
        } else {
            // When StringUtils.isEmpty reports no image URL, the placeholder resource is loaded
            // directly, so a recycled cell never keeps another row's image.
            Picasso.with(context).load(R.mipmap.common_ic_placeholder).config(Bitmap.Config.RGB_565)
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(holder.mImg);
        }

        // Each bind replaces the previous listener, and the position is captured as it was at bind
        // time.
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
        // A null list gives zero rows rather than a NullPointerException.
        return list == null ? 0 : list.size();
    }

    /**
     * Looks up the image and text views once per inflated item, so binding needs no further
     * findViewById calls.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView mText;
        ImageView mImg;

        public MyViewHolder(View itemView) {
            super(itemView);
            mImg = itemView.findViewById(R.id.classify_iv);
            mText = itemView.findViewById(R.id.classify_tv);
        }
    }
}
