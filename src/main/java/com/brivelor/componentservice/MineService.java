/*
 * Service contract that supplies the mine and cart fragments and builds a cart-count presenter for
 * a given view, with an optional lifecycle provider.
 */
package com.brivelor.componentservice;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.trello.rxlifecycle.FragmentLifecycleProvider;

//执行获取Fragment的方法
public interface MineService {
    Fragment getMineFragment();

    Fragment getCarFragment();

    ICartNum.ICartPresenter getCartNumPresenter(Context context,ICartNum.ICartNumView view, @Nullable FragmentLifecycleProvider provider);//为各个业务提供购物车个数
}
