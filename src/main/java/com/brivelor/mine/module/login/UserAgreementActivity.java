/*
 * Shows one of three fixed text pages, choosing the title and body string resources from the
 * integer passed in the intent.
 */
package com.brivelor.mine.module.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.brivelor.baselib.base.BaseActivity;
import com.brivelor.baselib.view.TitleView;
import com.brivelor.mine.R;

/**
 * Static text pages: type 1 FAQ, type 2 about us, no type the registration agreement.
 */
public class UserAgreementActivity extends BaseActivity {

    /**
     * Key shared by createIntent and onCreate for the page type.
     */
    private static final String ENTRY_TAG = "entry_tag";

    public static Intent createIntent(Context context, int type) {
        Intent intent = new Intent(context, UserAgreementActivity.class);
        intent.putExtra(ENTRY_TAG, type);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_agreement);
        TitleView title = findViewById(R.id.agreement_title);
        TextView text = findViewById(R.id.agreement_text);
        // A missing extra reads as 0 and falls to default. So does any number besides 1 and 2,
        // such as 3, which also gets the agreement page.
        switch (getIntent().getIntExtra(ENTRY_TAG, 0)) {
            case 1:
                title.setTitle(getString(R.string.common_answer));
                text.setText(R.string.mine_answer_text);
                break;
            case 2:
                title.setTitle(getString(R.string.common_about_us));
                text.setText(R.string.mine_about_text);
                break;
            default:
                title.setTitle(getString(R.string.mine_user_agreement));
                text.setText(R.string.mine_agreement_text);
                break;
        }
    }
}
