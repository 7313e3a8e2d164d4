/*
 * Shows the account security page, whose one bound row starts ChangePwdActivity.
 */
package com.brivelor.mine.module.setting;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivelor.baselib.base.BaseActivity;
import com.brivelor.mine.R;
import com.brivelor.mine.R2;

/**
 * Account security; its one row opens the password change.
 */
public class SafeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safe);
        // Binds the click handler below; without it the row does nothing.
        ButterKnife.bind(this);
    }

    /**
     * The id as written in the layout's R2 class; the click handler is tied to this exact name.
     */
    @OnClick(R2.id.ming_rl_chage_pwd)
    public void onViewClicked() {
        // A plain start with no result expected; the password page closes itself on success.
        startActivity(new Intent(this, ChangePwdActivity.class));
    }
}
