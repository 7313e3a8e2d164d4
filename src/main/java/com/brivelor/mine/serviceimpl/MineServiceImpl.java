/*
 * Implements MineService by building a new MineFragment, CarFragment or CartNumPresenter on every
 * call, so callers never share an instance and can use the interface without naming these classes.
 */
package com.brivelor.mine.serviceimpl;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.brivelor.componentservice.ICartNum;
import com.brivelor.componentservice.MineService;
import com.brivelor.mine.module.car.CarFragment;
import com.brivelor.mine.module.mine.MineFragment;
import com.brivelor.mine.presenter.impl.CartNumPresenter;
import com.trello.rxlifecycle.FragmentLifecycleProvider;

public class MineServiceImpl implements MineService {
    @Override
    public Fragment getMineFragment() {
        return new MineFragment();
    }

    @Override
    public Fragment getCarFragment() {
        return new CarFragment();
    }

    @Override
    public ICartNum.ICartPresenter getCartNumPresenter(Context context, ICartNum.ICartNumView iCartNumView, @Nullable FragmentLifecycleProvider fragmentLifecycleProvider) {
        // The lifecycle provider may be null and is passed on unchanged; how the presenter behaves
        // without one is decided inside CartNumPresenter.
        return new CartNumPresenter(context, iCartNumView, fragmentLifecycleProvider);
    }
}
