/*
 * Checks the address picker's confirm button in the order a caller uses it: the dialog is shown
 * first, the listener is set after that, and the region data is bound later. A confirm before any
 * data is bound must not reach the listener. After the provinces from the address.json asset are
 * bound, confirm reports the first province, first city and first area, joined by spaces.
 */
package com.brivelor.baselib.dialog;

import android.app.Activity;

import com.brivelor.AppTestBase;
import com.brivelor.baselib.R;
import com.brivelor.baselib.bean.Province;
import com.brivelor.baselib.util.GsonUtils;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class AddressDialogTest extends AppTestBase {

    /**
     * A one-element array lets the anonymous listener write back its result; null means the
     * listener has not run.
     */
    private final String[] picked = new String[1];

    @Test
    public void confirmWaitsForTheDataThenGivesTheFirstOfEach() throws Exception {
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
        // No data is bound yet, so the click must return without calling the listener.
        assertNull(picked[0]);

        @SuppressWarnings("unchecked")
        ArrayList<Province> provinces = (ArrayList<Province>) GsonUtils.parseJsonToList(activity.getAssets().open("address.json"),
                new TypeToken<List<Province>>() {
                }.getType());
        dialog.bindData(provinces);
        dialog.findViewById(R.id.base_address_tv_confirm).performClick();
        assertEquals("北京市 北京市 东城区", picked[0]);
    }
}
