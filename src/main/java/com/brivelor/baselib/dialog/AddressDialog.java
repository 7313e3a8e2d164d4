/*
 * Shows a full-width dialog pinned to the bottom of the window, with three single-choice lists for
 * province, city and area that refill each other in a cascade. bindData fills the province list
 * and calls showCities(0), which fills the cities and calls showAreas(0), which fills the areas.
 * Each fill checks the first row. A tap on a province or a city reruns the cascade from that
 * level. The confirm button reads the three checked rows and reports their names to the listener.
 */
package com.brivelor.baselib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.brivelor.baselib.R;
import com.brivelor.baselib.bean.City;
import com.brivelor.baselib.bean.Province;

import java.util.ArrayList;
import java.util.List;

/**
 * desc:省市区选择，数据可在 show() 之后再 bindData
 */
public class AddressDialog extends Dialog {

    /**
     * Held by reference from bindData, so later changes to the caller's list show up on later
     * taps; while it is null, confirm clicks are ignored.
     */
    private ArrayList<Province> mProvinces;
    private ListView mLvProvince;
    private ListView mLvCity;
    private ListView mLvArea;
    private OnZoneDialogConfirmListener mListener;

    public AddressDialog(Context context) {
        super(context);
        setContentView(R.layout.base_dialog_address);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        mLvProvince = findViewById(R.id.base_address_lv_province);
        mLvCity = findViewById(R.id.base_address_lv_city);
        mLvArea = findViewById(R.id.base_address_lv_area);
        mLvProvince.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Replaces both the city list and the area list, and resets each to its first row.
                showCities(position);
            }
        });
        mLvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showAreas(position);
            }
        });
        findViewById(R.id.base_address_tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mProvinces == null || mListener == null) {
                    return;
                }
                // All three indexes come from the lists' checked positions, which fill() and user
                // taps keep in step with the data shown.
                Province province = mProvinces.get(mLvProvince.getCheckedItemPosition());
                City city = province.city.get(mLvCity.getCheckedItemPosition());
                mListener.onZoneDialogConfirm(province.name, city.name, city.area.get(mLvArea.getCheckedItemPosition()));
            }
        });
    }

    /**
     * The list needs at least one province with at least one city, because the cascade opens the
     * first city of the first province; an empty list makes get(0) throw.
     */
    public void bindData(ArrayList<Province> provinces) {
        mProvinces = provinces;
        List<String> names = new ArrayList<>();
        for (Province province : provinces) {
            names.add(province.name);
        }
        fill(mLvProvince, names);
        // The province list must already have row 0 checked at this point, because showAreas finds
        // the province through that checked position.
        showCities(0);
    }

    /**
     * 列出省份的城市，选中第一个城市和它的第一个区
     */
    private void showCities(int provincePos) {
        List<String> names = new ArrayList<>();
        for (City city : mProvinces.get(provincePos).city) {
            names.add(city.name);
        }
        fill(mLvCity, names);
        // Example: a tap on province 2 lists the cities of province 2, checks city 0, and then
        // lists the areas of city 0 in province 2.
        showAreas(0);
    }

    private void showAreas(int cityPos) {
        // The province comes from the checked position rather than from a parameter, so the same
        // code works after a city tap and from inside showCities.
        City city = mProvinces.get(mLvProvince.getCheckedItemPosition()).city.get(cityPos);
        fill(mLvArea, city.area);
    }

    private void fill(ListView listView, List<String> names) {
        // A new adapter replaces the whole list each time; the single_choice row layout draws the
        // check mark.
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, names));
        // Gives each refreshed list a default selection that the confirm handler can read.
        listView.setItemChecked(0, true);
    }

    public void setOnZoneDialogConfirmListener(OnZoneDialogConfirmListener listener) {
        mListener = listener;
    }

    public interface OnZoneDialogConfirmListener {
        void onZoneDialogConfirm(String provinceName, String cityName, String areaName);
    }
}
