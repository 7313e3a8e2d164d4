/*
 * Shows a list of saved delivery addresses in a RecyclerView and highlights the row whose address
 * id equals the chosen address id. Each row shows the region text and the street address. The
 * matching row gets red text and selected select and icon images, and every other row gets gray
 * text and unselected images. Callers swap the data with setList or move the highlight with
 * setAddressId, and both redraw all rows. Taps are reported by row position through an optional
 * listener, so the caller decides what the tap does.
 */
package com.brivelor.mine.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivelor.baselib.bean.Address;
import com.brivelor.mine.R;

import java.util.List;

public class OrderAddressAdapter extends RecyclerView.Adapter<OrderAddressAdapter.MyViewHolder> {

    /**
     * The address data behind the rows; a null list counts as empty, so no rows are shown.
     */
    private List<Address> list;
    private Context context;
    /**
     * Id of the address to highlight; each row's address id is compared to it with equals, so a
     * null value leaves every row unhighlighted.
     */
    private String addressId;

    public OrderAddressAdapter(List<Address> list, Context context, String addressId) {
        this.list = list;
        this.context = context;
        this.addressId = addressId;
    }

    /**
     * Rebinds every row, because the row that was highlighted before must also be redrawn as
     * unselected.
     */
    public void setAddressId(String addressId) {
        this.addressId = addressId;
        notifyDataSetChanged();
    }

    /**
     * Keeps the given list reference as the data and rebinds all rows.
     */
    public void setList(List<Address> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public OrderAddressAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the row is not attached here and RecyclerView adds it
        // itself.
        View view = View.inflate(context, R.layout.order_item_address, null);
        return new OrderAddressAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderAddressAdapter.MyViewHolder holder, final int position) {
        // Region and address are joined by one space, e.g. region "North District" and address "12
        // Main St" show as "North District 12 Main St".
        holder.address.setText(list.get(position).getRegion_value() + " " + list.get(position).getAddress());
        // Both branches set all three views because holders are reused; without the else branch, a
        // recycled row could keep the red highlight of an earlier address.
        if (list.get(position).getAddress_id().equals(addressId)){
            holder.select.setSelected(true);
            holder.address.setTextColor(ContextCompat.getColor(context,R.color.common_red));
            holder.icon.setSelected(true);
        }else {
            holder.select.setSelected(false);
            holder.address.setTextColor(ContextCompat.getColor(context,R.color.common_text_gray));
            holder.icon.setSelected(false);
        }
        // A new listener is set on every bind and passes the position this row was bound with.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClickListener(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView address;
        private ImageView select;
        private ImageView icon;

        public MyViewHolder(View itemView) {
            super(itemView);
            address = itemView.findViewById(R.id.item_tv_address);
            select = itemView.findViewById(R.id.item_iv_select);
            icon = itemView.findViewById(R.id.item_iv_icon);
        }
    }

    /**
     * Optional tap callback; while it is null, tapping a row does nothing.
     */
    private onItemClickListener mOnItemClickListener;

    public interface onItemClickListener {
        void onItemClickListener(int position);
    }

    public void setOnItemClickListener(OrderAddressAdapter.onItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

}
