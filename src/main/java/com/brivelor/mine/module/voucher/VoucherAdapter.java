/*
 * RecyclerView adapter that lists vouchers, styles each row by its use state and, when selection
 * is enabled, lets the user pick at most one usable voucher. selPos holds the picked row, or -1
 * for none; it can be set from outside through setSelPos and changes on row clicks. Each click
 * reports the pick or unpick to the OnVoucherItemClickListener. Data is added only through setData
 * and removed only through clearData, and the caller must notify the RecyclerView.
 */
package com.brivelor.mine.module.voucher;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivelor.baselib.bean.Voucher;
import com.brivelor.baselib.util.StringUtils;
import com.brivelor.baselib.util.Utils;
import com.brivelor.mine.R;

import java.util.ArrayList;
import java.util.List;

public class VoucherAdapter extends RecyclerView.Adapter<VoucherAdapter.MyViewHolder>{
    private List<Voucher> list;
    /**
     * When false, no row shows the select icon or accepts clicks.
     */
    private boolean showSelect = true;

    public void setShowSelect(boolean showSelect) {
        this.showSelect = showSelect;
    }

    /**
     * -1 means no voucher is selected.
     */
    private int selPos = -1;

    public void setSelPos(int selPos) {
        this.selPos = selPos;
    }

    public VoucherAdapter() {
        list = new ArrayList<>();
    }

    /**
     * Null or empty input leaves the list unchanged. Otherwise items are appended, so call
     * clearData() first to replace them. Neither method notifies the RecyclerView.
     */
    public void setData(List<Voucher> beans) {
        if (beans == null || beans.size() == 0) {
            return;
        }
        list.addAll(beans);
    }

    public void clearData() {
        list.clear();
    }

    private OnVoucherItemClickListener mOnVoucherItemClickListener;

    public void setOnItemClickListener(OnVoucherItemClickListener onVoucherItemClickListener) {
        this.mOnVoucherItemClickListener = onVoucherItemClickListener;
    }

    public interface OnVoucherItemClickListener {
        void onItemClickListener(int position, boolean select, Voucher voucher);
    }

    @Override
    public VoucherAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout_* attributes on the root of item_voucher
        // are not applied.
        View view = LayoutInflater.from(Utils.getContext()).inflate(R.layout.item_voucher, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final Voucher voucher = list.get(position);
        if (voucher != null) {
            holder.mTvMoney.setText(voucher.getShopping_discount());
            holder.mTvRange.setText("满" + voucher.getShopping_amount() + "元可用");
            holder.mTvDate.setText(voucher.getCoupon_start_use_time() + " - " + voucher.getCoupon_expire_time());
            holder.mTvTheme.setText(voucher.getCoupon_name());

            String couponUseState = voucher.getCoupon_use_state();
            // A missing state is treated as "1", so the row is styled and selectable as usable.
            if (StringUtils.isEmpty(couponUseState)) {
                couponUseState = "1";
            }

            // "1" is usable, with the red background and the optional select icon. "2" (used), "3"
            // (expired) and any unknown value get the gray background, and "2" and "3" also show a
            // stamp image.
            switch (couponUseState) {
                case "1":
                    if (showSelect) {
                        holder.mIvSelect.setVisibility(View.VISIBLE);
                        holder.mIvSelect.setSelected(selPos == position);
                    }
                    // Holders are recycled, so the state stamp has to be cleared explicitly for
                    // usable rows.
                    holder.mIvState.setBackgroundResource(0);
                    holder.mRlBackground.setBackgroundResource(R.mipmap.voucher_bg_red);
                    holder.mTvTheme.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.common_black));
                    break;
                case "2":
                    holder.mIvState.setBackgroundResource(R.mipmap.voucher_used);
                    holder.mRlBackground.setBackgroundResource(R.mipmap.voucher_bg_gray);
                    holder.mTvTheme.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.common_text_gray_sight));
                    break;
                case "3":
                    holder.mIvState.setBackgroundResource(R.mipmap.voucher_expired);
                    holder.mRlBackground.setBackgroundResource(R.mipmap.voucher_bg_gray);
                    holder.mTvTheme.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.common_text_gray_sight));
                    break;
                default:
                    holder.mIvState.setBackgroundResource(0);
                    holder.mRlBackground.setBackgroundResource(R.mipmap.voucher_bg_gray);
                    holder.mTvTheme.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.common_text_gray_sight));
                    break;
            }

            // Only usable rows get a click handler. All other rows drop any listener a recycled
            // holder carried and hide the select icon.
            if (showSelect && couponUseState.equals("1")) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggle example with selPos 2: tapping row 5 refreshes row 2 through
                        // notifyItemChanged so its icon is redrawn unselected, marks row 5 and
                        // reports (5, true). Tapping row 5 again sets selPos back to -1 and
                        // reports (5, false). position is the value captured when the row was
                        // bound.
                        if (position == selPos) {
                            holder.mIvSelect.setSelected(false);
                            selPos = -1;
                            if (mOnVoucherItemClickListener != null) {
                                mOnVoucherItemClickListener.onItemClickListener(position, false, voucher);
                            }
                        } else {
                            if (selPos != -1) {
                                notifyItemChanged(selPos);
                            }
                            holder.mIvSelect.setSelected(true);
                            selPos = position;
                            if (mOnVoucherItemClickListener != null) {
                                mOnVoucherItemClickListener.onItemClickListener(position, true, voucher);
                            }
                        }
                    }
                });
            } else {
                holder.itemView.setOnClickListener(null);
                holder.mIvSelect.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Looks up the row's views once per holder, so binding does not repeat findViewById.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvMoney, mTvRange, mTvTheme, mTvDate;
        private RelativeLayout mRlBackground;
        private ImageView mIvState, mIvSelect;

        public MyViewHolder(View itemView) {
            super(itemView);
            mTvMoney = itemView.findViewById(R.id.voucher_tv_price);
            mTvRange = itemView.findViewById(R.id.voucher_tv_condition);
            mTvTheme = itemView.findViewById(R.id.voucher_tv_theme);
            mTvDate = itemView.findViewById(R.id.voucher_tv_data);
            mRlBackground = itemView.findViewById(R.id.voucher_rl);
            mIvState = itemView.findViewById(R.id.voucher_iv_state);
            mIvSelect = itemView.findViewById(R.id.voucher_iv_select);
        }
    }
}
