/*
 * Shows the user's saved addresses in a full-width dialog at the bottom of the screen. The context
 * must be an Activity that implements ISelectAddress. The highlighted address id comes from the
 * host's getAddressId, or from getFirstAddressId when that id is blank. The id is read when
 * onCreate builds the adapter and read again on every later show. Tapping a row hands that Address
 * to the host and closes the dialog. The add row opens AddressNewActivity, unless five or more
 * addresses already exist.
 */
package com.brivelor.mine.module.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brivelor.baselib.bean.Address;
import com.brivelor.baselib.util.LogUtils;
import com.brivelor.baselib.util.StringUtils;
import com.brivelor.baselib.util.ToastUtils;
import com.brivelor.mine.R;
import com.brivelor.mine.adapter.OrderAddressAdapter;
import com.brivelor.mine.module.address.AddressNewActivity;

import java.util.List;

public class SelectAddressDialog<T extends ISelectAddress> extends Dialog implements View.OnClickListener {

  private RecyclerView dialogRecyclerView;
  private Context context;
  private List<Address> list;
  private OrderAddressAdapter orderAddressAdapter;
  private ImageView dialogIvClose;
  private RelativeLayout addAddress;
  /**
   * T erases to ISelectAddress, so the cast in the constructor throws ClassCastException if the
   * context does not implement it. The same object is cast to Activity for the toast.
   */
  private T activity;

  private String addressId;

  public SelectAddressDialog(Context context, List<Address> list) {
    // The private constructor inflates the views, and the list is stored only after it returns.
    this(context, R.style.quick_option_dialog);
    this.list = list;
  }

  /**
   * Item clicks and the five-address limit read this field; a shown list shows it too.
   */
  public void setData(List<Address> list) {
    this.list = list;
    // The adapter is created in onCreate, which runs on the first show. Before that, the list
    // stored here is the one onCreate passes to the new adapter.
    if (orderAddressAdapter != null) {
      orderAddressAdapter.setList(list);
    }
  }

  @SuppressLint("InflateParams")
  private SelectAddressDialog(Context context, int style) {
    super(context, style);
    this.context = context;
    activity = (T) context;
    // The dialog has no parent view yet, so the layout is inflated with a null root.
    final View view = getLayoutInflater().inflate(R.layout.order_dialog_address, null);
    // Window features must be requested before content is set, or the framework throws.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(view);

    dialogRecyclerView = view.findViewById(R.id.dialog_rv_address);
    dialogIvClose = view.findViewById(R.id.dialog_iv_close);
    addAddress = view.findViewById(R.id.dialog_rl_add_address);
    dialogIvClose.setOnClickListener(this);
    addAddress.setOnClickListener(this);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getWindow().setGravity(Gravity.BOTTOM);
    WindowManager windowManager = getWindow().getWindowManager();
    Display display = windowManager.getDefaultDisplay();
    WindowManager.LayoutParams attributes = getWindow().getAttributes();
    // Together with the bottom gravity, this stretches the dialog across the whole display width.
    attributes.width = display.getWidth();
    getWindow().setAttributes(attributes);

    dialogRecyclerView.setLayoutManager(new LinearLayoutManager(context));
    addressId = activity.getAddressId();
    LogUtils.e("addressId", addressId);
    addressId = StringUtils.isSpace(addressId) ? activity.getFirstAddressId() : addressId;
    LogUtils.e("addressId1", addressId);
    orderAddressAdapter = new OrderAddressAdapter(list, context, addressId);
    dialogRecyclerView.setAdapter(orderAddressAdapter);
    orderAddressAdapter.setOnItemClickListener(new OrderAddressAdapter.onItemClickListener() {
      @Override public void onItemClickListener(int position) {
        // This reads the list field at click time, so after setData a position maps into the
        // newest list.
        activity.setAddressData(list.get(position));
        dismiss();
      }
    });
  }

  @Override public void show() {
    // The adapter is null on the first show because onCreate has not run yet, and onCreate sets
    // the id itself. Later shows refresh the highlight, because the host's selection may have
    // changed since the last time.
    if (orderAddressAdapter != null) {
      addressId = activity.getAddressId();
      addressId = StringUtils.isSpace(addressId) ? activity.getFirstAddressId() : addressId;
      orderAddressAdapter.setAddressId(addressId);
    }
    super.show();
  }


  @Override public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.dialog_iv_close) {
      dismiss();
    } else if (id == R.id.dialog_rl_add_address) {
      // A null list counts as empty. With 5 addresses the user only sees the toast. With 4 the
      // new-address screen opens and the dialog closes.
      if (list != null && list.size() >= 5) {
        ToastUtils.showToast((Activity) activity, "最多添加5个收货地址");
      } else {
        // context is the host Activity, so startActivity needs no NEW_TASK flag.
        Intent intent = new Intent(context, AddressNewActivity.class);
        intent.putExtra("addressFlag", "ADD");
        context.startActivity(intent);
        dismiss();
      }
    }
  }
}
