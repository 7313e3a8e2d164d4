/*
 * Shows a horizontal list of goods, one card per entry of the list given at construction. Each
 * card shows brand, name, current price, the original price struck through when the current one is
 * lower, and a thumbnail loaded through Picasso. A tap first tells the optional listener the row
 * position, then opens the goods detail screen for that item's class id and goods id.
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
 * 横向商品Adapter
 */
public class HomeStarHoriAdapter extends RecyclerView.Adapter<HomeStarHoriAdapter.MyViewHolder> {

    private Context context;
    private List<GoodsMsg> list;
    /**
     * Optional listener, set through setmOnItemClickListener at any time, because it is checked
     * for null on every click rather than at bind time.
     */
    HomePriceAdapter.onItemClickListener mOnItemClickListener;

    public HomeStarHoriAdapter(Context context, List<GoodsMsg> list) {
        this.context = context;
        this.list = list;
    }

    public void setmOnItemClickListener(HomePriceAdapter.onItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the inflater does not apply the layout parameters
        // declared on the item root against the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_star_hori, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.mBrand.setText(list.get(position).getBrand_name());
        holder.mName.setText(list.get(position).getGoods_name());
        holder.mPrice.setText(CommonUtils.unit()+list.get(position).getGoods_shop_price());

        // Both prices are strings parsed as doubles, and Double.parseDouble throws on null or
        // non-numeric text. For example, shop price "59.00" against price "99.00" gives 59 < 99,
        // so the old price is shown; equal prices hide it.
        if (Double.parseDouble(list.get(position).getGoods_shop_price() ) <  Double.parseDouble(list.get(position).getGoods_price()) ) {
            holder.mPriceOld.setVisibility(View.VISIBLE);
            holder.mPriceOld.setText(CommonUtils.unit()+list.get(position).getGoods_price() );
            holder.mPriceOld.getPaint().setAntiAlias(true);//抗锯齿
            holder.mPriceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //加中划线
        }else{
            // Setting GONE on every non-discount bind matters because holders are recycled and a
            // previous bind may have made this view visible.
            holder.mPriceOld.setVisibility(View.GONE);
        }

        // A blank URL skips the request. RGB_565 stores 2 bytes per pixel instead of 4, halving
        // bitmap memory at the cost of alpha.
        if (!StringUtils.isSpace(list.get(position).getGoods_thumbnail_image())) {
            Picasso.with(context)
                    .load(list.get(position).getGoods_thumbnail_image())
                    .config(Bitmap.Config.RGB_565)
                    .placeholder(R.mipmap.common_ic_placeholder)
                    .error(R.mipmap.common_ic_placeholder)
                    .into(holder.mImg);
        }

        // The click handler captures the position from this bind, and a rebind replaces the
        // listener with a fresh position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClickListener(position);
                }

                // Navigation runs after the listener and happens whether or not a listener is set.
                context.startActivity(GoodsActivity.createIntent(context, list.get(position).getClass_id(), list.get(position).getGoods_id()));
            }
        });


    }


    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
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
            mImg = itemView.findViewById(R.id.home_star_img);
            mBrand = itemView.findViewById(R.id.home_star_brand);
            mName = itemView.findViewById(R.id.home_star_name);
            mPrice = itemView.findViewById(R.id.home_star_price);
            mPriceOld = itemView.findViewById(R.id.home_star_price_old);
        }
    }

}
