/*
 * Lays out one cart row for edit mode. The edit panel replaces the info panel, and the select
 * button shows for every row. The quantity field is filled from the buy count, and the spec line
 * is built from color and size.
 */
package com.brivelor.mine.module.car.adapter;

import android.view.View;

import com.brivelor.baselib.bean.GoodsMsg;
import com.brivelor.baselib.util.StringUtils;

public class CartEditState implements ICarState {
    private CartGoodsAdapter.ViewHolder holder;
    private GoodsMsg msg;

    public CartEditState(CartGoodsAdapter.ViewHolder holder, GoodsMsg msg) {
        this.holder = holder;
        this.msg = msg;
    }

    @Override
    public void display() {
        // The two panels are toggled as a pair so only the edit panel occupies the row;
        // CartNotEditState sets the opposite pair.
        holder.carLlEdit.setVisibility(View.VISIBLE);
        holder.carLlInfo.setVisibility(View.GONE);
        holder.cartIvSelect.setVisibility(View.VISIBLE);
        holder.cartEtPriceMine.setText(msg.getBuy_num());
        if (StringUtils.isSpace(msg.getGoods_size_name()) && StringUtils.isSpace(msg.getGoods_color_name())) {
            // 颜色和尺寸都没有
            holder.cartTvSizeEdit.setVisibility(View.GONE);
        } else {
            holder.cartTvSizeEdit.setVisibility(View.VISIBLE);
            // Example: color "Red" and size "EU_42" give "Red，EU 42"; underscores in the size
            // become spaces, and the separator is the full-width comma.
            if (!StringUtils.isSpace(msg.getGoods_size_name()) && !StringUtils.isSpace(msg.getGoods_color_name())) {
                // 颜色和尺寸都有
                holder.cartTvSizeEdit.setText(msg.getGoods_color_name() + "，" + msg.getGoods_size_name().replace("_", " "));
            } else if (!StringUtils.isSpace(msg.getGoods_size_name()) && StringUtils.isSpace(msg.getGoods_color_name())) {
                // 只有尺寸
                holder.cartTvSizeEdit.setText(msg.getGoods_size_name().replace("_", " "));
            } else if (StringUtils.isSpace(msg.getGoods_size_name()) && !StringUtils.isSpace(msg.getGoods_color_name())) {
                // 只有颜色
                holder.cartTvSizeEdit.setText(msg.getGoods_color_name());
            }
        }
    }
}
