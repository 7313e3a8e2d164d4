/*
 * Shows collected goods with name, brand, current price, an optional struck-through original price
 * and a thumbnail. Selection state lives in each GoodsInfo's select flag, which drives both a
 * background overlay and a check icon. In edit mode a row tap flips that flag and its two views.
 * Outside edit mode the tap opens the goods detail route. setSelectAll sets every flag at once,
 * and OnUnSelect is called whenever a tap clears a flag.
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

public class CollectGoodsAdapter extends RecyclerView.Adapter<ViewHolder> {

    /**
     * The currency prefix, read once when the adapter is created.
     */
    private String unit = SharedPreferenceUtils.getString("unit", "");
    private Context context;
    private List<GoodsInfo> list;//Goods的集合

    private boolean isEdit;

    /**
     * This does not rebind. The row listeners read the field when tapped, so the change applies
     * from the next tap on.
     */
    public void isEdit(boolean isEdit){
        this.isEdit = isEdit;
    }


    public CollectGoodsAdapter(Context context, List<GoodsInfo> list) {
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

        // Both prices must be numeric strings. For example, "80" against a shop price of "60"
        // shows "80" struck through after the unit.
        if (Double.parseDouble(goodsInfo.getGoods_price()) > Double.parseDouble(goodsInfo.getGoods_shop_price())) {
            mPriceOld.setVisibility(View.VISIBLE);
            mPriceOld.setText(unit + goodsInfo.getGoods_price());
            mPriceOld.getPaint().setAntiAlias(true);//去除锯齿
            mPriceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
        } else {
            mPriceOld.setVisibility(View.GONE);
        }

        // NO_CACHE skips the memory-cache lookup and NO_STORE keeps the result out of it, so every
        // bind loads the thumbnail again.
        Picasso.with(context).load(goodsInfo.getGoods_thumbnail_image()).config(Bitmap.Config.RGB_565)
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .placeholder(R.mipmap.common_ic_placeholder)
                .error(R.mipmap.common_ic_placeholder)
                .into(mImg);

        // Overlay and icon always follow the stored flag on rebind, which is how setSelectAll
        // becomes visible.
        holder.setVisible(R.id.col_select_bg, goodsInfo.isSelect());
        holder.setVisible(R.id.collect_iv_select, goodsInfo.isSelect());


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEdit){
                    // The views receive the negated flag before the flag itself flips, so they
                    // already match the new value.
                    holder.setVisible(R.id.collect_iv_select, !goodsInfo.isSelect());
                    holder.setVisible(R.id.col_select_bg, !goodsInfo.isSelect());

                    goodsInfo.setSelect(!goodsInfo.isSelect());
                    // The callback fires only when the tap clears the flag, never when it sets it.
                    if (onUnSelect != null && !goodsInfo.isSelect()){
                        onUnSelect.unSelect();
                    }
                }else {
                    ARouter.getInstance().build("/home/goods")
                            .withString("classId", goodsInfo.getClass_id())
                            .withString("goodsId", goodsInfo.getGoods_id())
                            .navigation();
                }
            }
        });
    }


    /**
     * Every item gets the same flag, and then all rows are rebound to show it. The list must not
     * be null here.
     */
    public void setSelectAll(boolean isSelect) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelect(isSelect);
        }
        notifyDataSetChanged();
    }




    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return list == null ? 0 : list.size();
    }


    private OnUnSelect onUnSelect;

    public interface OnUnSelect{
        void unSelect();
    }
    public void setOnUnSelect(OnUnSelect onUnSelect){
        this.onUnSelect = onUnSelect;
    }

}
