package com.brivelor.home.adapter;

import android.content.Context;

import com.brivelor.baselib.base.CommonBrandAdapter;
import com.brivelor.home.R;

import java.util.List;

/**
 * Single-choice list of price bands; the row at index is drawn selected, -1 selects none. Its
 * onItemClickListener is CommonBrandAdapter's.
 */
public class HomePriceAdapter extends CommonBrandAdapter {

    public HomePriceAdapter(Context context, List<String> list, int index) {
        super(context, list, index, R.layout.home_item_price);
    }
}
