/*
 * Fills a RecyclerView of order rows, each showing order number, state text and either one goods
 * item in detail or a horizontal strip of several goods. onCreateViewHolder builds each holder and
 * sets up its inner strip once. onBindViewHolder picks the single or multi-goods layout, then sets
 * the state label, the action button and the bottom bar from the order state string. Action taps
 * call the presenter (showOrder, confirmReceive) or start OrderDetailActivity, AuthActivity or
 * ExpressActivity. The list is read by position at bind time and again at tap time, and the unit
 * prefix is read once from preferences when the adapter is built.
 */
package com.brivelor.mine.module.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivelor.baselib.bean.Address;
import com.brivelor.baselib.bean.GoodsMsg;
import com.brivelor.baselib.util.CommonUtils;
import com.brivelor.baselib.util.DialogUtils;
import com.brivelor.baselib.util.SharedPreferenceUtils;
import com.brivelor.baselib.util.StringUtils;
import com.brivelor.baselib.view.SpaceItemDecoration;
import com.brivelor.mine.R;
import com.brivelor.mine.adapter.OrderGoodsMiniAdapter;
import com.brivelor.mine.bean.Order;
import com.brivelor.mine.module.address.AuthActivity;
import com.brivelor.mine.module.order.ExpressActivity;
import com.brivelor.mine.module.order.OrderDetailActivity;
import com.brivelor.mine.presenter.IOrderList;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.util.Collections;
import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.OrderViewHolder> {

    /**
     * The caller's list itself, read by position at bind time and again inside the pay, confirm,
     * detail and express tap handlers.
     */
    private List<Order> list;
    private IOrderList.IOrderPresenter presenter;
    private Context context;
    /**
     * Price prefix from the "unit" preference, empty when unset; used only for single-goods
     * prices, while the multi-goods total uses R.string.common_rmb_unit.
     */
    private String unit;
    /**
     * Strip adapters keyed by row position; each multi-goods bind replaces the entry for its
     * position.
     */
    private final SparseArray<OrderGoodsMiniAdapter> adapters;
    /**
     * Row-tap callback; it may stay null, and then row taps do nothing.
     */
    private onItemClickListener mOnItemClickListener;

    public OrderAdapter(Context context, List<Order> list, IOrderList.IOrderPresenter presenter) {
        this.presenter = presenter;
        this.list = list;
        this.context = context;
        adapters = new SparseArray<>();
        unit = SharedPreferenceUtils.getString("unit", "");
    }

    public void setOnItemClickListener(onItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Inflates order_item and configures the inner goods strip once per holder with a horizontal
     * LinearLayoutManager and one SpaceItemDecoration. Doing this here rather than on bind keeps
     * rebinding from stacking another decoration each time.
     */
    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.order_item, null);
        OrderViewHolder viewHolder = new OrderViewHolder(view);
        viewHolder.orderRlItem.setBackgroundResource(R.color.common_gray);
        viewHolder.orderGoodsRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        viewHolder.orderGoodsRv.addItemDecoration(new SpaceItemDecoration(0, 0, 5, 0));
        return viewHolder;
    }


    /**
     * Binds one order in two steps: layout by goods count, then state-dependent controls. Exactly
     * one goods item shows the detailed block; any other count, including zero, shows the strip
     * and total. For example, three goods with goods_amount "300" give common_price_and_num
     * formatted with the rmb unit string plus "300" and the count 3.
     */
    @Override
    public void onBindViewHolder(OrderViewHolder holder, final int position) {
        final Order order = list.get(position);
        // An order without a goods list shows as one with no goods, so the row is still all its own.
        List<GoodsMsg> goods = order.getGoods() == null ? Collections.<GoodsMsg>emptyList() : order.getGoods();
        if (goods != null) {
            holder.orderTvOrderNum.setText("订单号：" + order.getOrder_sn());
            if (goods.size() == 1) {
                holder.orderLlGoods.setVisibility(View.GONE);
                holder.orderRlItem.setVisibility(View.VISIBLE);
                holder.orderPriceAll.setVisibility(View.GONE);

                displayOneGoods(holder, position, order, goods.get(0));
            } else {
                holder.orderLlGoods.setVisibility(View.VISIBLE);
                holder.orderRlItem.setVisibility(View.GONE);
                holder.orderPriceAll.setVisibility(View.VISIBLE);

                holder.orderPriceAll.setText(String.format(context.getString(R.string.common_price_and_num),
                        context.getString(R.string.common_rmb_unit) + order.getGoods_amount(), goods.size()));

                displaySomeGoods(goods, holder.orderGoodsRv, position, order.getOrder_id());
            }
            // Replaced on every bind, so a recycled holder reports the position of its current
            // order. The listener field is checked at tap time, so it can be set after binding.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClickListener(position);
                    }
                }
            });
            // Holders are recycled across orders in different states, so each listed branch sets
            // the visibility of both orderTvTransport and orderRlBottom; only "40" sets a bar tap.
            holder.orderRlBottom.setOnClickListener(null);
            // Matching is on exact strings. "0" hides the bottom bar, "10" and "40" show a button,
            // "20" shows one only when id_flag is "0", and "60" hides it.
            switch (order.getOrder_state()) {
                case "0"://订单被取消
                    holder.orderTvTransport.setVisibility(View.GONE);
                    holder.orderRlBottom.setVisibility(View.GONE);
                    holder.orderTvState.setText(context.getString(R.string.common_have_cancel));
                    break;
                case "10"://待付款
                    holder.orderTvTransport.setVisibility(View.GONE);
                    holder.orderRlBottom.setVisibility(View.VISIBLE);
                    holder.orderTvPay.setText(context.getString(R.string.common_pay));
                    holder.orderTvState.setText(context.getString(R.string.common_wait_pay));
                    holder.orderTvPay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The presenter call happens only when CommonUtils.isNotFastClick()
                            // returns true, and the order id is reread from the list at tap time.
                            if (CommonUtils.isNotFastClick()) {
                                presenter.showOrder(list.get(position).getOrder_id(), true);
                            }
                        }
                    });
                    break;
                case "20"://待发货
                    holder.orderTvTransport.setVisibility(View.GONE);

                    // Only id_flag exactly "0" shows the upload button; null or any other value
                    // hides the bar but keeps the same paid state text.
                    if ("0".equals(order.getId_flag())) { //需要上传
                        holder.orderRlBottom.setVisibility(View.VISIBLE);
                        holder.orderTvPay.setText(context.getString(R.string.common_upload_id_card));
                        holder.orderTvState.setText(context.getString(R.string.common_have_pay));
                        holder.orderTvPay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The auth screen gets an Address holding only the delivery name
                                // and ID number of the order captured at bind time.
                                Address address = new Address();
                                address.setTrue_name(order.getDelivery_name());
                                address.setId_num(order.getId_num());
                                context.startActivity(AuthActivity.createIntent(context, address, false));
                            }
                        });
                    } else {
                        holder.orderRlBottom.setVisibility(View.GONE);
                        holder.orderTvState.setText(context.getString(R.string.common_have_pay));
                    }
                    break;
                case "40"://待收货
                    holder.orderRlBottom.setVisibility(View.VISIBLE);
                    holder.orderTvTransport.setVisibility(View.VISIBLE);
                    holder.orderTvPay.setText(context.getString(R.string.common_confirm_receive));
                    holder.orderTvState.setText(context.getString(R.string.common_have_deliver));
                    holder.orderTvPay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Asks first: confirmReceive runs only from the dialog's confirm
                            // callback, and only when the fast-click check passes. Cancel does
                            // nothing.
                            DialogUtils.showDialog(context, "是否确认收货？", null, null, new DialogUtils.OnConfirmListener() {
                                @Override
                                public void confirm() {
                                    if (CommonUtils.isNotFastClick()) {
                                        presenter.confirmReceive(list.get(position).getOrder_id());
                                    }
                                }

                                @Override
                                public void cancel() {

                                }
                            });
                        }
                    });
                    // In this state the whole bottom bar also opens ExpressActivity with the
                    // order_id extra, besides the confirm button.
                    holder.orderRlBottom.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, ExpressActivity.class);
                            intent.putExtra("order_id", list.get(position).getOrder_id());
                            context.startActivity(intent);
                        }
                    });
                    break;
                case "60"://完成
                    holder.orderRlBottom.setVisibility(View.GONE);
                    holder.orderTvTransport.setVisibility(View.GONE);
                    holder.orderTvState.setText(context.getString(R.string.common_have_finish));
                    break;
            }
        }
    }

    /**
     * 订单中含有多件商品时调用
     */
    private void displaySomeGoods(List<GoodsMsg> goods, RecyclerView orderGoodsRv, final int position, final String orderId) {
        // A new strip adapter is built on every bind, so the strip shows this order's goods even
        // on a recycled holder.
        OrderGoodsMiniAdapter mAdapter = new OrderGoodsMiniAdapter(context, goods);
        adapters.put(position, mAdapter);
        orderGoodsRv.setAdapter(mAdapter);
        //item的点击事件失效，recyclerView的点击事件触发
        orderGoodsRv.setOnTouchListener(new View.OnTouchListener() {
            private float downX = 0;
            private float downY = 0;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN)//按下记录X,Y坐标
                {
                    downX = event.getX();
                    downY = event.getY();
                }
                // A touch counts as a tap when the up point is within 5 px of the down point on
                // both axes. Down at (100, 50) and up at (103, 54) opens the detail; up at (108,
                // 50) does not.
                if (event.getAction() == MotionEvent.ACTION_UP)//和按下做对比，允许有误差值，防止稍微移动位置时就取消自己的事件
                {
                    if (Math.abs(downX - event.getX()) <= 5 && Math.abs(downY - event.getY()) <= 5) {
                        Intent intent = new Intent(context, OrderDetailActivity.class);
                        intent.putExtra("order_id", orderId);
                        context.startActivity(intent);
                    }
                }
                // Returning false leaves the event unconsumed, so the strip still receives it and
                // can scroll.
                return false;
            }
        });
    }

    /**
     * 订单中商品只有一件时调用
     */
    private void displayOneGoods(OrderViewHolder holder, final int position, Order order, GoodsMsg goodsMsg) {
        // Loads from the order's first goods entry, which is goodsMsg here because this path runs
        // only for a one-item list. RGB_565 halves bytes per pixel, and the two memory policies
        // skip both reading and writing Picasso's memory cache.
        Picasso.with(context)
                .load(order.getGoods().get(0).getGoods_image())
                .config(Bitmap.Config.RGB_565)
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .placeholder(R.mipmap.common_ic_placeholder)
                .error(R.mipmap.common_ic_placeholder)
                .into(holder.orderIvImg);
        // A present brand is prefixed with a tab separator: brand name "X" and goods name "Y" give
        // "X\tY", while a null brand gives just "Y".
        String brand = goodsMsg.getBrand() == null ? "" : goodsMsg.getBrand().getBrand_name() + "\t";
        holder.orderTvName.setText(brand + goodsMsg.getGoods_name());
        // Four cases depend on StringUtils.isSpace for size and color, and underscores in the size
        // become spaces. Color "Red" with size "XL_Long" gives "Red，XL Long". The last case clears
        // text left by an earlier bind.
        if (!StringUtils.isSpace(goodsMsg.getGoods_size_name()) && !StringUtils.isSpace(goodsMsg.getGoods_color_name())) {
            holder.orderTvSort.setText(goodsMsg.getGoods_color_name() + "，" + goodsMsg.getGoods_size_name().replace("_", " "));
        } else if (!StringUtils.isSpace(goodsMsg.getGoods_size_name()) && StringUtils.isSpace(goodsMsg.getGoods_color_name())) {
            holder.orderTvSort.setText(goodsMsg.getGoods_size_name().replace("_", " "));
        } else if (StringUtils.isSpace(goodsMsg.getGoods_size_name()) && !StringUtils.isSpace(goodsMsg.getGoods_color_name())) {
            holder.orderTvSort.setText(goodsMsg.getGoods_color_name());
        } else {
            holder.orderTvSort.setText("");
        }
        holder.orderTvNum.setText("x" + goodsMsg.getBuy_num());//此处用的是下单时的商品数量
        holder.orderTvPrice.setText(unit + goodsMsg.getGoods_shop_price());
        // Both prices must parse as doubles. The struck-through old price shows only when
        // goods_price is strictly higher: "99" against "79" shows it, and equal prices do not.
        if (Double.parseDouble(goodsMsg.getGoods_price()) > Double.parseDouble(goodsMsg.getGoods_shop_price())) {
            holder.orderTvPriceOld.setVisibility(View.VISIBLE);
            holder.orderTvPriceOld.setText(unit + goodsMsg.getGoods_price());
            holder.orderTvPriceOld.getPaint().setAntiAlias(true);
            holder.orderTvPriceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            // INVISIBLE rather than GONE keeps the old price's space in the layout.
            holder.orderTvPriceOld.setVisibility(View.INVISIBLE);
        }
        // Replaced on each bind; the fast-click check gates the detail screen, and the id is
        // looked up by the captured position.
        holder.orderRlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CommonUtils.isNotFastClick()) {
                    Intent intent = new Intent(context, OrderDetailActivity.class);
                    intent.putExtra("order_id", list.get(position).getOrder_id());
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before data arrives.
        return (list == null) ? 0 : list.size();
    }

    /**
     * Receives the bound position of a tapped row.
     */
    public interface onItemClickListener {
        void onItemClickListener(int position);
    }

    /**
     * ButterKnife.bind fills these fields in the constructor. onCreateViewHolder uses orderRlItem
     * and orderGoodsRv right after construction, so the binding has to stay in the constructor.
     */
    static class OrderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.order_tv_order_num)
        TextView orderTvOrderNum;
        @BindView(R.id.order_tv_state)
        TextView orderTvState;
        @BindView(R.id.order_tv_pay)
        TextView orderTvPay;
        @BindView(R.id.order_iv_img)
        ImageView orderIvImg;
        @BindView(R.id.order_tv_name)
        TextView orderTvName;
        @BindView(R.id.order_tv_sort)
        TextView orderTvSort;
        @BindView(R.id.order_tv_price)
        TextView orderTvPrice;
        @BindView(R.id.order_tv_price_old)
        TextView orderTvPriceOld;
        @BindView(R.id.order_rl_goods)
        RelativeLayout orderRlItem;
        @BindView(R.id.order_tv_num)
        TextView orderTvNum;
        @BindView(R.id.order_rl_bottom)
        RelativeLayout orderRlBottom;
        @BindView(R.id.order_tv_transport)
        TextView orderTvTransport;
        @BindView(R.id.order_ll_goods)
        LinearLayout orderLlGoods;
        @BindView(R.id.order_goods_rv)
        RecyclerView orderGoodsRv;
        @BindView(R.id.order_goods_price_all)
        TextView orderPriceAll;

        public OrderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
