/*
 * Shows goods in a grid where each item is either a one-cell card or a full-width card, chosen by
 * the item's custom_isalone flag. The constructor needs the RecyclerView with a GridLayoutManager
 * already attached. It installs a span lookup that asks getItemViewType for each position. That
 * same type picks the item layout in onCreateViewHolder and is read by StarSpaceItemDecoration to
 * choose spacing. Binding fills brand, name, prices, thumbnail and a sold-out marker. A tap
 * notifies the optional listener and then opens the goods detail screen.
 */
package com.brivelor.home.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.support.v7.widget.GridLayoutManager;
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
 * 网格商品Adapter，普通item占一格，单独item占整行
 */
public class HomeStarInnerAdapter extends RecyclerView.Adapter<HomeStarInnerAdapter.MyViewHolder> {

    private Context context;
    private List<GoodsMsg> list;
    HomePriceAdapter.onItemClickListener mOnItemClickListener;

    public HomeStarInnerAdapter(Context context, List<GoodsMsg> list, RecyclerView recyclerView) {
        this.context = context;
        this.list = list;
        // The layout manager must already be set and must be a GridLayoutManager: otherwise the
        // cast throws ClassCastException, or the null manager throws at setSpanSizeLookup.
        final GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Type 0 takes one span and any other type takes the full span count. With 2
                // spans, a type-1 item fills 2 cells, so it sits alone on its own row.
                int type = getItemViewType(position);
                switch (type) {
                    case 0:
                        return 1;
                    default:
                        return gridLayoutManager.getSpanCount();
                }
            }
        });
    }

    public void setmOnItemClickListener(HomePriceAdapter.onItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType) {
            case 0:
                // Both layouts must contain every id that MyViewHolder looks up, including
                // home_star_img_no, because binding uses those views without null checks.
                view = LayoutInflater.from(context).inflate(R.layout.item_goods_recom, null);
                break;
            default:
                view = LayoutInflater.from(context).inflate(R.layout.item_home_star_big, null);
                break;
        }


        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.mBrand.setText(list.get(position).getBrand_name());
        holder.mName.setText(list.get(position).getGoods_name());
        holder.mPrice.setText(CommonUtils.unit() + list.get(position).getGoods_shop_price());


        // Parsed as doubles, so a null or non-numeric price throws. A lower shop price shows the
        // old price struck through; otherwise the view is hidden, which also resets recycled
        // holders.
        if (Double.parseDouble(list.get(position).getGoods_shop_price()) < Double.parseDouble(list.get(position).getGoods_price())) {
            holder.mPriceOld.setVisibility(View.VISIBLE);
            holder.mPriceOld.setText(CommonUtils.unit() + list.get(position).getGoods_price());
            holder.mPriceOld.getPaint().setAntiAlias(true);//抗锯齿
            holder.mPriceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //加中划线
        } else {
            holder.mPriceOld.setVisibility(View.GONE);
        }

        // When the URL is blank, no Picasso request is made for this ImageView.
        if (!StringUtils.isSpace(list.get(position).getGoods_thumbnail_image())) {
            Picasso.with(context)
                    .load(list.get(position).getGoods_thumbnail_image())
                    .config(Bitmap.Config.RGB_565)
                    .placeholder(R.mipmap.common_ic_placeholder)
                    .error(R.mipmap.common_ic_placeholder)
                    .into(holder.mImg);
        }

        // The stock must be exactly the string "0" to show the sold-out marker. Null, "00" or any
        // other value hides it.
        if (list.get(position).getGoods_stock() != null && list.get(position).getGoods_stock().equals("0")) {
            holder.mNoImg.setVisibility(View.VISIBLE);
        } else {
            holder.mNoImg.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClickListener(position);
                }
                context.startActivity(GoodsActivity.createIntent(context, list.get(position).getClass_id(), list.get(position).getGoods_id()));
            }
        });


    }

    // 控制item的类型
    @Override
    public int getItemViewType(int position) {
        int type = 0;
        // A null flag gives type 0 (one cell). For a non-null flag, "0" gives 0 and any other
        // value, such as "1", gives 1 (full width).
        if (list.get(position).getCustom_isalone() != null) {
            String tag = list == null ? "0" : list.get(position).getCustom_isalone();
            type = tag.equals("0") ? 0 : 1;
        }
        return type;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView mImg;
        private TextView mBrand;
        private TextView mName;
        private TextView mPrice;
        private TextView mPriceOld;
        /**
         * Sold-out overlay, made visible only when the item's stock is "0".
         */
        private ImageView mNoImg;

        public MyViewHolder(View itemView) {
            super(itemView);
            mImg = itemView.findViewById(R.id.home_star_img);
            mBrand = itemView.findViewById(R.id.home_star_brand);
            mName = itemView.findViewById(R.id.home_star_name);
            mPrice = itemView.findViewById(R.id.home_star_price);
            mPriceOld = itemView.findViewById(R.id.home_star_price_old);
            mNoImg = itemView.findViewById(R.id.home_star_img_no);
        }
    }

}
