/*
 * Reads the old, new and repeated new password, checks the two new ones locally, and sends all
 * three to saveUserPasswd. The page closes only when the server answers success; otherwise its
 * message is shown.
 */
package com.brivelor.mine.module.setting;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivelor.baselib.base.BaseActivity;
import com.brivelor.baselib.http.HttpCallback;
import com.brivelor.baselib.http.HttpSubscriber;
import com.brivelor.baselib.http.Response;
import com.brivelor.baselib.util.ToastUtils;
import com.brivelor.mine.R;
import com.brivelor.mine.R2;
import com.brivelor.mine.api.MineHttpMethod;

import java.util.HashMap;
import java.util.Map;

/**
 * Changes the password: old, new and confirmed new password, checked as at registration, then
 * saveUserPasswd.
 */
public class ChangePwdActivity extends BaseActivity {

    /**
     * The four fields are filled by ButterKnife.bind in onCreate, so they are null before that
     * call.
     */
    @BindView(R2.id.mine_et_origin_pad)
    EditText mOriginPwd;
    @BindView(R2.id.mine_et_pwd)
    EditText mNewPwd;
    @BindView(R2.id.mine_et_pwd_confirm)
    EditText mNewPwdAgain;
    @BindView(R2.id.mine_btn_change_pwd)
    Button mButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd);
        // Must follow setContentView, since the bound ids are looked up in the layout just set.
        ButterKnife.bind(this);
    }

    /**
     * The only action on the page.
     */
    @OnClick(R2.id.mine_btn_change_pwd)
    public void onViewClicked() {
        // Both new entries are trimmed before comparing, so "abc" and "abc " count as the same.
        String pwd = mNewPwd.getText().toString().trim();
        String confirmPwd = mNewPwdAgain.getText().toString().trim();
        // The match is checked first. A mismatch is reported even when the password is also over
        // 20 characters.
        if (!confirmPwd.equals(pwd)) {
            ToastUtils.showToast(this, getString(R.string.common_pwd_not_same));
        } else if (pwd.length() > 20) {
            ToastUtils.showToast(this, getString(R.string.common_input_pwd_error));
        } else {
            // Sent field names: the old password, the new one and its confirmation, all trimmed.
            Map<String, String> map = new HashMap<>();
            map.put("user_old_passwd", mOriginPwd.getText().toString().trim());
            map.put("user_password", pwd);
            map.put("user_com_passwd", confirmPwd);
            MineHttpMethod.getInstance().saveUserPasswd(this, new HttpSubscriber<>(new HttpCallback<Response>() {
                @Override
                public void onNext(Response response) {
                    ToastUtils.showToast(ChangePwdActivity.this, response.getMsg());
                    // Only an exact "success" status closes the page; the toast before it shows
                    // the server's message in every case.
                    if (response.getStatus().equals("success")) {
                        finish();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Network or parse errors show a fixed failure message and keep the page open.
                    ToastUtils.showToast(ChangePwdActivity.this, "修改失败");
                }
            }), map);
        }
    }
}
