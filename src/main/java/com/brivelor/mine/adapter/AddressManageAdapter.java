/*
 * Binds a mutable list of Address records to RecyclerView rows and turns row buttons into server
 * calls through MineHttpMethod. Each bind writes the row's default state into the select image's
 * tag, and the default button reads that tag later. Setting a default saves the address with
 * addr_default "1" and, on success, refetches the list. Deleting removes the row locally once the
 * server reports success. The list passed to the constructor is changed in place, so the caller
 * sees the same edits.
 */
package com.brivelor.mine.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivelor.baselib.bean.Address;
import com.brivelor.baselib.http.HttpCallback;
import com.brivelor.baselib.http.HttpSubscriber;
import com.brivelor.baselib.http.Response;
import com.brivelor.baselib.util.DialogUtils;
import com.brivelor.baselib.util.StringUtils;
import com.brivelor.baselib.util.ToastUtils;
import com.brivelor.mine.R;
import com.brivelor.mine.api.MineHttpMethod;
import com.brivelor.mine.module.address.AddressNewActivity;
import com.brivelor.mine.module.login.LoginActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class AddressManageAdapter extends RecyclerView.Adapter<AddressManageAdapter.MyViewHolder> {
    /**
     * Shared with the caller: deletions and refetches change this same list object.
     */
    private List<Address> addressList;
    private Context context;

    public AddressManageAdapter(List<Address> addressList, Context context) {
        this.addressList = addressList;
        this.context = context;
    }

    @Override
    public AddressManageAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.mine_item_address, parent, false);
        return new AddressManageAdapter.MyViewHolder(view);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private TextView phone;
        private TextView address;
        private RelativeLayout defaultAddress;
        private RelativeLayout edit;
        private RelativeLayout delete;
        private ImageView select;

        public MyViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.address_tv_name);
            phone = itemView.findViewById(R.id.address_tv_phone);
            address = itemView.findViewById(R.id.address_tv_address);
            defaultAddress = itemView.findViewById(R.id.address_rl_default);
            edit = itemView.findViewById(R.id.address_rl_edit);
            delete = itemView.findViewById(R.id.address_rl_delete);
            select = itemView.findViewById(R.id.address_iv_select);
        }
    }

    /**
     * position is captured by the listeners below, so clicks act on the index the row had when it
     * was last bound.
     */
    @Override
    public void onBindViewHolder(final AddressManageAdapter.MyViewHolder holder, final int position) {
        holder.name.setText(addressList.get(position).getTrue_name());
        holder.phone.setText(addressList.get(position).getMod_phone());
        holder.address.setText(addressList.get(position).getRegion_value() + " " + addressList.get(position).getAddress());
        // addr_default must be non-null, and only the exact string "1" marks the default: "1"
        // gives tag 1000, while "0" or "" gives 1001.
        if (addressList.get(position).getAddr_default().equals("1")) {
            holder.select.setSelected(true);
            flag = 1000;

        } else {
            holder.select.setSelected(false);
            flag = 1001;
        }
        // The default button reads this tag rather than the flag field, because flag holds the
        // state of whichever row was bound last.
        holder.select.setTag(flag);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mOnItemClickListener) {
                    mOnItemClickListener.onItemClickListener(position);
                }
            }
        });
        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AddressNewActivity.class);
                intent.putExtra("addressFlag", "EDIT");
                Address entity = addressList.get(position);
                intent.putExtra("address_msg", entity);
                context.startActivity(intent);
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion starts only from the dialog's confirm; cancel does nothing.
                DialogUtils.showDialog(context, "您确认删除该收货地址？", "删除", null, new DialogUtils.OnConfirmListener() {
                    @Override
                    public void confirm() {
                        deleteAddress(position);
                    }

                    @Override
                    public void cancel() {

                    }
                });
            }
        });
        holder.defaultAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tag 1001 means the row is not yet the default, so only those rows trigger a
                // save. Other rows just show a toast, which needs context to be an Activity or the
                // cast throws.
                if (1001 == (int) holder.select.getTag()) {
                    setDefaultAddress(position);

                    // Set without waiting for the reply; onError puts it back to 1001.
                    flag = 1000;
                } else {
                    ToastUtils.showToast((Activity) context, "已经是默认地址");
                }
            }
        });
    }

    // 1000: default address, 1001: not the default address
    private int flag;

    /**
     * Does nothing when position is past the end of the list, e.g. a row index of 3 with only 3
     * addresses left.
     */
    private void setDefaultAddress(int position) {
        if (addressList.size() > position) {
            Address address = addressList.get(position);
            Map<String, String> map = new HashMap<>();
            map.put("address_id", address.getAddress_id());
            map.put("true_name", address.getTrue_name());
            // region_id and zip_code are fixed literals. The other fields are copied from the
            // stored address, with addr_default forced to "1".
            map.put("region_id", "123");
            map.put("region_value", address.getRegion_value());
            map.put("address", address.getAddress());
            map.put("zip_code", "000000");
            map.put("mod_phone", address.getMod_phone());
            map.put("id_num", address.getId_num());
            map.put("addr_default", "1");

            Subscriber<Address> subscriber = new HttpSubscriber(new HttpCallback<Response<Address>>() {
                @Override
                public void onNext(Response<Address> response) {
                    ToastUtils.showToast(response.getMsg());
                    // The message is toasted either way. On success the whole list is refetched,
                    // so every row, including the old default, is rebound from server data.
                    if (response.getStatus().equals("success")) {
                        getDataFromServer();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    flag = 1001;
                }
            });
            MineHttpMethod.getInstance().saveAddress(context, subscriber, map);
        }
    }

    /**
     * The bounds check comes after the subscriber is built, so an out-of-range position builds a
     * subscriber but sends no request.
     */
    private void deleteAddress(final int position) {
        Subscriber<Address> subscriber = new HttpSubscriber<>(new HttpCallback<Response>() {
            @Override
            public void onNext(Response response) {
                ToastUtils.showToast(response.getMsg());
                if (response.getStatus().equals("success")) {
                    // Removal uses the position from bind time, read again when the reply arrives.
                    // notifyDataSetChanged redraws every row, so later rows get fresh positions.
                    addressList.remove(addressList.get(position));
                    notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
        if (addressList.size() > position) {
            MineHttpMethod.getInstance().delAddress(context, subscriber, addressList.get(position).getAddress_id());
        }
    }

    /**
     * Reloads the whole address list; it is called only after a successful default change.
     */
    private void getDataFromServer() {
        Subscriber<Response<List<Address>>> subscriber = new HttpSubscriber(new HttpCallback<Response<List<Address>>>() {
            @Override
            public void onNext(Response<List<Address>> response) {
                if (response.getStatus().equals("success")) {
                    // Cleared and refilled in place rather than replaced, which keeps the caller's
                    // reference valid. getResult must be non-null or addAll throws.
                    addressList.clear();
                    addressList.addAll(response.getResult());
                    if (addressList != null) {
                        notifyDataSetChanged();
                    }
                } else if(StringUtils.loginOutTime(response)){
                    context.startActivity(new Intent(context, LoginActivity.class));
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
        MineHttpMethod.getInstance().getAddressList(context, subscriber);
    }
    public interface onItemClickListener {
        void onItemClickListener(int position);
    }

    /**
     * Null unless set from outside; while it is null, row taps do nothing.
     */
    private onItemClickListener mOnItemClickListener;

    @Override
    public int getItemCount() {
        return addressList.size();
    }
}
