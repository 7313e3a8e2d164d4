package com.brivelor.mine.module.car.adapter;

import android.util.SparseArray;

/**
 * 管理购物车中条目状态的转换接口
 */

public interface IGoodsState {
    //选中
    SparseArray<Boolean> select(boolean isEdit, int pos, SparseArray<Boolean> posList);

    //跳转
    void display();

    //减
    void numSub();

    //加
    void numPlus();

    //规格
    void clickSizeColor(int pos);
}
