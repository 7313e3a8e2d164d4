package com.brivelor.baselib.dialog;

import android.app.Activity;
import android.widget.ListView;

import com.brivelor.AppTestBase;
import com.brivelor.baselib.R;
import com.brivelor.baselib.bean.Province;
import com.brivelor.baselib.util.GsonUtils;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class AddressDialogTest extends AppTestBase {

    private final String[] picked = new String[1];

    @Test
    public void confirmsProvinceCityAndArea() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // 和 AddressNewActivity 一样：先 show，再设监听，数据稍后才到
        AddressDialog dialog = new AddressDialog(activity);
        dialog.show();
        dialog.setOnZoneDialogConfirmListener(new AddressDialog.OnZoneDialogConfirmListener() {
            @Override
            public void onZoneDialogConfirm(String provinceName, String cityName, String areaName) {
                picked[0] = provinceName + " " + cityName + " " + areaName;
            }
        });
        dialog.findViewById(R.id.base_address_tv_confirm).performClick();
        assertNull(picked[0]);

        @SuppressWarnings("unchecked")
        ArrayList<Province> provinces = (ArrayList<Province>) GsonUtils.parseJsonToList(activity.getAssets().open("address.json"),
                new TypeToken<List<Province>>() {
                }.getType());
        dialog.bindData(provinces);
        dialog.findViewById(R.id.base_address_tv_confirm).performClick();
        assertEquals("北京市 北京市 东城区", picked[0]);

        pick(dialog, R.id.base_address_lv_province, 1);
        pick(dialog, R.id.base_address_lv_city, 1);
        pick(dialog, R.id.base_address_lv_area, 1);
        dialog.findViewById(R.id.base_address_tv_confirm).performClick();
        assertEquals("广东省 深圳市 福田区", picked[0]);
    }

    private void pick(AddressDialog dialog, int listId, int position) {
        shadowOf(getMainLooper()).idle();
        ListView listView = (ListView) dialog.findViewById(listId);
        listView.performItemClick(listView.getChildAt(position), position, position);
    }
}
