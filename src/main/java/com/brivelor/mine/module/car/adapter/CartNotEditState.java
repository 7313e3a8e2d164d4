/*
 * Lays out one cart row for normal mode. The info panel replaces the edit panel and shows brand
 * and name, current price, color and size, and quantity. When the original price is higher, it
 * also shows that price struck through.
 */
package com.brivelor.mine.module.car.adapter;

import android.graphics.Paint;
import android.view.View;

import com.brivelor.baselib.bean.GoodsMsg;
import com.brivelor.baselib.util.CommonUtils;
import com.brivelor.baselib.util.StringUtils;

public class CartNotEditState implements ICarState {
    private CartGoodsAdapter.ViewHolder holder;
    private GoodsMsg msg;

    public CartNotEditState(CartGoodsAdapter.ViewHolder holder, GoodsMsg msg) {
        this.holder = holder;
        this.msg = msg;
    }

    @Override
    public void display() {
        //加载其他布局
        holder.carLlEdit.setVisibility(View.GONE);
        //展示已存在数据
        holder.carLlInfo.setVisibility(View.VISIBLE);
        //展示选中按钮
        if (!msg.getGoods_state().equals("1")) {
            // INVISIBLE, not GONE, keeps the button's space in the row.
            holder.cartIvSelect.setVisibility(View.INVISIBLE);
        } else {
            holder.cartIvSelect.setVisibility(View.VISIBLE);
        }
        //商品名称
        holder.cartTvName.setText(msg.getBrand_name() + "\t" + msg.getGoods_name());

        //商品价格
        holder.cartTvPrice.setText(CommonUtils.unit() + msg.getGoods_shop_price());

        if (StringUtils.isSpace(msg.getGoods_size_name()) && StringUtils.isSpace(msg.getGoods_color_name())) {
            // 颜色和尺寸都没有
            holder.cartTvSize.setVisibility(View.GONE);
        } else {
            holder.cartTvSize.setVisibility(View.VISIBLE);
            // Same text as the edit-mode spec line: color "Red" and size "EU_42" give "Red，EU 42".
            if (!StringUtils.isSpace(msg.getGoods_size_name()) && !StringUtils.isSpace(msg.getGoods_color_name())) {
                // 颜色和尺寸都有
                holder.cartTvSize.setText(msg.getGoods_color_name() + "，" + msg.getGoods_size_name().replace("_", " "));
            } else if (!StringUtils.isSpace(msg.getGoods_size_name()) && StringUtils.isSpace(msg.getGoods_color_name())) {
                // 只有尺寸
                holder.cartTvSize.setText(msg.getGoods_size_name().replace("_", " "));
            } else if (StringUtils.isSpace(msg.getGoods_size_name()) && !StringUtils.isSpace(msg.getGoods_color_name())) {
                // 只有颜色
                holder.cartTvSize.setText(msg.getGoods_color_name());
            }
        }
        //数量
        holder.cartTvNum.setText("x" + msg.getBuy_num());
        //原价
        if (Double.parseDouble(msg.getGoods_price()) > Double.parseDouble(msg.getGoods_shop_price())) {
            // Reached when the original price beats the shop price, for example "120" against
            // "99". Both strings must parse as doubles, or the check above throws
            // NumberFormatException.
            holder.cartTvPriceOld.setVisibility(View.VISIBLE);
            holder.cartTvPriceOld.setText(CommonUtils.unit() + msg.getGoods_price());
            holder.cartTvPriceOld.getPaint().setAntiAlias(true);
            // setFlags replaces every paint flag with these two, so anti-aliasing is kept while
            // the strike-through is added.
            holder.cartTvPriceOld.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            // INVISIBLE keeps the old-price slot's space when no discount shows.
            holder.cartTvPriceOld.setVisibility(View.INVISIBLE);
        }
    }
}
