/*
 * Forwards the unit-info and version-check requests to the MainHttpMethod singleton, tying each
 * call to the activity lifecycle provider from BaseModel so the given subscriber receives the
 * response.
 */
package com.brivelor.ifcoo.model;

import android.content.Context;
import android.support.annotation.Nullable;

import com.brivelor.baselib.base.BaseModel;
import com.brivelor.baselib.http.HttpSubscriber;
import com.brivelor.ifcoo.api.MainHttpMethod;
import com.brivelor.ifcoo.presenter.IMain;
import com.trello.rxlifecycle.FragmentLifecycleProvider;

public class MainModel extends BaseModel implements IMain.IMainModel
{

    public MainModel(Context mContext, @Nullable FragmentLifecycleProvider fragmentLifecycleProvider) {
        super(mContext, fragmentLifecycleProvider);
    }

    @Override
    public <T> void getUnitInfo(HttpSubscriber<T> subscriber) {
        MainHttpMethod.getInstance().getUnitInfo(getActivityLifecycleProvider(),subscriber);
    }

    @Override
    public <T> void checkVersion(HttpSubscriber<T> subscriber, String app_id, String versionName) {
        // app_id and versionName go to chkUpdate unchanged; MainPresenter supplies a fixed id and
        // the installed version name.
        MainHttpMethod.getInstance().chkUpdate(getActivityLifecycleProvider(),subscriber,app_id,versionName);
    }
}
