/*
 * Shows recommendations for one goods item as a single list. Position 0 is a header card for that
 * goods, position 1 is a title row, the last position is an end row, and every position between is
 * a recommended goods from the list. getItemViewType derives the type from position alone, and
 * onCreateViewHolder picks a layout and holder class per type. onBindViewHolder fills only header
 * and goods holders, shifting the position by two to index the list. Tapping a goods row opens its
 * detail screen.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivelor.baselib.bean.GoodsMsg;
import com.brivelor.baselib.util.CommonUtils;
import com.brivelor.baselib.util.StringUtils;
import com.brivelor.home.R;
import com.brivelor.home.module.goods.GoodsActivity;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 推荐商品
 */

public class Recom2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<GoodsMsg> list;
    /**
     * The goods shown in the header card; it is read only when binding position 0.
     */
    private GoodsMsg goodsMsg;
    private Context context;

    public Recom2Adapter(Context context, GoodsMsg goodsMsg, List<GoodsMsg> list) {
        this.context = context;
        this.goodsMsg = goodsMsg;
        this.list = list;

    }

    /**
     * Row type constants shared by getItemViewType and onCreateViewHolder; each value picks one
     * layout.
     */
    public static class VIEW_TYPES {
        public static final int HEADER = 0;
        public static final int TITLE = 1;
        public static final int NORMAL = 2;
        public static final int END = 3;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == VIEW_TYPES.HEADER) {
            holder = new HeaderViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recom_goods_head, null));
        } else if (viewType == VIEW_TYPES.TITLE) {
            // Title and end rows share the plain ViewHolder, because their layouts show fixed
            // content and onBindViewHolder never fills them.
            holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recom_title, null));
        }else if( viewType == VIEW_TYPES.END){
            holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recom_end, null));
        } else {
            // NORMAL, and any type not matched above, becomes a goods card.
            holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_goods, null));
        }

        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int pos) {
        // Binding dispatches on holder class. The plain ViewHolder used by the title and end rows
        // matches neither branch, so nothing is bound for them.
        if (holder instanceof MyViewHolder) {

            // 前两项为头部和标题
            final int position = pos - 2;
            MyViewHolder goodsHolder = (MyViewHolder) holder;

            // With 4 goods the adapter has 7 rows. Adapter position 2 reads list index 0, position
            // 5 reads index 3, and position 6 is the end row, which never reaches this branch.
            goodsHolder.mBrand.setText(list.get(position).getBrand_name());
            goodsHolder.mName.setText(list.get(position).getGoods_name());
            goodsHolder.mPrice.setText(CommonUtils.unit() + list.get(position).getGoods_shop_price());

            // Both prices are parsed as doubles, and a null or non-numeric string throws. When the
            // shop price is lower, the old price is shown struck through; otherwise it is hidden,
            // which also resets recycled holders.
            if (Double.parseDouble(list.get(position).getGoods_shop_price()) < Double.parseDouble(list.get(position).getGoods_price())) {
                goodsHolder.mPriceOld.setVisibility(View.VISIBLE);
                goodsHolder.mPriceOld.setText(CommonUtils.unit() + list.get(position).getGoods_price());
                goodsHolder.mPriceOld.getPaint().setAntiAlias(true);//抗锯齿
                goodsHolder.mPriceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //加中划线
            } else {
                goodsHolder.mPriceOld.setVisibility(View.GONE);
            }

            if (!StringUtils.isSpace(list.get(position).getGoods_thumbnail_image())) {

                Picasso.with(context)
                        .load(list.get(position).getGoods_thumbnail_image())
                        .config(Bitmap.Config.RGB_565)
                        .placeholder(R.mipmap.common_ic_placeholder)
                        .error(R.mipmap.common_ic_placeholder)


                        .into(goodsHolder.mImg);
            } else {
                // With no URL, any pending Picasso request for this reused ImageView is cancelled
                // so a late load cannot replace the placeholder, which is then set directly.
                Picasso.with(context).cancelRequest(goodsHolder.mImg);
                goodsHolder.mImg.setImageResource(R.mipmap.common_ic_placeholder);
            }

            goodsHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the list index captured at bind time, not the adapter position.
                    context.startActivity(GoodsActivity.createIntent(context, list.get(position).getClass_id(), list.get(position).getGoods_id()));

                }
            });

        } else if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            // The header reads the brand name from the nested brand object and leaves the text
            // unchanged when that object is null. Goods rows use getBrand_name instead.
            if (goodsMsg.getBrand() != null) {
                headerHolder.mBrand.setText(goodsMsg.getBrand().getBrand_name());
            }
            headerHolder.mName.setText(goodsMsg.getGoods_name());
            headerHolder.mPrice.setText(CommonUtils.unit() + goodsMsg.getGoods_shop_price());
            // Same discount rule as the goods rows, applied to the header goods.
            if (Double.parseDouble(goodsMsg.getGoods_shop_price()) < Double.parseDouble(goodsMsg.getGoods_price())) {
                headerHolder.mPriceOld.setVisibility(View.VISIBLE);
                headerHolder.mPriceOld.setText(CommonUtils.unit() + goodsMsg.getGoods_price());
                headerHolder.mPriceOld.getPaint().setAntiAlias(true);//抗锯齿
                headerHolder.mPriceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //加中划线
            } else {
                headerHolder.mPriceOld.setVisibility(View.GONE);
            }
            if (!StringUtils.isSpace(goodsMsg.getGoods_thumbnail_image())) {
                Picasso.with(context)
                        .load(goodsMsg.getGoods_thumbnail_image())
                        .config(Bitmap.Config.RGB_565)
                        .placeholder(R.mipmap.common_ic_placeholder)
                        .error(R.mipmap.common_ic_placeholder)
                        .into(headerHolder.mImg);
            } else {
                // Cancelling first keeps an earlier request on this view from finishing over the
                // placeholder.
                Picasso.with(context).cancelRequest(headerHolder.mImg);
                headerHolder.mImg.setImageResource(R.mipmap.common_ic_placeholder);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        int type = 0;
        // Type depends only on position. For example, with 7 rows: 0 is HEADER, 1 is TITLE, 6 is
        // END, and 2 to 5 are NORMAL.
        if (position == 0) {
            type = VIEW_TYPES.HEADER;
        } else if (position == 1) {
            type = VIEW_TYPES.TITLE;
        }else if (position == getItemCount() - 1){
            type = VIEW_TYPES.END;
        } else {
            type = VIEW_TYPES.NORMAL;
        }
        return type;
    }


    @Override
    public int getItemCount() {
        // Adds three fixed rows (header, title, end) to the goods count, so 4 goods give 7 rows. A
        // null list gives 1, so only the header is shown.
        return list == null ? 1 : list.size() + 3;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.home_goods_img)
        ImageView mImg;
        @BindView(R.id.home_goods_brand)
        TextView mBrand;
        @BindView(R.id.home_goods_name)
        TextView mName;
        @BindView(R.id.home_goods_price)
        TextView mPrice;
        @BindView(R.id.home_goods_price_old)
        TextView mPriceOld;

        public MyViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields through the generated
            // Recom2Adapter$MyViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder with no fields, used for rows that are never bound.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.order_iv_img)
        ImageView mImg;
        @BindView(R.id.order_tv_brand)
        TextView mBrand;
        @BindView(R.id.order_tv_name)
        TextView mName;
        @BindView(R.id.order_tv_price)
        TextView mPrice;
        @BindView(R.id.order_tv_price_old)
        TextView mPriceOld;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the order_ views through
            // Recom2Adapter$HeaderViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
