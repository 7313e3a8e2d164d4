/*
 * Renders the goods lines of an order in a RecyclerView. Each row shows the name with an optional
 * brand, a variant line built from colour and size, the current price, the quantity and a
 * Picasso-loaded image. The original price is shown struck through only when it is higher than the
 * current price. Rows are bound straight from a GoodsMsg list, and taps are reported by position
 * through an optional listener. The detail-flag and remark setters only store their values on the
 * adapter.
 */
package com.brivelor.mine.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivelor.baselib.bean.GoodsMsg;
import com.brivelor.baselib.util.CommonUtils;
import com.brivelor.baselib.util.StringUtils;
import com.brivelor.mine.R;
import com.brivelor.mine.R2;
import com.squareup.picasso.Picasso;

import java.util.List;

public class OrderGoodsAdapter extends RecyclerView.Adapter<OrderGoodsAdapter.MyViewHolder> {


    private Context context;
    /**
     * Row data, used by reference; a null list shows no rows.
     */
    private List<GoodsMsg> list;
    private String orderRemark;
    private String totalFreight;
    private boolean isOrderDetail;

    public OrderGoodsAdapter(Context context, List<GoodsMsg> list) {
        this.context = context;
        this.list = list;
    }

    public void setIsDetail(boolean isDetail) {
        this.isOrderDetail = isDetail;
    }

    public void setRemark(String remark) {
        this.orderRemark = remark;
    }

    @Override
    public OrderGoodsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.order_item_goods, null);
        return new OrderGoodsAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderGoodsAdapter.MyViewHolder holder, final int position) {
        GoodsMsg goodsInfo = list.get(position);
        // A present brand is joined to the name with a tab, e.g. brand "Acme" and name "Shirt"
        // give "Acme\tShirt"; a null brand adds nothing.
        String brand = goodsInfo.getBrand_name() == null ? "" : (goodsInfo.getBrand_name() + "\t");
        holder.goodsName.setText(brand + goodsInfo.getGoods_name());
        // Picks the variant text from whichever of size and colour are not blank. Both present
        // gives colour, a full-width comma, then size. One present gives just that one, and
        // neither gives an empty string. Underscores in the size become spaces, so colour "Red"
        // and size "XL_Tall" show as "Red，XL Tall".
        if (!StringUtils.isSpace(goodsInfo.getGoods_size_name())
                && !StringUtils.isSpace(goodsInfo.getGoods_color_name())) {
            holder.goodsSort.setText(goodsInfo.getGoods_color_name() + "，" + goodsInfo.getGoods_size_name().replace("_", " "));
        } else if (!StringUtils.isSpace(goodsInfo.getGoods_size_name())
                && StringUtils.isSpace(goodsInfo.getGoods_color_name())) {
            holder.goodsSort.setText(goodsInfo.getGoods_size_name().replace("_", " "));
        } else if (StringUtils.isSpace(goodsInfo.getGoods_size_name())
                && !StringUtils.isSpace(goodsInfo.getGoods_color_name())) {
            holder.goodsSort.setText(goodsInfo.getGoods_color_name());
        } else {
            // Cleared explicitly so that a reused row does not keep the previous item's variant
            // text.
            holder.goodsSort.setText("");
        }
        // The shop price string is shown as given, prefixed by the unit string from CommonUtils.
        holder.goodsPrice.setText(CommonUtils.unit() + goodsInfo.getGoods_shop_price());
        holder.num.setText("x" + goodsInfo.getBuy_num());
        // The old price shows only when it exists and parses to more than the shop price. For
        // example, 120 against 99 shows it struck through, while 99 against 99 hides it. Both
        // strings are parsed with Double.parseDouble here, so both are expected to be numeric.
        if (goodsInfo.getGoods_price() != null) {
            if (Double.parseDouble(goodsInfo.getGoods_price()) > Double.parseDouble(goodsInfo.getGoods_shop_price())) {
                holder.goodsPriceOld.setVisibility(View.VISIBLE);
                holder.goodsPriceOld.setText(CommonUtils.unit() + goodsInfo.getGoods_price());
                holder.goodsPriceOld.getPaint().setAntiAlias(true);
                // setFlags replaces the paint's existing flags, so anti-aliasing and
                // strike-through are set together in one value.
                holder.goodsPriceOld.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                // INVISIBLE rather than GONE keeps the row layout the same whether or not the old
                // price is shown.
                holder.goodsPriceOld.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.goodsPriceOld.setVisibility(View.INVISIBLE);
        }
        if (!StringUtils.isSpace(goodsInfo.getGoods_image())) {
            // The placeholder shows while the image loads and stays in place if the load fails.
            Picasso.with(context).load(goodsInfo.getGoods_image())
                    .placeholder(R.mipmap.common_ic_placeholder)
                    .error(R.mipmap.common_ic_placeholder)
                    .into(holder.goodsImg);
        } else {
            // Cancelling any pending load on this reused view stops an earlier item's image from
            // arriving later and replacing the placeholder.
            Picasso.with(context).cancelRequest(holder.goodsImg);
            holder.goodsImg.setImageResource(R.mipmap.common_ic_placeholder);
        }
        // The listener is replaced on each bind and passes the bound position; taps are ignored
        // while no listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * ButterKnife.bind in the constructor fills the annotated fields by their R2 ids, so the
     * fields must not be read before the holder has been constructed.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.order_iv_img)
        ImageView goodsImg;
        @BindView(R2.id.order_tv_name)
        TextView goodsName;
        @BindView(R2.id.order_tv_sort)
        TextView goodsSort;
        @BindView(R2.id.order_tv_price)
        TextView goodsPrice;
        @BindView(R2.id.order_tv_price_old)
        TextView goodsPriceOld;
        @BindView(R2.id.order_tv_num)
        TextView num;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
