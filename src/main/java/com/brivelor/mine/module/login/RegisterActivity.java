/*
 * Runs a two-step screen that either registers a new account or resets a password; the entry tag
 * from createIntent chooses the mode and is read again in onNewIntent. In step one the user enters
 * a mobile number, and "next" asks the presenter for a check code. The presenter's next callback
 * then shows the second panel and starts TimeHandler's once-per-second resend countdown. In step
 * two, four watchers share the legal* flags that enable the submit button, which calls register or
 * findPwd with the mobile number saved in step one. Every outcome callback dismisses the progress
 * dialog, and its dismiss listener re-enables three buttons; success also posts EventBus messages
 * and finishes the activity.
 */
package com.brivelor.mine.module.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.brivelor.mine.presenter.impl.RegisterPresenter;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public class RegisterActivity extends BaseActivity implements IUser.IRegisterView {
    @BindView(R2.id.mine_register_title)
    TitleView mineRegisterTitle;
    @BindView(R2.id.mine_register_et_mobile_num)
    EditText mineRegisterEtMobileNum;
    @BindView(R2.id.mine_register_next)
    Button mineRegisterNext;
    @BindView(R2.id.mine_register_et_check_code)
    DeleteEditText mineRegisterEtCheckCode;
    @BindView(R2.id.mine_register_send_again)
    TextView mineTvSendAgain;
    @BindView(R2.id.mine_register_et_pwd)
    DeleteEditText mineRegisterEtPwd;
    @BindView(R2.id.mine_register_et_confirm_pwd)
    DeleteEditText mineRegisterEtConfirmPwd;
    @BindView(R2.id.mine_register)
    Button mineRegister;
    @BindView(R2.id.mine_register_agreement)
    View mineAgreement;
    @BindView(R2.id.mine_register_agreement_text)
    View mineAgreementText;
    @BindView(R2.id.mine_register_one)
    View mineRegisterOne;
    @BindView(R2.id.mine_register_two)
    View mineRegisterTwo;
    private ProgressDialog dialog;
    /**
     * Created at field initialisation with only a weak reference to this activity; onDestroy
     * clears it of pending messages and nulls it.
     */
    private TimeHandler mHandler = new TimeHandler(this);
    private boolean isRegister;
    private static final String ENTRY_TAG = "entry_tag";

    /**
     * entryTag 0 opens register mode and any other value opens find-password mode; LoginActivity
     * passes 1 for password recovery.
     */
    public static Intent createIntent(Context context, int entryTag) {
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra(ENTRY_TAG, entryTag);
        return intent;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When an existing instance receives a new intent, the mode is re-read from that intent,
        // and a missing extra again means register.
        isRegister = intent.getIntExtra(ENTRY_TAG, 0) == 0;
        if (isRegister) {
            mineRegisterTitle.setTitle(getString(R.string.common_register));
        } else {
            mineRegisterTitle.setTitle(getString(R.string.common_find_pwd));
            mineAgreement.setVisibility(View.GONE);
            mineAgreementText.setVisibility(View.GONE);
        }
    }

    private IUser.IRegisterPresenter registerPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);

        // A missing extra defaults to 0, so a plain intent, such as the one from LoginActivity's
        // title button, opens register mode.
        isRegister = getIntent().getIntExtra(ENTRY_TAG, 0) == 0;
        if (isRegister) {
            mineRegisterTitle.setTitle(getString(R.string.common_register));
        } else {
            mineRegisterTitle.setTitle(getString(R.string.common_find_pwd));
            mineAgreement.setVisibility(View.GONE);
            mineAgreementText.setVisibility(View.GONE);
        }

        registerPresenter = new RegisterPresenter(this, this);

        // Tags: 0 for the mobile number, 1 for the check code, 2 for the password and 3 for the
        // confirmed password.
        mineRegisterEtMobileNum.addTextChangedListener(new InputWatcher(0));
        mineRegisterEtCheckCode.addTextChangedListener(new InputWatcher(1));
        mineRegisterEtPwd.addTextChangedListener(new InputWatcher(2));
        mineRegisterEtConfirmPwd.addTextChangedListener(new InputWatcher(3));

        dialog = new ProgressDialog(this);
        // This re-enables the next, resend and register views whichever of them started the
        // request, so a cancelled dialog never leaves step one or step two stuck.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mineRegisterNext.setEnabled(true);
                mineTvSendAgain.setEnabled(true);
                mineRegister.setEnabled(true);
            }
        });

        mineRegisterTitle.setOnRightClickListener(new TitleView.OnRightClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(RegisterActivity.this, LoginActivity.class));
            }
        });

    }

    @Override
    public void next() {
        // Step one is hidden and step two shown. The resend view is disabled until the countdown
        // ends, and the first tick is posted one second later.
        mineRegisterOne.setVisibility(View.GONE);
        mineRegisterTwo.setVisibility(View.VISIBLE);
        mineRegisterTitle.setRightTextGone();
        mineRegisterTitle.setTitle(getString(R.string.common_set_pwd));
        mineTvSendAgain.setEnabled(false);
        // TimeHandler ignores msg.what, so this message 0 ticks exactly like the later message 1
        // ticks.
        mHandler.sendEmptyMessageDelayed(0, 1000);
        dialog.dismiss();
    }

    @Override
    public void setSendCodeError() {
        // The next button is re-enabled directly so the user can retry with the same or a
        // corrected number.
        mineRegisterNext.setEnabled(true);
        mineTvSendAgain.setEnabled(true);
        dialog.dismiss();
    }

    @Override
    public void sendCodeSuccess() {

    }

    @Override
    public void registerSuccess() {
        // login_success is posted in both modes.
        EventBus.getDefault().post(new MessageEvent("login_success"));
        // LoginActivity closes on this; after a password reset it stays open
        if (isRegister) {
            EventBus.getDefault().post(new MessageEvent("register_success"));
        }
        finish();
    }

    @Override
    public void registerFailure() {
        // The button is re-enabled before the dialog closes, and the dismiss listener sets it
        // again.
        mineRegister.setEnabled(true);
        dialog.dismiss();
    }

    @Override
    public void toast(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @OnClick({R2.id.mine_register_next, R2.id.mine_register_agreement, R2.id.mine_register, R2.id.mine_register_send_again})
    public void onViewClicked(View view) {
        if (CommonUtils.isNotFastClick()) {
            int id = view.getId();
            if (id == R.id.mine_register_next) {
                mineRegisterNext.setEnabled(false);
                dialog.show();
                // "0" requests a code for registration and "1" requests one for password recovery.
                registerPresenter.getCheckCode(mineRegisterEtMobileNum.getText().toString().trim(), (isRegister ? "0" : "1"));
                // The number is saved at this moment, and step two and resend use this saved value
                // rather than the field's current text.
                mobile = mineRegisterEtMobileNum.getText().toString().trim();
            } else if (id == R.id.mine_register_agreement) {
                startActivity(new Intent(this, UserAgreementActivity.class));
            } else if (id == R.id.mine_register) {
                mineRegister.setEnabled(false);
                dialog.show();
                if (isRegister) {
                    // Inputs from step two are trimmed here; whether the password and confirmation
                    // match is not checked on this screen.
                    registerPresenter.register(mobile, mineRegisterEtCheckCode.getText().toString().trim(), mineRegisterEtPwd.getText().toString().trim(), mineRegisterEtConfirmPwd.getText().toString().trim(), null, mobile);
                } else {
                    registerPresenter.findPwd(mobile, mineRegisterEtPwd.getText().toString().trim(), mineRegisterEtConfirmPwd.getText().toString().trim(), mineRegisterEtCheckCode.getText().toString().trim(), mobile);
                }
            } else if (id == R.id.mine_register_send_again) {
                // Resend shows the dialog but does not restart the countdown; only the next
                // callback posts the first tick.
                dialog.show();
                registerPresenter.getCheckCode(mobile, (isRegister ? "0" : "1"));
            }
        }
    }

    /**
     * Validates the inputs: 0 mobile number, 1 check code, 2 password, 3 confirmed password.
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
            // The mobile branch only toggles the next button's selected state and leaves its
            // enabled state as it is.
            switch (tag) {
                case 0:
                    if (StringUtils.isMobileNO(s.toString().trim())) {
                        mineRegisterNext.setSelected(true);
                    } else {
                        mineRegisterNext.setSelected(false);
                    }
                    break;
                case 1:
                    // Example: "123" fails with 3 characters and "1234" passes; the register
                    // button is enabled only when both password flags are also true.
                    if (s.toString().trim().length() >= 4) {
                        legalCheckCode = true;
                        if (legalPwd && legalConfirmPwd) {
                            mineRegister.setSelected(true);
                            mineRegister.setEnabled(true);
                        } else {
                            mineRegister.setSelected(false);
                            mineRegister.setEnabled(false);
                        }
                    } else {
                        legalCheckCode = false;
                        mineRegister.setSelected(false);
                        mineRegister.setEnabled(false);
                    }
                    break;
                case 2:
                    // Both the password and the confirmation need at least 6 characters after
                    // trimming, and each branch re-checks the other two flags.
                    if (s.toString().trim().length() >= 6) {
                        legalPwd = true;
                        if (legalCheckCode && legalConfirmPwd) {
                            mineRegister.setSelected(true);
                            mineRegister.setEnabled(true);
                        } else {
                            mineRegister.setSelected(false);
                            mineRegister.setEnabled(false);
                        }
                    } else {
                        legalPwd = false;
                        mineRegister.setSelected(false);
                        mineRegister.setEnabled(false);
                    }
                    break;
                case 3:
                    if (s.toString().trim().length() >= 6) {
                        legalConfirmPwd = true;
                        if (legalCheckCode && legalPwd) {
                            mineRegister.setSelected(true);
                            mineRegister.setEnabled(true);
                        } else {
                            mineRegister.setSelected(false);
                            mineRegister.setEnabled(false);
                        }
                    } else {
                        legalConfirmPwd = false;
                        mineRegister.setSelected(false);
                        mineRegister.setEnabled(false);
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

    /**
     * Counts the remaining seconds. The handler reads and writes it on every tick and sets it back
     * to 60 when a countdown ends.
     */
    private int time = 60;

    /**
     * Counts down the resend button once per second.
     */
    public static class TimeHandler extends Handler {

        /**
         * The weak reference lets the activity be collected while delayed messages are still
         * queued.
         */
        private WeakReference<RegisterActivity> mOuter;

        TimeHandler(RegisterActivity activity) {
            mOuter = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            RegisterActivity outer = mOuter.get();
            super.handleMessage(msg);
            // Ticks that arrive after the activity is collected or finishing are dropped.
            if (null != outer && !outer.isFinishing()) {
                // Trace: the view shows 60, then 59, and so on down to 1, decrementing after each
                // display. The next tick finds 0, re-enables the view, sets its label and resets
                // the count, so the view is disabled for 60 ticks.
                if (outer.time > 0) {
                    outer.mineTvSendAgain.setEnabled(false);
                    outer.mineTvSendAgain.setText(outer.time + "秒后重新发送");
                    outer.time--;
                    // Each tick schedules the next one, and this chain stops only at 0 or when
                    // onDestroy clears the queue.
                    outer.mHandler.sendEmptyMessageDelayed(1, 1000);
                } else {
                    if (!outer.mineTvSendAgain.isEnabled()) {
                        outer.mineTvSendAgain.setEnabled(true);
                    }
                    outer.time = 60;
                    outer.mineTvSendAgain.setText("重新发送");
                }
            }
        }
    }

    /**
     * Saved in step one and reused by resend and by both submit paths.
     */
    private String mobile;
    private boolean legalCheckCode;
    private boolean legalPwd;
    private boolean legalConfirmPwd;

    @Override
    protected void onDestroy() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (mHandler != null) {
            // A null token removes every pending tick, so no countdown message runs against a
            // destroyed activity.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        super.onDestroy();
    }
}
