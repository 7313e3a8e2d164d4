package com.brivelor.mine.module.car;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brivelor.baselib.base.BaseActivity;
import com.brivelor.mine.R;

/**
 * The cart page a goods page opens: the cart with the title's back arrow ("car_tag" "1").
 */
@Route(path = "/mine/car")
public class CarActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frame_layout, CarFragment.newInstance("1"))
                    .commit();
        }
    }
}
