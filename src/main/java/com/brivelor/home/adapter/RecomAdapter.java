/*
 * Shows recommended goods as a list of cards, one per entry of the list given at construction.
 * Each card shows brand, name, current price, the original price struck through when the current
 * one is lower, and a Picasso-loaded thumbnail. A blank thumbnail URL instead cancels any pending
 * load and shows the placeholder. A tap tells the optional listener the position, then opens the
 * goods detail screen.
 */
package com.brivelor.home.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivelor.baselib.bean.GoodsMsg;
import com.brivelor.baselib.util.CommonUtils;
import com.brivelor.baselib.util.StringUtils;
import com.brivelor.home.R;
import com.brivelor.home.module.goods.GoodsActivity;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 推荐商品列表Adapter
 */

public class RecomAdapter extends RecyclerView.Adapter<RecomAdapter.MyViewHolder> {

    private Context context;
    private List<GoodsMsg> list;
    /**
     * Optional listener, checked for null on every click, so it can be set before or after items
     * are bound.
     */
    HomePriceAdapter.onItemClickListener mOnItemClickListener;

    public RecomAdapter(Context context, List<GoodsMsg> list) {
        this.context = context;
        this.list = list;
    }

    public void setmOnItemClickListener(HomePriceAdapter.onItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the inflater does not apply the item root's layout
        // parameters against the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_goods_recom, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.mBrand.setText(list.get(position).getBrand_name());
        holder.mName.setText(list.get(position).getGoods_name());
        holder.mPrice.setText(CommonUtils.unit()+list.get(position).getGoods_shop_price());

        // Prices are strings parsed as doubles, and null or non-numeric text throws. For example,
        // "80" against "120" shows "120" struck through; "120" against "120" hides it.
        if (Double.parseDouble(list.get(position).getGoods_shop_price()) <  Double.parseDouble(list.get(position).getGoods_price()) ) {
            holder.mPriceOld.setVisibility(View.VISIBLE);
            holder.mPriceOld.setText(CommonUtils.unit()+list.get(position).getGoods_price());
            holder.mPriceOld.getPaint().setAntiAlias(true);//抗锯齿
            holder.mPriceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //加中划线
        }else{
            // Hiding on every non-discount bind resets holders recycled from a discounted row.
            holder.mPriceOld.setVisibility(View.GONE);
        }

        if (!StringUtils.isSpace(list.get(position).getGoods_thumbnail_image())) {
            // RGB_565 uses 2 bytes per pixel instead of 4, halving bitmap memory with no alpha
            // channel.
            Picasso.with(context)
                    .load(list.get(position).getGoods_thumbnail_image())
                    .config(Bitmap.Config.RGB_565)
                    .placeholder(R.mipmap.common_ic_placeholder)
                    .error(R.mipmap.common_ic_placeholder)
                    .into(holder.mImg);
        } else {
            // Cancelling any pending request on this reused ImageView stops an earlier load from
            // replacing the placeholder set next.
            Picasso.with(context).cancelRequest(holder.mImg);
            holder.mImg.setImageResource(R.mipmap.common_ic_placeholder);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClickListener(position);
                }

                // Runs after the listener, and whether or not a listener is set, using the
                // position captured at bind time.
                context.startActivity(GoodsActivity.createIntent(context, list.get(position).getClass_id(), list.get(position).getGoods_id()));
            }
        });


    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView mImg;
        private TextView mBrand;
        private TextView mName;
        private TextView mPrice;
        private TextView mPriceOld;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The item_goods_recom layout inflated above must contain these home_star ids, because
            // binding uses the views without null checks.
            mImg = itemView.findViewById(R.id.home_star_img);
            mBrand = itemView.findViewById(R.id.home_star_brand);
            mName = itemView.findViewById(R.id.home_star_name);
            mPrice = itemView.findViewById(R.id.home_star_price);
            mPriceOld = itemView.findViewById(R.id.home_star_price_old);
        }
    }
}
