/*
 * Shows cart goods in a RecyclerView in one of two modes, switched by setEdit. Display mode shows
 * name, price, an optional struck-through original price and the quantity. Edit mode shows a
 * quantity editor and a colour/size label. Each bind takes one GoodsMsg from the shared list and
 * attaches click listeners that change that object directly (selection flag, cart quantity).
 * Selection changes and size-label taps are passed on through the OnClickListener given to
 * setOnClickListener. Goods whose state is not "1" show the outTime label and answer most taps
 * with a toast. setColorAndSize writes a chosen colour and size back into the list and rebinds
 * that row.
 */
package com.brivelor.mine.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivelor.baselib.bean.GoodsMsg;
import com.brivelor.baselib.util.SharedPreferenceUtils;
import com.brivelor.baselib.util.StringUtils;
import com.brivelor.baselib.util.ToastUtils;
import com.brivelor.mine.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/*
 * 购物车Goods的Adapter
 */
public class CartGoodsAdapter extends RecyclerView.Adapter<CartGoodsAdapter.ViewHolder> {

    /**
     * The click listeners read this field when a tap happens, not when the row is bound, so a mode
     * change affects taps at once.
     */
    private boolean isEdit;//是否是编辑状态
    /**
     * The currency prefix for every price. It is read once, when the adapter is created.
     */
    private String unit = SharedPreferenceUtils.getString("unit", "");
    private Context context;
    private List<GoodsMsg> list;//goods的集合
    private OnClickListener onClickListener;
    private List<Integer> posList;
    private int mSelectedPos = -1;


    /**
     * The list is kept by reference, so this adapter's changes to items show up in the caller's
     * list. A caller that changes the list must notify the adapter itself.
     */
    public CartGoodsAdapter(Context context, List<GoodsMsg> list) {
        this.context = context;
        this.list = list;
        posList = new ArrayList<>();
    }


    public void initSelecetPos(){
        mSelectedPos = -1;
    }


    /**
     * notifyDataSetChanged rebinds every visible row, so each one switches between its edit and
     * display layouts.
     */
    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item is inflated without a parent, so the RecyclerView does not apply the layout_*
        // attributes of the layout's root.
        return new ViewHolder(View.inflate(context, R.layout.item_cart_goods, null));
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final GoodsMsg goodsMsg = list.get(position);

        // A null limit falls back to 1 or 999. A non-numeric string makes Integer.valueOf throw
        // NumberFormatException. For example, buy_max_num "5" stops the plus button at 5.
        final int minGoodsValue = Integer.valueOf(goodsMsg.getBuy_min_num() == null ? "1" : goodsMsg.getBuy_min_num());
        final int maxGoodsValue = Integer.valueOf(goodsMsg.getBuy_max_num() == null ? "999" : goodsMsg.getBuy_max_num());

        // goods_state must be non-null, because equals is called on it here and in every listener.
        if (goodsMsg.getGoods_state().equals("1")) {
            holder.outTime.setVisibility(View.GONE);
        } else {
            holder.outTime.setVisibility(View.VISIBLE);
        }

        // 判断是编辑还是非编辑 显示隐藏
        if (isEdit) { // 编辑状态
            holder.carLlEdit.setVisibility(View.VISIBLE);
            holder.carLlInfo.setVisibility(View.GONE);

            // The editor starts from buy_num on each bind. The plus and minus buttons then work on
            // the text shown here.
            holder.cartEtPriceMine.setText(goodsMsg.getBuy_num());

            // Label rule. If isSpace holds for both names, the label is hidden. If both are
            // present they are joined with a full-width comma, and underscores in the size become
            // spaces. For example, colour "Red" with size "EU_42" gives "Red，EU 42". If only one
            // is present, that one is shown alone.
            if (StringUtils.isSpace(goodsMsg.getGoods_size_name()) && StringUtils.isSpace(goodsMsg.getGoods_color_name())) {
                holder.cartTvSizeEdit.setVisibility(View.GONE);
            } else {

                holder.cartTvSizeEdit.setVisibility(View.VISIBLE);

                if (!StringUtils.isSpace(goodsMsg.getGoods_size_name()) && !StringUtils.isSpace(goodsMsg.getGoods_color_name())) {
                    holder.cartTvSizeEdit.setText(goodsMsg.getGoods_color_name() + "，" + goodsMsg.getGoods_size_name().replace("_", " "));
                } else if (!StringUtils.isSpace(goodsMsg.getGoods_size_name()) && StringUtils.isSpace(goodsMsg.getGoods_color_name())) {
                    holder.cartTvSizeEdit.setText(goodsMsg.getGoods_size_name().replace("_", " "));
                } else if (StringUtils.isSpace(goodsMsg.getGoods_size_name()) && !StringUtils.isSpace(goodsMsg.getGoods_color_name())) {
                    holder.cartTvSizeEdit.setText(goodsMsg.getGoods_color_name());
                }
            }


        } else { // 非编辑状态
            holder.carLlEdit.setVisibility(View.GONE);
            holder.carLlInfo.setVisibility(View.VISIBLE);

            // In display mode the selector is shown only for state "1". The line below still
            // forces non-"1" goods to look unselected.
            if (goodsMsg.getGoods_state().equals("1")) {
                holder.cartIvSelect.setVisibility(View.VISIBLE);
            } else {
                holder.cartIvSelect.setVisibility(View.GONE);
            }

            //---------------------------  start 设置展示内容  --------------------------//
            holder.cartTvName.setText(goodsMsg.getBrand_name() + "\t" + goodsMsg.getGoods_name());
            holder.cartTvPrice.setText(unit + goodsMsg.getGoods_shop_price());

            if (StringUtils.isSpace(goodsMsg.getGoods_size_name()) && StringUtils.isSpace(goodsMsg.getGoods_color_name())) {
                holder.cartTvSize.setVisibility(View.GONE);
            } else {

                holder.cartTvSize.setVisibility(View.VISIBLE);

                if (!StringUtils.isSpace(goodsMsg.getGoods_size_name()) && !StringUtils.isSpace(goodsMsg.getGoods_color_name())) {
                    holder.cartTvSize.setText(goodsMsg.getGoods_color_name() + "，" + goodsMsg.getGoods_size_name().replace("_", " "));
                } else if (!StringUtils.isSpace(goodsMsg.getGoods_size_name()) && StringUtils.isSpace(goodsMsg.getGoods_color_name())) {
                    holder.cartTvSize.setText(goodsMsg.getGoods_size_name().replace("_", " "));
                } else if (StringUtils.isSpace(goodsMsg.getGoods_size_name()) && !StringUtils.isSpace(goodsMsg.getGoods_color_name())) {
                    holder.cartTvSize.setText(goodsMsg.getGoods_color_name());
                }
            }

            holder.cartTvNum.setText("x" + goodsMsg.getBuy_num());

            // Both prices are parsed as doubles, so each must be non-null and numeric. For
            // example, goods_price "120" and shop price "99" give a struck-through "120" after the
            // unit.
            if (Double.parseDouble(goodsMsg.getGoods_price()) > Double.parseDouble(goodsMsg.getGoods_shop_price())) {

                holder.cartTvPriceOld.setVisibility(View.VISIBLE);
                holder.cartTvPriceOld.setText(unit + goodsMsg.getGoods_price());
                holder.cartTvPriceOld.getPaint().setAntiAlias(true);//去除锯齿
                // setFlags replaces all paint flags, so anti-aliasing is set again here together
                // with the strike-through.
                holder.cartTvPriceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
            } else {
                // INVISIBLE still reserves the old price's space, so the row layout does not
                // shift.
                holder.cartTvPriceOld.setVisibility(View.INVISIBLE);
            }
        }

        // The tag holds the URL last requested for this ImageView. A recycled holder that is bound
        // to the same URL skips the reload. On the first bind the tag is null, so the image loads.
        // getGoods_image must not be null.
        String tag = (String) holder.cartIvImg.getTag();
        if (!goodsMsg.getGoods_image().equals(tag)) {
            holder.cartIvImg.setTag(goodsMsg.getGoods_image());
            // RGB_565 uses half the memory of ARGB_8888. The image is resized to the dp_90 square
            // and then center-cropped.
            Picasso.with(context).load(goodsMsg.getGoods_image())
                    .config(Bitmap.Config.RGB_565)
                    .placeholder(R.mipmap.common_ic_placeholder)
                    .error(R.mipmap.common_ic_placeholder)
                    .resizeDimen(R.dimen.dp_90, R.dimen.dp_90)
                    .centerCrop()
                    .into(holder.cartIvImg);
        }

        //---------------------------  end 设置展示内容  --------------------------//

        //------------------------------ start 购物车中的item选中状态 ----------------------------- /
        holder.cartIvSelect.setSelected(isEdit || goodsMsg.getGoods_state().equals("1") ? list.get(position).isSelected() : false);

        // The unnumbered line above shows the stored flag only in edit mode or for state "1". This
        // listener toggles the flag on the bound GoodsMsg in place, updates the icon and reports
        // the position together with the new value.
        holder.cartIvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In edit mode the toggle also works for goods whose state is not "1".
                if (goodsMsg.getGoods_state().equals("1") || isEdit) {
                    if (goodsMsg.isSelected()) {
                        goodsMsg.setSelected(false);
                    } else {
                        goodsMsg.setSelected(true);
                    }
                    holder.cartIvSelect.setSelected(goodsMsg.isSelected());

                    // 回调设置 正在点击的item选中状态
                    if (onClickListener != null) {
                        onClickListener.onSelect(position, list.get(position).isSelected());
                    }
                } else {
                    ToastUtils.showToast(context.getString(R.string.common_goods_out_time));
                }
            }
        });
        //------------------------------ end 购物车中的item选中状态 ----------------------------- /

        //------------------------------ start 点击跳转到商品详情 ----------------------------- /
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goodsMsg.getGoods_state().equals("1")) {
                    // Opens the goods detail route with the item's class and goods ids. This
                    // happens only for state "1".
                    ARouter.getInstance().build("/home/goods")
                            .withString("classId", goodsMsg.getClass_id())
                            .withString("goodsId", goodsMsg.getGoods_id())
                            .navigation();
                } else {
                    ToastUtils.showToast(context.getString(R.string.common_goods_out_time));
                }
            }
        });
        //------------------------------ end 点击跳转到商品详情 ----------------------------- /

        //------------------------------ start Goods数量 ----------------------------- //

        holder.cartBtPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goodsMsg.getGoods_state().equals("1")) {

                    // The current count comes from the editor text, not from the model. Blank text
                    // counts as 1, and non-numeric text makes Integer.valueOf throw. For example,
                    // with the default maximum 999, the text "3" becomes 4 in both the model and
                    // the field.
                    String num = holder.cartEtPriceMine.getText().toString().trim();
                    if (StringUtils.isSpace(num)) {
                        num = "1";
                    }
                    int goodsNum = Integer.valueOf(num);

                    if (goodsNum >= maxGoodsValue) {
                        // This call casts context to Activity, so the adapter must be built with
                        // an Activity here.
                        ToastUtils.showToast((Activity) context, "已是最大商品数量");
                    } else {
                        goodsNum = goodsNum + 1;
                        goodsMsg.setCartGoodsNum(goodsNum);
                        holder.cartEtPriceMine.setText(String.valueOf(goodsNum));

                    }
                } else {
                    ToastUtils.showToast(context.getString(R.string.common_goods_out_time));
                }
            }
        });

        holder.cartBtSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goodsMsg.getGoods_state().equals("1")) {

                    String num = holder.cartEtPriceMine.getText().toString().trim();
                    if (StringUtils.isSpace(num)) {
                        num = "1";
                    }
                    int goodsNum = Integer.valueOf(num);
                    // With buy_min_num "2", the text "2" only shows the toast, while "3" drops to
                    // 2. Blank text counts as 1 and is therefore blocked whenever the minimum is 1
                    // or more.
                    if (goodsNum <= minGoodsValue) {
                        ToastUtils.showToast((Activity) context, "已是最小商品数量");
                    } else {
                        goodsNum = goodsNum - 1;
                        goodsMsg.setCartGoodsNum(goodsNum);
                        holder.cartEtPriceMine.setText(String.valueOf(goodsNum));
                    }
                } else {
                    ToastUtils.showToast(context.getString(R.string.common_goods_out_time));
                }
            }
        });

        // This listener only passes the row position on to the callback. setColorAndSize later
        // takes a position in the same list indexing.
        holder.cartTvSizeEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goodsMsg.getGoods_state().equals("1")) {
                    if (onClickListener != null) {
                        onClickListener.onClickSize(position);
                    }
                } else {
                    ToastUtils.showToast(context.getString(R.string.common_goods_out_time));
                }
            }
        });
        //------------------------------ end Goods数量 ----------------------------- //
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {

    }


    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return list == null ? 0 : list.size();
    }


    /**
     * arr needs at least four entries. For {"a","b","c","d"}, colour becomes "c", size becomes "d"
     * and the change text becomes "a，b".
     */
    public void setColorAndSize(String[] arr, int position) {
        // 重新设置更改的规格和颜色
        list.get(position).setCartGoodsColor(arr[2]);
        list.get(position).setCartGoodsSize(arr[3]);
        list.get(position).setChangeColorAndSize(arr[0] + "，" + arr[1]);
        // A second overload with a boolean marks the item as changed.
        list.get(position).setChangeColorAndSize(true);
        // Only this row is rebound.
        notifyItemChanged(position);
    }


    /**
     * The fields are package-private so the generated binding class can assign them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cart_iv_select)
        ImageView cartIvSelect;
        @BindView(R.id.cart_iv_img)
        ImageView cartIvImg;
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
        @BindView(R.id.car_ll_info)
        LinearLayout carLlInfo;
        @BindView(R.id.cart_bt_sub)
        Button cartBtSub;
        @BindView(R.id.cart_et_price_mine)
        EditText cartEtPriceMine;
        @BindView(R.id.cart_bt_plus)
        Button cartBtPlus;
        @BindView(R.id.cart_tv_size_edit)
        TextView cartTvSizeEdit;
        @BindView(R.id.car_ll_edit)
        LinearLayout carLlEdit;

        @BindView(R.id.cart_tv_out_time)
        TextView outTime;

        ViewHolder(View view) {
            super(view);
            // ButterKnife fills the fields below from the inflated item view. It must run before
            // any bind reads them.
            ButterKnife.bind(this, view);
        }

    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Both methods receive an index into the adapter's list. onSelect also receives the item's
     * selection flag after the toggle.
     */
    public interface OnClickListener {
        void onSelect(int goodsPosInShopList, boolean shopSelected);

        void onClickSize(int goodsPosInShopList);
    }
}
