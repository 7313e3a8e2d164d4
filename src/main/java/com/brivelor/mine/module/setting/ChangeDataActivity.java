/*
 * Edits the user's display name. The current name arrives in the "user_token" intent extra and
 * pre-fills the field. On save, an unchanged name just closes the screen. A trimmed name of 2 to
 * 20 characters is sent as a multipart form together with the stored token and the phone number
 * from the local UserBean row. On success, the local row is updated, a "login_success" event is
 * posted, and the new name is returned in the "userName" result extra.
 */
package com.brivelor.mine.module.setting;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivelor.baselib.base.BaseActivity;
import com.brivelor.baselib.bean.CommonBean;
import com.brivelor.baselib.bean.MessageEvent;
import com.brivelor.baselib.db.DBHelper;
import com.brivelor.baselib.db.UserBean;
import com.brivelor.baselib.db.dao.UserBeanDao;
import com.brivelor.baselib.http.HttpCallback;
import com.brivelor.baselib.http.HttpSubscriber;
import com.brivelor.baselib.http.Response;
import com.brivelor.baselib.util.SharedPreferenceUtils;
import com.brivelor.baselib.util.StringUtils;
import com.brivelor.baselib.util.ToastUtils;
import com.brivelor.baselib.view.DeleteEditText;
import com.brivelor.mine.R;
import com.brivelor.mine.R2;
import com.brivelor.mine.api.MineHttpMethod;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class ChangeDataActivity extends BaseActivity {

    @BindView(R2.id.mine_et_user_name)
    DeleteEditText mineEtUserName;
    @BindView(R2.id.mine_data_save)
    Button mineDataSave;

    /**
     * userName is the starting value used to detect "unchanged"; updateUserName holds the
     * submitted value so onNext stores what was actually sent.
     */
    private String userName;
    private String updateUserName;
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_data);
        ButterKnife.bind(this);

        // The key is "user_token", but it carries the name, because MineDataActivity puts the name
        // under that key.
        userName = getIntent().getStringExtra("user_token");

        if (!StringUtils.isSpace(userName)) {
            mineEtUserName.setText(userName);
        }

        dialog = new ProgressDialog(this);
        dialog.setMessage("保存中");

        mineEtUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Length is counted before trimming, so "  a " (4 chars) marks the button selected
                // even though a save would be rejected (trimmed length 1).
                if (s.length() >= 2 && s.length() <= 20) {
                    mineDataSave.setSelected(true);
                } else {
                    mineDataSave.setSelected(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }


    @OnClick(R2.id.mine_data_save)
    public void onViewClicked() {
        // Compared after trimming, so " Ann " against "Ann" counts as unchanged and closes the
        // screen with no request.
        if (userName != null && userName.trim().equals(mineEtUserName.getText().toString().trim())) {
            finish();
        } else if (mineEtUserName.getText().toString().trim().length() >= 2 && mineEtUserName.getText().toString().trim().length() <= 20) {
            if (!StringUtils.isSpace(mineEtUserName.getText().toString().trim())) {
                // The phone number comes from the local row for the stored user_id and stays "" if
                // there is no such row.
                UserBean userBean = DBHelper.getUserDaoSession().getUserBeanDao().queryBuilder().where(UserBeanDao.Properties.UserId.eq(SharedPreferenceUtils.getString("user_id", ""))).build().unique();
                String userPhone = "";
                if (userBean != null) {
                    userPhone = userBean.getMobile();
                }

                updateUserName = mineEtUserName.getText().toString().trim();

                RequestBody body = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("user_token", SharedPreferenceUtils.getString("user_token", ""))
                        .addFormDataPart("user_phone", userPhone)
                        .addFormDataPart("user_name", updateUserName)
                        .build();
                dialog.show();
                MineHttpMethod.getInstance().updateUserInfo(this, new HttpSubscriber<Response<CommonBean>>(new HttpCallback<Response<CommonBean>>() {
                    @Override
                    public void onNext(Response<CommonBean> response) {
                        dialog.dismiss();
                        // Any status other than "success" only dismisses the dialog and leaves the
                        // screen open.
                        if (response.getStatus().equals("success")) {
                            ToastUtils.showToast("修改成功");
                            EventBus.getDefault().post(new MessageEvent("login_success"));
                            // Queries the row again so the new name is also saved locally.
                            UserBean userBean = DBHelper.getUserDaoSession().getUserBeanDao().queryBuilder().where(UserBeanDao.Properties.UserId.eq(SharedPreferenceUtils.getString("user_id", ""))).build().unique();
                            if (userBean != null) {
                                userBean.setUserName(updateUserName);
                                DBHelper.getUserDaoSession().update(userBean);
                            }
                            // MineDataActivity reads this in onActivityResult under request code
                            // 0.
                            Intent intent = new Intent();
                            intent.putExtra("userName", updateUserName);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dialog.dismiss();
                    }
                }), body);

            }
        } else {
            // Shown when the trimmed length is outside 2 to 20.
            ToastUtils.showToast(this, "2-20个字符，由中英文，数字组合");
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Dismisses a progress dialog that is still showing when the activity resumes.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
