/*
 * Shows hot search keywords from the presenter and the user's search history, and sends a tapped
 * keyword to the hosting SearchActivity. History is stored as one SharedPreferences string under
 * search_key_word, with entries joined by the separator --#2# and the newest first. search records
 * a key through saveKeyHistory, which removes an earlier copy of it and trims old entries, then
 * redraws the history row. The clear button wipes both the row and the stored string.
 */
package com.brivelor.home.module.newsearch;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivelor.baselib.base.BaseFragment;
import com.brivelor.baselib.bean.GoodsMsg;
import com.brivelor.baselib.load.callback.Callback;
import com.brivelor.baselib.util.LogUtils;
import com.brivelor.baselib.util.SharedPreferenceUtils;
import com.brivelor.baselib.util.StringUtils;
import com.brivelor.baselib.view.FlowLayout;
import com.brivelor.home.R;
import com.brivelor.home.R2;
import com.brivelor.home.bean.NewSearchBrand;
import com.brivelor.home.presenter.INewSearch;
import com.brivelor.home.presenter.impl.NewSearchPresenter;

import java.util.List;

public class SearchFragment extends BaseFragment implements INewSearch.ISearchView {
    public static final String TAG = SearchFragment.class.getSimpleName();
    @BindView(R2.id.search_tv_hot)
    TextView tvHot;
    @BindView(R2.id.search_fl_hot)
    FlowLayout flHot;
    @BindView(R2.id.search_tv_history)
    TextView tvHistory;
    @BindView(R2.id.search_fl_history)
    FlowLayout flHistory;
    @BindView(R2.id.search_tv_clear)
    TextView tvClear;

    /**
     * History entries as last shown. The history click listener reads this field at click time, so
     * it follows each update made by search.
     */
    private String[] recordArr;

    private INewSearch.ISearchPresenter presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_search, container, false);

        ButterKnife.bind(this, view);
        presenter = new NewSearchPresenter(getContext(),this, this);

        recordArr = SharedPreferenceUtils.getString("search_key_word", "").split("--#2#");
        flHistory.setTitles(recordArr);
        // Item clicks require the fragment to be hosted by SearchActivity, because getActivity is
        // cast to it.
        flHistory.setOnClickItemListener(new FlowLayout.OnItemListener() {
            @Override
            public void onClick(int position, String message) {
                ((SearchActivity) getActivity()).showResultWithKey(recordArr[position]);
            }
        });
        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flHistory.removeAllViews();
                SharedPreferenceUtils.saveString("search_key_word", "");
            }
        });
        presenter.getHotSearch();
        return view;
    }

    /**
     * The key is trimmed and a blank key is not recorded; for example, " shoes " is saved as
     * "shoes".
     */
    public void search(String key) {
        key = key.trim();
        if (!StringUtils.isSpace(key)) {
            recordArr = saveKeyHistory(key);
            flHistory.removeAllViews();
            flHistory.setTitles(recordArr);
        }
    }

    @NonNull
    private String[] saveKeyHistory(String key) {
        String separator = "--#2#";
        String record = SharedPreferenceUtils.getString("search_key_word", "");
        StringBuffer tempRecord = new StringBuffer(record);
        String[] recordArr = record.split(separator);

        LogUtils.d(TAG,record);
        for (int i = 0; i < recordArr.length; i++) {
            if (recordArr[i].equals(key)) {
                // Matched between separators, so "b" does not cut the end off an entry "ab".
                record = (separator + record).replace(separator + key + separator, separator).substring(separator.length());
                recordArr = record.split(separator);
                tempRecord = new StringBuffer(record);
                break;
            }
        }
        // With more than 15 entries, the oldest (last) entry and its separator are cut before the
        // new key is added.
        if (recordArr.length > 15) {
            // With 16 stored entries, the last one is removed and the key is added, so 16 remain.
            // Starting the search before the final separator's length also finds the right
            // boundary when the record ends with a separator left by an earlier trim.
            tempRecord.delete(tempRecord.lastIndexOf(separator, tempRecord.length() - separator.length() - 1) + separator.length(), tempRecord.length());
        }
        tempRecord.insert(0, separator);
        tempRecord.insert(0, key);
        SharedPreferenceUtils.saveString("search_key_word", tempRecord.toString());
        // String.split drops trailing empty strings, so a separator left at the end by the trim
        // adds no empty entry.
        return tempRecord.toString().split(separator);
    }

    @Override
    public void showHotSearch(final String[] keys) {
        flHot.removeAllViews();
        flHot.setTitles(keys);
        flHot.setOnClickItemListener(new FlowLayout.OnItemListener() {
            @Override
            public void onClick(int position, String message) {
                ((SearchActivity) getActivity()).showResultWithKey(keys[position]);

            }
        });
    }


    /**
     * Failures and search results cause no change here; this fragment reacts only to hot keywords.
     */
    @Override
    public void showFailure(Class<? extends Callback> callbackClass) {

    }

    @Override
    public void showResult(List<GoodsMsg> goodsList, List<NewSearchBrand> brands, String logo, String amount) {

    }

}
