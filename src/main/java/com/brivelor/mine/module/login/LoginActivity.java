/*
 * Runs the login screen. Two text watchers share the legalMobile and legalPwd flags, so the login
 * button is enabled only while the mobile number passes StringUtils.isMobileNO and the password
 * trims to at least 6 characters. A click shows a progress dialog, disables the button and passes
 * the trimmed inputs to the presenter, which answers through loginSuccess, loginFailure or toast.
 * The activity is registered on EventBus from onCreate until onDestroy, closes itself when a
 * register_success message arrives, and broadcasts its own messages before finishing on success.
 */
package com.brivelor.mine.module.login;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brivelor.baselib.base.BaseActivity;
import com.brivelor.baselib.bean.MessageEvent;
import com.brivelor.baselib.util.CommonUtils;
import com.brivelor.baselib.util.StringUtils;
import com.brivelor.baselib.util.ToastUtils;
import com.brivelor.baselib.view.DeleteEditText;
import com.brivelor.baselib.view.TitleView;
import com.brivelor.mine.R;
import com.brivelor.mine.R2;
import com.brivelor.mine.presenter.IUser;
import com.brivelor.mine.presenter.impl.LoginPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/mine/login")
public class LoginActivity extends BaseActivity implements IUser.ILoginView {
    @BindView(R2.id.mine_login_title)
    TitleView mineLoginTitle;
    @BindView(R2.id.mine_login_et_user_name)
    DeleteEditText mineLoginEtUserName;
    @BindView(R2.id.mine_login_et_pwd)
    DeleteEditText mineLoginEtPwd;
    @BindView(R2.id.mine_login_btn)
    Button mineLoginBtn;
    private IUser.ILoginPresenter loginPresenter;
    private ProgressDialog dialog;
    private boolean legalMobile;
    private boolean legalPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // The content view must be set and bound before any listener is attached below, because
        // every @BindView field stays null until this call.
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; without it, register_success messages would
        // never reach onShowMessageEvent.
        EventBus.getDefault().register(this);

        mineLoginTitle.setOnRightClickListener(new TitleView.OnRightClickListener() {
            @Override
            public void onClick(View v) {
                // No entry tag is put on this intent, so RegisterActivity reads the default 0 and
                // opens in register mode.
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
            }
        });

        loginPresenter = new LoginPresenter(this, this);

        dialog = new ProgressDialog(this);
        // Any dismissal of the dialog turns the login button back on, so a back-key cancel during
        // a request does not leave it disabled.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mineLoginBtn.setEnabled(true);
            }
        });

        // The tag picks the branch in InputWatcher: 0 validates the mobile number and 1 validates
        // the password.
        mineLoginEtUserName.addTextChangedListener(new InputWatcher(0));
        mineLoginEtPwd.addTextChangedListener(new InputWatcher(1));
    }

    /**
     * POSTING delivers the event synchronously on whichever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onShowMessageEvent(MessageEvent messageEvent) {
        if (messageEvent.getMessage().equals("register_success")) {
            finish();
        }
    }

    @Override
    public void loginSuccess() {
        // Both messages go out before the activity finishes, so POSTING subscribers run before
        // this screen closes.
        EventBus.getDefault().post(new MessageEvent("login_success"));
        EventBus.getDefault().post(new MessageEvent("order_pay_success"));
        dialog.dismiss();
        finish();
    }

    @Override
    public void loginFailure() {
        dialog.dismiss();
        mineLoginBtn.setEnabled(true);
    }

    @Override
    public void toast(String msg) {
        ToastUtils.showToast(this, msg);
    }

    /**
     * Enables the login button once both the mobile number (tag 0) and the password (tag 1) are valid.
     */
    private class InputWatcher implements TextWatcher {

        private int tag;

        private InputWatcher(int tag) {
            this.tag = tag;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Each branch updates only its own flag, then sets the button from both flags;
            // selected and enabled are always set together.
            switch (tag) {
                case 0:
                    if (StringUtils.isMobileNO(s.toString().trim())) {
                        legalMobile = true;
                        if (legalPwd) {
                            mineLoginBtn.setSelected(true);
                            mineLoginBtn.setEnabled(true);
                        } else {
                            mineLoginBtn.setSelected(false);
                            mineLoginBtn.setEnabled(false);
                        }
                    } else {
                        legalMobile = false;
                        mineLoginBtn.setSelected(false);
                        mineLoginBtn.setEnabled(false);
                    }
                    break;
                case 1:
                    // Example: "  12345 " trims to 5 characters, so legalPwd becomes false and the
                    // button is disabled whatever the mobile number holds.
                    if (s.toString().trim().length() >= 6) {
                        legalPwd = true;
                        if (legalMobile) {
                            mineLoginBtn.setSelected(true);
                            mineLoginBtn.setEnabled(true);
                        } else {
                            mineLoginBtn.setSelected(false);
                            mineLoginBtn.setEnabled(false);
                        }
                    } else {
                        legalPwd = false;
                        mineLoginBtn.setSelected(false);
                        mineLoginBtn.setEnabled(false);
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }

    }

    @OnClick({R2.id.mine_login_btn, R2.id.mine_login_find_pwd})
    public void onViewClicked(View view) {
        // Rapid repeat clicks are dropped here, in addition to the debouncing listener installed
        // by the view binding.
        if (CommonUtils.isNotFastClick()) {
            int id = view.getId();
            if (id == R.id.mine_login_btn) {
                dialog.show();
                // Disabling the button blocks a second request until the dialog is dismissed or
                // loginFailure runs.
                mineLoginBtn.setEnabled(false);
                loginPresenter.login(mineLoginEtUserName.getText().toString().trim(), mineLoginEtPwd.getText().toString().trim());
            } else if (id == R.id.mine_login_find_pwd) {
                // Entry tag 1 opens RegisterActivity in find-password mode.
                startActivity(RegisterActivity.createIntent(this, 1));
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the window is torn down, so it is not left attached to a
        // destroyed activity.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
