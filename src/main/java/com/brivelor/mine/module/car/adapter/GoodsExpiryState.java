/*
 * Row behaviour for goods off the shelf or without stock. Outside edit mode every tap shows a
 * toast for an off-shelf row or opens the goods page for an on-shelf one. In edit mode the select
 * button toggles selection.
 */
package com.brivelor.mine.module.car.adapter;

import android.util.SparseArray;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivelor.baselib.bean.GoodsMsg;
import com.brivelor.baselib.util.ToastUtils;
import com.brivelor.baselib.util.Utils;
import com.brivelor.mine.R;

public class GoodsExpiryState implements IGoodsState {
    private CartGoodsAdapter.ViewHolder holder;
    private GoodsMsg msg;
    private CartGoodsAdapter.OnClickListener onClickListener;

    public GoodsExpiryState(CartGoodsAdapter.OnClickListener onClickListener, CartGoodsAdapter.ViewHolder holder, GoodsMsg msg) {
        this.onClickListener = onClickListener;
        this.holder = holder;
        this.msg = msg;
    }

    @Override
    public SparseArray<Boolean> select(boolean isEdit, int pos, SparseArray<Boolean> posList) {
        // Only edit mode toggles selection here; the row is stored as true in posList, and the
        // listener receives the updated map.
        if (isEdit) {
            if (msg.isSelected()) {
                //减
                msg.setSelected(false);
                posList.delete(pos);
            } else {
                //加
                msg.setSelected(true);
                posList.put(pos, true);
            }
            holder.cartIvSelect.setSelected(msg.isSelected());
            if (onClickListener != null) {
                onClickListener.onSelect(pos, posList);
            }
        } else {
            //下架
            showTimeOut();
        }

        return posList;
    }

    @Override
    public void display() {
        showTimeOut();
    }

    @Override
    public void numSub() {
        showTimeOut();

    }

    @Override
    public void numPlus() {
        showTimeOut();
    }

    @Override
    public void clickSizeColor(int pos) {
        showTimeOut();
    }

    private void showTimeOut() {
        // Example: state "0" toasts the out-of-time text. State "1", which the adapter sends here
        // only with stock null or "0", routes to /home/goods with the class and goods ids.
        if (!msg.getGoods_state().equals("1")) {
            ToastUtils.showToast(Utils.getContext().getString(R.string.common_goods_out_time));
        } else {
            ARouter.getInstance().build("/home/goods")
                    .withString("classId", msg.getClass_id())
                    .withString("goodsId", msg.getGoods_id())
                    .navigation();
        }

    }
}
