/*
 * Groups the view, model and presenter contracts of the main screen: the presenter asks the model
 * for data through HttpSubscriber callbacks and reports back through the view's show methods.
 */
package com.brivelor.ifcoo.presenter;

import com.brivelor.baselib.core.download.IUpdateHelper;
import com.brivelor.baselib.http.HttpSubscriber;

public interface IMain
{
    interface IMainView
    {
        void showFrag();
        void showError();
        void showUpdateDialog(IUpdateHelper updateHelper, String level, String serverVersion, String updateDetail, String downUrl);
    }

    interface IMainModel
    {
        <T>void getUnitInfo(HttpSubscriber<T> subscriber);

        <T>void checkVersion(HttpSubscriber<T> subscriber,String app_id,String versionName);
    }

    interface IMainPresenter
    {
        void getUnitInfo();
        void checkVersion(IUpdateHelper updateHelper);
    }
}
