/*
 * Shows one thumbnail per GoodsMsg, loading getGoods_image with Picasso into the row, which is
 * itself the ImageView. The same placeholder covers loading and a failed load, so a bad address
 * still leaves a filled cell.
 */
package com.brivelor.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brivelor.baselib.bean.GoodsMsg;
import com.brivelor.mine.R;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * A strip of goods thumbnails. The items are not clickable, so every touch reaches the host
 * RecyclerView's OnTouchListener, which opens the order detail on a tap.
 */
public class OrderGoodsMiniAdapter extends RecyclerView.Adapter<OrderGoodsMiniAdapter.MyViewHolder> {

    private Context context;
    private List<GoodsMsg> list;

    public OrderGoodsMiniAdapter(Context context, List<GoodsMsg> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The order_item_goods_mini layout's root must be an ImageView, because the holder casts
        // itemView directly.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.order_item_goods_mini, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Picasso cancels the earlier request for a recycled ImageView when into is called again,
        // so a row does not show a stale image.
        Picasso.with(context)
                .load(list.get(position).getGoods_image())
                .placeholder(R.mipmap.common_ic_placeholder)
                .error(R.mipmap.common_ic_placeholder)
                .into(holder.img);
    }

    @Override
    public int getItemCount() {
        // A null list shows no thumbnails.
        return list == null ? 0 : list.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView img;

        MyViewHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView;
        }
    }
}
