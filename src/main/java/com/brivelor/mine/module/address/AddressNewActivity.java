/*
 * Lets the user add a new delivery address or edit an existing one; the intent's "addressFlag"
 * extra chooses the mode. onCreate binds the views, builds the progress dialog and calls initData.
 * In edit mode initData fills the form from the passed Address, locks the name and ID-number
 * fields and shows the identity row. Every bound click goes through onClick: the region row opens
 * an AddressDialog filled from an asset file on a background thread, confirm runs checkInput and
 * then saveAddress, and the identity row opens AuthActivity. saveAddress reports success over
 * EventBus and then offers identity upload or closes the screen, while onActivityResult records a
 * finished upload in addressMsg.
 */
package com.brivelor.mine.module.address;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.brivelor.baselib.base.BaseActivity;
import com.brivelor.baselib.bean.Address;
import com.brivelor.baselib.bean.MessageEvent;
import com.brivelor.baselib.bean.Province;
import com.brivelor.baselib.dialog.AddressDialog;
import com.brivelor.baselib.http.HttpCallback;
import com.brivelor.baselib.http.HttpSubscriber;
import com.brivelor.baselib.http.Response;
import com.brivelor.baselib.util.CommonUtils;
import com.brivelor.baselib.util.DialogUtils;
import com.brivelor.baselib.util.GsonUtils;
import com.brivelor.baselib.util.KeyBoardUtils;
import com.brivelor.baselib.util.StringUtils;
import com.brivelor.baselib.util.ToastUtils;
import com.brivelor.baselib.view.TitleView;
import com.brivelor.mine.R;
import com.brivelor.mine.R2;
import com.brivelor.mine.api.MineHttpMethod;
import com.brivelor.mine.module.login.LoginActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

/**
 * <pre>
 *      desc   : 新建地址&编辑地址
 * </pre>
 */

public class AddressNewActivity extends BaseActivity {


    @BindView(R2.id.address_container)
    LinearLayout addressContainer;
    @BindView(R2.id.address_new_title)
    TitleView addressTvTitle;
    @BindView(R2.id.address_et_name)
    EditText addressEtName;
    @BindView(R2.id.address_et_phone)
    EditText addressEtPhone;
    @BindView(R2.id.address_et_identity_num)
    EditText addressEtIdentityNum;
    @BindView(R2.id.address_tv_address)
    TextView addressTvAddress;
    @BindView(R2.id.address_tv_detail_address)
    EditText addressEtDetailAddress;//详细地址
    @BindView(R2.id.address_iv_set_default)
    Switch addressIvSetDefault;
    @BindView(R2.id.address_bt_confirm)
    Button addressBtConfirm;
    @BindView(R2.id.address_rl_select)
    RelativeLayout addressRlSelect;
    @BindView(R2.id.address_identity_line)
    View identityLine;
    @BindView(R2.id.address_rl_check_identity)
    RelativeLayout identityRl;
    @BindView(R2.id.address_tv_sfz)
    TextView identityTv;

    /**
     * Mode string read from the intent. Both initData and saveAddress branch on whether it equals
     * "EDIT".
     */
    private String flag;
    /**
     * "1" or "0". It starts at "0", edit mode loads it from the record, and saveAddress recomputes
     * it from the switch before sending.
     */
    private String isDefault="0";
    /**
     * Set only in edit mode, from the passed Address, and sent as address_id when editing.
     */
    private String pkId;
    /**
     * Filled, together with city and area, by the region dialog's confirm callback.
     */
    private String province;
    private String city;
    private String area;
    /**
     * Assigned only in edit mode; the identity-row click and onActivityResult read its id_flag.
     */
    private Address addressMsg;
    /**
     * Request code for the AuthActivity started for a result; onActivityResult acts only when the
     * returned code matches it.
     */
    private int REQUEST_CODE = 0;
    /**
     * Created in onCreate and shown after confirm starts a save; onNext and onError of the save
     * subscriber both dismiss it.
     */
    private ProgressDialog dialog;
    /**
     * Created with the activity, so its posts run on the main thread; the region loader uses it to
     * hand parsed data back to the UI.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_address);
        // Binding needs the layout set first, since the views are looked up in it, and must finish
        // before initData writes into those views.
        ButterKnife.bind(this);
        dialog = new ProgressDialog(AddressNewActivity.this);
        // A tap outside the dialog cannot hide it while a save is running.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage("正在保存信息");
        initData();
    }


    protected void initData() {
        Intent intent = getIntent();
        flag = intent.getStringExtra("addressFlag");
        // Any value other than "EDIT" is treated as a new address.
        if (flag.equals("EDIT")) {
            addressMsg = (Address) intent.getSerializableExtra("address_msg");
            pkId = addressMsg.getAddress_id();
            addressTvTitle.setTitle("修改收货地址");
            addressEtName.setText(addressMsg.getTrue_name());
            addressEtPhone.setText(addressMsg.getMod_phone());
            addressEtIdentityNum.setText(addressMsg.getId_num());
            addressTvAddress.setText(addressMsg.getRegion_value());
            addressEtDetailAddress.setText(addressMsg.getAddress());
            // The stored default flag drives the switch: "1" checks it, any other value leaves it
            // off.
            isDefault = addressMsg.getAddr_default();

            if(isDefault.equals("1")){
                addressIvSetDefault.setChecked(true);
            }else{
                addressIvSetDefault.setChecked(false);
            }

            // In edit mode name and ID number are greyed and disabled, so only the other fields
            // can be changed.
            addressEtName.setTextColor(ContextCompat.getColor(this, R.color.common_text_gray));
            addressEtIdentityNum.setTextColor(ContextCompat.getColor(this, R.color.common_text_gray));
            addressEtName.setEnabled(false);
            addressEtIdentityNum.setEnabled(false);
            addressTvAddress.setTextColor(ContextCompat.getColor(this, R.color.common_text_black));
            identityLine.setVisibility(View.VISIBLE);
            identityRl.setVisibility(View.VISIBLE);
            // An id_flag of "1" shows the look-over label and anything else the uploading label;
            // onActivityResult later switches to the former.
            if(addressMsg.getId_flag().equals("1")){
                identityTv.setText(getString(R.string.common_look_over));
            }else{
                identityTv.setText(getString(R.string.common_uploading));
            }

        } else {
            // New address: title from resources, switch off, and isDefault keeps its initial "0".
            addressTvTitle.setTitle(getString(R.string.common_address_add_receive));
            addressIvSetDefault.setChecked(false);
        }
    }


    /**
     * Checks the fields in a fixed order and stops at the first failure, showing one toast for it.
     * It returns true only when every check passes.
     */
    private boolean checkInput() {
        boolean isValid = false;
        if (TextUtils.isEmpty(addressEtName.getText())) {
            ToastUtils.showToast(this, "请输入收货人姓名");
        } else if (TextUtils.isEmpty(addressEtPhone.getText())) {
            ToastUtils.showToast(this, "请输入手机号");
        } else if (!StringUtils.isMobileNO(addressEtPhone.getText().toString().trim())) {
            ToastUtils.showToast(this, "请输入正确的手机号");
        } else if (StringUtils.isEmpty(addressEtIdentityNum.getText().toString().trim())) {
            ToastUtils.showToast(this, "请输入身份证号");
        }else if (TextUtils.isEmpty(addressTvAddress.getText())||addressTvAddress.getText().toString().equals("请选择")) {
            ToastUtils.showToast(this, "省市地址不能为空");
        } else if (TextUtils.isEmpty(addressEtDetailAddress.getText())) {
            ToastUtils.showToast(this, "请填写详细地址");
        } else if(addressEtDetailAddress.getText().toString().trim().length() < 5){
            ToastUtils.showToast(this, "详细地址填写少于5位字符");
        }else if(TextUtils.isEmpty(addressTvAddress.getText())){
            ToastUtils.showToast(this, "请选择省、市、区");
        }else {
            isValid = true;
        }

        return isValid;
    }

    @OnClick({R2.id.address_rl_set_default, R2.id.address_bt_confirm, R2.id.address_rl_select, R2.id.address_container,R2.id.address_rl_check_identity})
    public void onClick(View view) {
        // One handler for the five annotated views; the binding's debouncing listeners deliver the
        // clicks and the view id picks the branch.
        int id = view.getId();
        if (id == R.id.address_rl_select) {
                // The dialog is shown and given its listener before any data exists; the province
                // list arrives later through bindData.
                final AddressDialog addressDialog = new AddressDialog(this);
                addressDialog.show();
                addressDialog.setOnZoneDialogConfirmListener(new AddressDialog.OnZoneDialogConfirmListener() {
                    @Override
                    public void onZoneDialogConfirm(String provinceName, String cityName, String areaName) {
                        addressDialog.dismiss();
                        // The three names are stored and shown joined by single spaces, e.g. "A B
                        // C". The black colour replaces the placeholder look.
                        province = provinceName;
                        city = cityName;
                        area = areaName;
                        addressTvAddress.setText(provinceName + " " + cityName + " " + areaName);
                        addressTvAddress.setTextColor(ContextCompat.getColor(AddressNewActivity.this, R.color.common_text_black));
                    }
                });
                // Load the region list off the main thread, then hand it to the dialog
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        try {
                            // Reading and parsing the asset happen on this worker thread. bindData
                            // is posted through handler because views may only be touched on the
                            // main thread.
                            InputStream is = getAssets().open("address.json");
                            final ArrayList<Province> provinceList = (ArrayList<Province>) GsonUtils.parseJsonToList(is, new TypeToken<List<Province>>() {
                            }.getType());
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    addressDialog.bindData(provinceList);
                                }
                            });
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }.start();

        } else if (id == R.id.address_rl_set_default) {
                // The whole row flips the switch, so tapping anywhere on it has the same effect as
                // the switch itself. The keyboard is closed afterwards.
                if(addressIvSetDefault.isChecked()){
                    addressIvSetDefault.setChecked(false);
                }else{
                    addressIvSetDefault.setChecked(true);
                }
                KeyBoardUtils.closeKeyboard(addressContainer,AddressNewActivity.this);

        } else if (id == R.id.address_bt_confirm) {
                // Fast repeated taps are filtered before validation. The request is started first
                // and the progress dialog shown right after; the subscriber's callbacks dismiss
                // it.
                if(CommonUtils.isNotFastClick()){
                    if(checkInput()){
                        saveAddress();
                        dialog.show();
                    }
                }

        } else if (id == R.id.address_container) {
                KeyBoardUtils.closeKeyboard(addressContainer,AddressNewActivity.this);
        } else if (id == R.id.address_rl_check_identity) {
                // With id_flag "1" AuthActivity opens in view mode (true) and no result is
                // expected. Otherwise it opens for a result, so a finished upload can be recorded
                // here.
                if(addressMsg.getId_flag().equals("1")){//已经完成身份证上传
                    Intent intent = AuthActivity.createIntent(AddressNewActivity.this, addressMsg, true);
                    startActivity(intent);
                }else{
                    Intent intent = AuthActivity.createIntent(AddressNewActivity.this, addressMsg, false);
                    startActivityForResult(intent, REQUEST_CODE);
                }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK for REQUEST_CODE counts. Setting id_flag to "1" locally makes the next
        // identity tap open view mode, and the label changes to match.
        if(requestCode == REQUEST_CODE&&resultCode == RESULT_OK){
            addressMsg.setId_flag("1");
            identityTv.setText(getString(R.string.common_look_over));
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds the response subscriber, then the request map, and passes both to
     * MineHttpMethod.saveAddress. The two branches differ only in address_id, taken from pkId when
     * editing, and in trimming region_value only for new addresses.
     */
    private void saveAddress() {
        Subscriber<Address> subscriber = new HttpSubscriber<>(new HttpCallback<Response<Address>>() {
            @Override
            public void onNext(final Response<Address> addressResponse) {
                // The dialog is dismissed and the server's message shown whatever the status.
                dialog.dismiss();
                ToastUtils.showToast(AddressNewActivity.this, addressResponse.getMsg());
                // On "success" other screens are told through EventBus: a MessageEvent
                // "add_address_success" is always posted, and the saved Address as well when the
                // response carries one.
                if (addressResponse.getStatus().equals("success")) {
                    MessageEvent messageEvent = new MessageEvent("add_address_success");
                    EventBus.getDefault().post(messageEvent);
                    if(addressResponse.getResult()!=null){
                        Address address = addressResponse.getResult();
                        EventBus.getDefault().post(address);
                        // An id_flag of "0" means no ID card on record. The user is asked to
                        // upload, and both answers finish this screen; confirming first opens
                        // AuthActivity with the saved address.
                        if (addressResponse.getResult().getId_flag().equals("0")) {
                            DialogUtils.showDialog(AddressNewActivity.this, "保存成功，是否上传身份证？", "去上传", null, new DialogUtils.OnConfirmListener() {
                                @Override
                                public void confirm() {
                                    Intent intent = AuthActivity.createIntent(AddressNewActivity.this, addressResponse.getResult(), false);
                                    startActivity(intent);
                                   finish();
                                }
                                @Override
                                public void cancel() {
                                   finish();
                                }
                            });
                        } else {
                            finish();
                        }
                    }
                }else{
                      // For a failed status, StringUtils.loginOutTime decides whether the session
                      // has ended; if so LoginActivity is opened, and this screen stays
                      // underneath.
                      if(StringUtils.loginOutTime(addressResponse)){
                        Intent intent = new Intent(AddressNewActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                }
            }
            @Override
            public void onError(Throwable e) {
                // On a failed request only the dialog is closed, so the form stays filled for
                // another try.
                dialog.dismiss();
            }
        });


        // Read at save time so the request matches the switch's current state, not the value
        // loaded in initData.
        isDefault = addressIvSetDefault.isChecked()?"1":"0";

        // Edit mode sends region_value without trimming.
        if (flag.equals("EDIT")) {
            String address = addressTvAddress.getText().toString();
            Map<String, String> map = new HashMap<>();
            map.put("address_id", pkId);
            map.put("true_name", addressEtName.getText().toString().trim());
            map.put("region_id", "123");
            map.put("region_value", address);
            map.put("address", addressEtDetailAddress.getText().toString().trim());
            map.put("zip_code", "000000");
            map.put("mod_phone", addressEtPhone.getText().toString().trim());
            map.put("id_num", addressEtIdentityNum.getText().toString().trim());
            map.put("addr_default", isDefault);
            MineHttpMethod.getInstance().saveAddress(AddressNewActivity.this, subscriber, map);
        } else{
            // New address: region_value is trimmed here, unlike the edit branch.
            Map<String, String> map = new HashMap<>();
            map.put("address_id", "");
            map.put("true_name", addressEtName.getText().toString().trim());
            map.put("region_id", "123");
            map.put("region_value", addressTvAddress.getText().toString().trim());
            map.put("address", addressEtDetailAddress.getText().toString().trim());
            map.put("zip_code", "000000");
            map.put("mod_phone", addressEtPhone.getText().toString().trim());
            map.put("id_num", addressEtIdentityNum.getText().toString().trim());
            map.put("addr_default", isDefault);
            MineHttpMethod.getInstance().saveAddress(AddressNewActivity.this, subscriber, map);
        }
    }

}
