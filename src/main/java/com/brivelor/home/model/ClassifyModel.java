/*
 * Forwards class and brand queries to the HomeHttpMethod singleton, attaching a lifecycle provider
 * to each request.
 */
package com.brivelor.home.model;

import android.content.Context;
import android.support.annotation.Nullable;

import com.brivelor.baselib.base.BaseModel;
import com.brivelor.home.api.HomeHttpMethod;
import com.brivelor.home.presenter.IClassify;
import com.trello.rxlifecycle.FragmentLifecycleProvider;

import rx.Subscriber;

public class ClassifyModel extends BaseModel implements IClassify.IClassifyModel {

    public ClassifyModel(Context context, @Nullable FragmentLifecycleProvider fragmentLifecycleProvider) {
        super(context, fragmentLifecycleProvider);
    }

    @Override
    public <P> void getClassify(P tag, Subscriber subscriber, String classId) {
        // A null tag falls back to BaseModel's activity lifecycle provider; any non-null tag is
        // passed on as is, whatever its type P.
        Object provider = tag == null ? getActivityLifecycleProvider() : tag;
        HomeHttpMethod.getInstance().goodsClass(provider, subscriber, classId);
    }

    @Override
    public <P> void getGoodBrand(P tag, Subscriber subscriber, String classId) {
        Object provider = tag == null ? getActivityLifecycleProvider() : tag;
        HomeHttpMethod.getInstance().queryGoodsBrand(provider, subscriber, classId);
    }
}
