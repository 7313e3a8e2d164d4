/*
 * Shows goods in a RecyclerView with name, brand, current price, an optional struck-through
 * original price and a thumbnail, using the shared base ViewHolder's id-based setters. Tapping a
 * row opens the goods detail route with the item's class and goods ids.
 */
package com.brivelor.mine.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivelor.baselib.base.ViewHolder;
import com.brivelor.baselib.bean.GoodsInfo;
import com.brivelor.baselib.util.SharedPreferenceUtils;
import com.brivelor.mine.R;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MineGoodsAdapter extends RecyclerView.Adapter<ViewHolder> {

    /**
     * The currency prefix, read once when the adapter is created.
     */
    private String unit = SharedPreferenceUtils.getString("unit", "");
    private Context context;
    private List<GoodsInfo> list;//Goods的集合

    /**
     * The list is kept by reference, so the caller must notify the adapter after changing it.
     */
    public MineGoodsAdapter(Context context, List<GoodsInfo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(context, View.inflate(context, R.layout.item_mine_goods, null));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final GoodsInfo goodsInfo = list.get(position);

        holder.setText(R.id.mine_goods_name, goodsInfo.getGoods_name());
        holder.setText(R.id.mine_goods_brand,  goodsInfo.getBrand_name());
        holder.setText(R.id.mine_goods_price, unit + goodsInfo.getGoods_shop_price());

        TextView mPriceOld = holder.getView(R.id.mine_goods_price_old);
        ImageView mImg = holder.getView(R.id.mine_goods_img);

        // The original price appears only when it is higher than the shop price. For example, "50"
        // against "45" shows a struck-through "50". Both values must parse as doubles. GONE
        // removes the view's space when there is no discount.
        if (Double.parseDouble(goodsInfo.getGoods_price()) > Double.parseDouble(goodsInfo.getGoods_shop_price())) {

            mPriceOld.setVisibility(View.VISIBLE);
            mPriceOld.setText(unit + goodsInfo.getGoods_price());
            mPriceOld.getPaint().setAntiAlias(true);//去除锯齿
            mPriceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
        } else {
            mPriceOld.setVisibility(View.GONE);
        }

        // The thumbnail bypasses Picasso's memory cache for both reading and storing, so each bind
        // loads it again.
        Picasso.with(context).load(goodsInfo.getGoods_thumbnail_image()).config(Bitmap.Config.RGB_565)
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .placeholder(R.mipmap.common_ic_placeholder)
                .error(R.mipmap.common_ic_placeholder)
                .into(mImg);


        // Every row opens the same detail route, keyed by the bound item's class id and goods id.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/home/goods")
                        .withString("classId", goodsInfo.getClass_id())
                        .withString("goodsId", goodsInfo.getGoods_id())
                        .navigation();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return list == null ? 0 : list.size();
    }
}
