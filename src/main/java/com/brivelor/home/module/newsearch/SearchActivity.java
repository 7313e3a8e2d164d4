package com.brivelor.home.module.newsearch;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.brivelor.baselib.base.BaseActivity;
import com.brivelor.baselib.util.StringUtils;
import com.brivelor.home.R;

/**
 * Keyword search: hot words and history first, results after a search. The "search_key_word"
 * extra (keywords of a picture search) shows its results at once.
 */
public class SearchActivity extends BaseActivity {

    private EditText etSearch;
    private SearchFragment searchFragment;
    private SearchResultFragment resultFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        etSearch = findViewById(R.id.search_et);
        searchFragment = new SearchFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.search_fl_container, searchFragment).commit();
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    showResultWithKey(etSearch.getText().toString());
                    return true;
                }
                return false;
            }
        });
        findViewById(R.id.search_tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The fragments have their views only from here on.
        String key = getIntent().getStringExtra("search_key_word");
        if (!StringUtils.isSpace(key)) {
            showResultWithKey(key);
        }
    }

    /**
     * Puts the key in the box, records it and shows its results. The result page is made on the
     * first search and requests the key itself once its view exists.
     */
    public void showResultWithKey(String key) {
        if (StringUtils.isSpace(key)) {
            return;
        }
        etSearch.setText(key);
        etSearch.setSelection(key.length());
        searchFragment.search(key);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().hide(searchFragment);
        if (resultFragment == null) {
            resultFragment = new SearchResultFragment();
            resultFragment.setKey(key);
            transaction.add(R.id.search_fl_container, resultFragment).commitNow();
        } else {
            transaction.show(resultFragment).commitNow();
            resultFragment.search(key);
        }
    }

    @Override
    public void onBackPressed() {
        // Back from the results returns to hot words and history.
        if (resultFragment != null && !resultFragment.isHidden()) {
            getSupportFragmentManager().beginTransaction().hide(resultFragment).show(searchFragment).commitNow();
        } else {
            super.onBackPressed();
        }
    }
}
