/*
 * Backs the cart RecyclerView. Each GoodsMsg row gets a GoodsController whose state decides what
 * the row's taps do, while one shared CartController switches the row layout between edit and
 * normal mode. onBindViewHolder picks both states from goods state and stock, loads the image and
 * wires listeners that forward to the row's controller. Selection lives in each GoodsMsg's
 * selected flag and in posList, which the states update and pass to OnClickListener.onSelect.
 */
package com.brivelor.mine.module.car.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivelor.baselib.bean.GoodsMsg;
import com.brivelor.baselib.util.SharedPreferenceUtils;
import com.brivelor.mine.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CartGoodsAdapter extends RecyclerView.Adapter<CartGoodsAdapter.ViewHolder> {
    private List<GoodsMsg> list;
    private Context context;
    private String unit = SharedPreferenceUtils.getString("unit", "");
    private boolean isEdit;
    private int mSelectedPos = -1;
    private OnClickListener onClickListener;

    /**
     * One controller serves all rows; each bind replaces its state just before show(), so it keeps
     * no row's state between binds.
     */
    private final CartController controller;
    /**
     * Key is the row position. The value true marks a row that is off the shelf or out of stock,
     * and false marks a row that can be bought, as both setSelectAll and the two states write it.
     */
    private SparseArray<Boolean> posList; // 选中的位置
    /**
     * One GoodsController per position, keyed 0 to size-1 at construction.
     */
    private SparseArray<GoodsController> controllers;

    public CartGoodsAdapter(Context context, List<GoodsMsg> list) {
        controllers = new SparseArray<>();
        this.context = context;
        this.list = list;
        //控制购物车编辑
        controller = new CartController();
        //存放选择的位置
        posList = new SparseArray<>();

        // A null list throws NullPointerException here.
        for (int i = 0; i < list.size(); i++) {
            GoodsController goodsController = new GoodsController();
            controllers.put(i, goodsController);
        }
    }

    public void initSelecetPos() {
        mSelectedPos = -1;
    }

    /**
     * The select listener reads isEdit when clicked, and the layout reads it when a row is bound.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
        //面板需要重新绘制
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(context, R.layout.item_cart_goods, null));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final GoodsMsg goodsMsg = list.get(position);
        // Example: a list of 3 gets controllers 0 to 2; binding position 3 after the list grows
        // adds controller 3.
        if (position >= controllers.size()) {
            controllers.put(position, new GoodsController());
        }
        // getGoods_state() must be non-null. State "1" with stock "5" gets GoodsValidityState;
        // state "1" with stock null or "0", or any other state, gets GoodsExpiryState.
        if (goodsMsg.getGoods_state().equals("1")) { //判断商品是否上下架
            holder.outTime.setVisibility(View.GONE);
            if ((goodsMsg.getGoods_stock() == null || goodsMsg.getGoods_stock().equals("0"))) {
                controllers.get(position).setState(new GoodsExpiryState(onClickListener, holder, goodsMsg));
            } else {
                controllers.get(position).setState(new GoodsValidityState(onClickListener, holder, goodsMsg));
            }
        } else {
            holder.outTime.setVisibility(View.VISIBLE);
            controllers.get(position).setState(new GoodsExpiryState(onClickListener, holder, goodsMsg));
        }
        if (isEdit) {
            controller.setState(new CartEditState(holder, goodsMsg));
        } else {
            controller.setState(new CartNotEditState(holder, goodsMsg));
        }
        controller.show();
        // The no-stock badge depends on stock only, so an off-shelf row that has stock hides it.
        if (goodsMsg.getGoods_stock() != null && !goodsMsg.getGoods_stock().equals("0")) {
            holder.cartIvImgNo.setVisibility(View.GONE);
        } else {
            holder.cartIvImgNo.setVisibility(View.VISIBLE);
        }
        // The image view's tag holds the URL last requested for it, so a rebind with the same URL
        // skips Picasso; getGoods_image() must be non-null for equals.
        String url = (String) holder.cartIvImg.getTag();
        if (!goodsMsg.getGoods_image().equals(url)) {
            holder.cartIvImg.setTag(goodsMsg.getGoods_image());
            // RGB_565 uses two bytes per pixel, and Picasso needs a resize before centerCrop,
            // which resizeDimen supplies.
            Picasso.with(context)
                    .load(goodsMsg.getGoods_image())
                    .config(Bitmap.Config.RGB_565)
                    .placeholder(R.mipmap.common_ic_placeholder)
                    .error(R.mipmap.common_ic_placeholder)
                    .resizeDimen(R.dimen.dp_90, R.dimen.dp_90)
                    .centerCrop()
                    .into(holder.cartIvImg);
        }
        // In edit mode the stored selection shows as is. Otherwise a row with stock null or "0"
        // always shows unselected.
        holder.cartIvSelect.setSelected(isEdit ? list.get(position).isSelected() : goodsMsg.getGoods_stock() == null || goodsMsg.getGoods_stock().equals("0") ? false : list.get(position).isSelected());
        //选中按钮监听
        holder.cartIvSelect.setOnClickListener(new View.OnClickListener() {
            // select changes posList in place and returns it; the assignment keeps the adapter's
            // field on that map.
            @Override
            public void onClick(View v) {
                //管理哪些是选中的
                posList = controllers.get(position).select(isEdit, position, posList);
            }
        });
        //点击条目监听
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like the other listeners, this acts on the controller for the position captured
                // when the row was bound.
                controllers.get(position).display();
            }
        });
        //加号监听
        holder.cartBtPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                controllers.get(position).numPlus();
            }
        });
        //减号监听
        holder.cartBtSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                controllers.get(position).numSub();
            }
        });
        //规格编辑点击
        holder.cartTvSizeEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                controllers.get(position).clickSizeColor(position);
            }
        });
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty here.
        return list == null ? 0 : list.size();
    }

    /**
     * Fields stay package-private so the binding class in this package can assign them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cart_iv_select)
        ImageView cartIvSelect;
        @BindView(R.id.cart_iv_img)
        ImageView cartIvImg;
        @BindView(R.id.cart_iv_img_no)
        ImageView cartIvImgNo;
        @BindView(R.id.cart_tv_name)
        TextView cartTvName;
        @BindView(R.id.cart_tv_size)
        TextView cartTvSize;
        @BindView(R.id.cart_tv_price)
        TextView cartTvPrice;
        @BindView(R.id.cart_tv_price_old)
        TextView cartTvPriceOld;
        @BindView(R.id.cart_tv_num)
        TextView cartTvNum;
        @BindView(R.id.cart_tv_out_time)
        TextView outTime;
        @BindView(R.id.car_ll_info)
        LinearLayout carLlInfo;//已存在
        @BindView(R.id.cart_bt_sub)
        Button cartBtSub;
        @BindView(R.id.cart_et_price_mine)
        EditText cartEtPriceMine;
        @BindView(R.id.cart_bt_plus)
        Button cartBtPlus;
        @BindView(R.id.cart_tv_size_edit)
        TextView cartTvSizeEdit; // 点击修改
        @BindView(R.id.car_ll_edit)
        LinearLayout carLlEdit;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * strings needs at least four entries. Entry [2] is the color and [3] the size, while [0] and
     * [1] are joined by a full-width comma for display; notifyItemChanged then rebinds that row.
     */
    public void setColorAndSize(String[] strings, int pos) {
        list.get(pos).setCartGoodsColor(strings[2]);
        list.get(pos).setCartGoodsSize(strings[3]);
        list.get(pos).setChangeColorAndSize(strings[0] + "，" + strings[1]);
        list.get(pos).setChangeColorAndSize(true);
        notifyItemChanged(pos);
    }

    /**
     * 全选
     *
     * @param select
     */
    public void setSelectAll(boolean select) {
        // Selecting records each row, a row without stock as expired; deselecting empties posList.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelected(select);
            if (select) {
                // Example: state "1" with stock "5" stores false, and stock "0" or state "0"
                // stores true.
                posList.put(i, !(list.get(i).getGoods_state().equals("1") && list.get(i).getGoods_stock() != null && !list.get(i).getGoods_stock().equals("0")));
            } else {
                posList.clear();
            }
        }
        if (onClickListener != null) {
            // The listener always receives 0 as position, whether selecting or clearing.
            onClickListener.onSelect(0, posList);
        }
        notifyDataSetChanged();
    }

    public interface OnClickListener {

        void onSelect(int position, boolean select);

        void onSelect(int position, SparseArray<Boolean> posList);

        /**
         * Called by GoodsValidityState when the spec line is tapped, with the row position.
         */
        void onClickSize(int pos);
    }

    /**
     * States take the listener when a row is bound, so rows bound before this call keep the old
     * one until rebound.
     */
    public void setOnClickListener(OnClickListener mOnClickListener) {
        this.onClickListener = mOnClickListener;
    }
}
