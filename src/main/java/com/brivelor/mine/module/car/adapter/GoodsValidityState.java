/*
 * Row behaviour for goods on the shelf with stock. Select toggles in either mode, and an item tap
 * opens the goods page. Plus and minus step the quantity field within the buy limits, and a spec
 * tap hands the position to the listener.
 */
package com.brivelor.mine.module.car.adapter;

import android.util.SparseArray;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivelor.baselib.bean.GoodsMsg;
import com.brivelor.baselib.util.StringUtils;
import com.brivelor.baselib.util.ToastUtils;

public class GoodsValidityState implements IGoodsState {
    private CartGoodsAdapter.ViewHolder holder;
    private GoodsMsg msg;
    private CartGoodsAdapter.OnClickListener onClickListener;
    private int minGoodsValue;
    private int maxGoodsValue;

    public GoodsValidityState(CartGoodsAdapter.OnClickListener onClickListener, CartGoodsAdapter.ViewHolder holder, GoodsMsg msg) {
        this.onClickListener = onClickListener;
        this.holder = holder;
        this.msg = msg;
        // Bounds are read once at construction; missing limits default to 1 and 999, and
        // non-numeric ones throw NumberFormatException.
        minGoodsValue = Integer.valueOf(msg.getBuy_min_num() == null ? "1" : msg.getBuy_min_num());
        maxGoodsValue = Integer.valueOf(msg.getBuy_max_num() == null ? "999" : msg.getBuy_max_num());
    }

    @Override
    public SparseArray<Boolean> select(boolean isEdit, int pos, SparseArray<Boolean> posList) {
        // isEdit is ignored; selection toggles the same way in both modes, storing false in
        // posList for this row.
        if (msg.isSelected()) {
            //减
            msg.setSelected(false);
            posList.delete(pos);
        } else {
            //加
            msg.setSelected(true);
            posList.put(pos, false);
        }
        holder.cartIvSelect.setSelected(msg.isSelected());
        if (onClickListener != null) {
            onClickListener.onSelect(pos, posList);
        }
        return posList;
    }

    @Override
    public void display() {
        ARouter.getInstance().build("/home/goods")
                .withString("classId", msg.getClass_id())
                .withString("goodsId", msg.getGoods_id())
                .navigation();
    }

    @Override
    public void numSub() {
        // The quantity comes from the text field, not from msg, so a typed value counts; a blank
        // field counts as 1.
        String num = holder.cartEtPriceMine.getText().toString().trim();
        if (StringUtils.isSpace(num)) {
            num = "1";
        }
        int goodsNum = Integer.valueOf(num);
        // Example: field "3" with minimum 1 becomes 2, saved to msg and written back; field "1"
        // toasts and stays. Non-numeric text throws NumberFormatException.
        if (goodsNum <= minGoodsValue) {
            ToastUtils.showToast("已是最小商品数量");
        } else {
            goodsNum--;
            msg.setCartGoodsNum(goodsNum);
            holder.cartEtPriceMine.setText(String.valueOf(goodsNum));
        }
    }

    @Override
    public void numPlus() {
        String num = holder.cartEtPriceMine.getText().toString().trim();
        if (StringUtils.isSpace(num)) {
            num = "1";
        }
        int goodsNum = Integer.valueOf(num);
        // Mirrors numSub: with maximum 999, "999" toasts and "5" becomes 6.
        if (goodsNum >= maxGoodsValue) {
            ToastUtils.showToast("已是最大商品数量");
        } else {
            goodsNum++;
            msg.setCartGoodsNum(goodsNum);
            holder.cartEtPriceMine.setText(String.valueOf(goodsNum));
        }
    }

    @Override
    public void clickSizeColor(int pos) {
        if (onClickListener != null) {
            onClickListener.onClickSize(pos);
        }
    }
}
