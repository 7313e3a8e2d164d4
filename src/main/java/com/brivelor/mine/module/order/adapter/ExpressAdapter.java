/*
 * Lists an order's shipments under a header row. Adapter position 0 is a header that shows the
 * shipment count, and positions 1..n show list entries 0..n-1. getItemViewType chooses the header
 * or a row from the position. onCreateViewHolder builds the header in code or inflates
 * item_express, and onBindViewHolder shifts the position back by one before it reads the list.
 */
package com.brivelor.mine.module.order.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivelor.baselib.util.StringUtils;
import com.brivelor.mine.R;
import com.brivelor.mine.R2;
import com.brivelor.mine.bean.ExpressBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ExpressAdapter extends RecyclerView.Adapter {
  private List<ExpressBean> list;
  private Context context;

  public ExpressAdapter(Context context, List<ExpressBean> list) {
    this.context = context;
    this.list = list;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder viewHolder = null;
    // View types are enum ordinals: 0 is the header and 1 is a shipment row.
    if (viewType == itemType.FIRST_ITEM.ordinal()) {
      TextView textView = new TextView(context);
      // getDimension returns pixels as a float, and the cast truncates it. The header is padded on
      // the left, top and bottom only.
      int padding = (int) context.getResources().getDimension(R.dimen.dp_12);
      textView.setPadding(padding, padding, 0, padding);
      textView.setBackgroundResource(R.color.common_gray_divider);
      textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
          context.getResources().getDimension(R.dimen.sp_15));
      textView.setTextColor(ContextCompat.getColor(context, R.color.common_text_black));
      ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      textView.setLayoutParams(layoutParams);
      viewHolder = new FirstHolder(textView);
    } else {
      // With a null parent, the layout_ attributes on the row's root are dropped, and RecyclerView
      // supplies default layout params.
      View view = LayoutInflater.from(context).inflate(R.layout.item_express, null, false);
      viewHolder = new GoodsHolder(view);
    }

    return viewHolder;
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Adapter position 3 becomes list index 2. The header gets -1, but it never indexes the list.
    position -= 1;
    if (holder instanceof FirstHolder) {
      ((TextView) holder.itemView).setText(
          String.format(context.getString(R.string.common_express_num), list.size()));
    } else {
      GoodsHolder goodsHolder = ((GoodsHolder) holder);
      ExpressBean bean = list.get(position);
      goodsHolder.expressNum.setText(bean.getExpress_name()+"："+bean.getExpress_number());
      goodsHolder.goodsBrand.setText(bean.getBrand_name());
      goodsHolder.goodsName.setText(bean.getGoods_name());

      // Only state "30" shows the red waiting text. Any other value, including null, shows the
      // green delivered text.
      if ("30".equals(bean.getExpress_state())) {
        goodsHolder.expressState.setTextColor(ContextCompat.getColor(context, R.color.common_red));
        goodsHolder.expressState.setText(context.getString(R.string.common_wait_deliver));
      } else {
        goodsHolder.expressState.setTextColor(ContextCompat.getColor(context, R.color.common_green));
        goodsHolder.expressState.setText(context.getString(R.string.common_have_deliver));
      }
      // Skips loading when the image URL is null or blank, and clears the recycled row's picture.
      if (!StringUtils.isSpace(bean.getGoods_image())) {
        Picasso.with(context).load(bean.getGoods_image()).into(goodsHolder.imageView);
      } else {
        // Cancelling stops an earlier pending load for this recycled view from filling the image
        // later.
        Picasso.with(context).cancelRequest(goodsHolder.imageView);
        goodsHolder.imageView.setImageDrawable(null);
      }
    }
  }

  @Override public int getItemCount() {
    // A null list shows nothing at all, not even the header. An empty list shows only the header,
    // with a count of 0.
    return list == null ? 0 : list.size() + 1;
  }

  @Override public int getItemViewType(int position) {
    return position == 0 ? itemType.FIRST_ITEM.ordinal() : itemType.COMMON_ITEM.ordinal();
  }

  class FirstHolder extends RecyclerView.ViewHolder {
    public FirstHolder(View itemView) {
      super(itemView);
    }
  }

  /**
   * The class is non-static so that its constructor can read the adapter's context.
   */
  class GoodsHolder extends RecyclerView.ViewHolder {
    @BindView(R2.id.express_tv_num) TextView expressNum;
    @BindView(R2.id.order_iv_img) ImageView imageView;
    @BindView(R2.id.order_tv_name) TextView goodsBrand;
    @BindView(R2.id.order_tv_sort) TextView goodsName;
    @BindView(R2.id.order_tv_price) TextView expressState;

    public GoodsHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      // This overrides the text size from the layout after binding, for every row.
      goodsName.setTextSize(TypedValue.COMPLEX_UNIT_PX,
          context.getResources().getDimension(R.dimen.sp_15));
    }
  }

  /**
   * Only the ordinals are used, as view types, so reordering the constants swaps which type is the
   * header.
   */
  private enum itemType {
    FIRST_ITEM, COMMON_ITEM
  }
}
