/*
 * Runs the main screen's two startup requests and turns their answers into view calls. The unit
 * request stores the currency symbol and then lets the view show its first tab, or shows the error
 * page on a non-success status or a failed call. The version check passes through a chain of
 * checks and opens the update dialog only when every check passes; otherwise, and on error, it
 * does nothing.
 */
package com.brivelor.ifcoo.presenter.impl;

import android.content.Context;

import com.brivelor.baselib.base.BasePresenter;
import com.brivelor.baselib.core.download.IUpdateHelper;
import com.brivelor.baselib.http.HttpCallback;
import com.brivelor.baselib.http.HttpSubscriber;
import com.brivelor.baselib.http.Response;
import com.brivelor.baselib.util.SharedPreferenceUtils;
import com.brivelor.baselib.util.StringUtils;
import com.brivelor.ifcoo.bean.UnitInfo;
import com.brivelor.ifcoo.bean.UpdateBean;
import com.brivelor.ifcoo.model.MainModel;
import com.brivelor.ifcoo.presenter.IMain;

public class MainPresenter extends BasePresenter implements IMain.IMainPresenter
{
    private IMain.IMainView mainView;
    private final IMain.IMainModel mainModel;

    public MainPresenter(Context mContext, IMain.IMainView mainView) {
        super(mContext);
        this.mainView=mainView;
        // The model is built with a null fragment lifecycle provider; MainModel binds its calls to
        // the activity lifecycle provider instead.
        mainModel= new MainModel(mContext, null);
    }

    @Override
    public void getUnitInfo() {

        mainModel.getUnitInfo(new HttpSubscriber<>(new HttpCallback<Response<UnitInfo>>() {
            @Override
            public void onNext(Response<UnitInfo> response) {
                if (response.getStatus().equals("success")){
                    UnitInfo unitInfo = response.getResult();

                    String unit = unitInfo.getCurrency_symbol();
                    SharedPreferenceUtils.saveString("unit",unit);
                    mainView.showFrag();
                } else {
                    mainView.showError();
                }
            }

            @Override
            public void onError(Throwable e) {
                mainView.showError();
            }
        }));
    }

    @Override
    public void checkVersion(final IUpdateHelper updateHelper) {
        mainModel.checkVersion(new HttpSubscriber<>(new HttpCallback<Response<UpdateBean>>() {
            @Override
            public void onNext(Response<UpdateBean> response) {
                // Chain: version number non-blank, not already the installed version, download URL
                // non-blank, force flag non-blank; failing any step ends silently with no dialog.
                if ("success".equals(response.getStatus())) {
                    UpdateBean updateBean = response.getResult();
                    // 版本检测
                    if (!StringUtils.isSpace(updateBean.getVersionNo())) {
                        // 如果是最新版本，不做更新提示
                        if (updateHelper
                                .checkIsLatestVersion(updateBean.getVersionNo())) {
                            return;
                        }
                        // 如果有新版本下载地址，提示更新；如果没有下载地址，不做更新提示
                        if (!StringUtils.isSpace(updateBean.getDownloadUrl())) {
                            // 如果有配置是否强制更新标志位;如果没有配置是否强制更新标志位，不做更新提示
                            if (!StringUtils.isSpace(updateBean.getSForcedUpdate())) {
                                // The force flag becomes the dialog level and the upgrade notes
                                // its detail text.
                                mainView.showUpdateDialog(updateHelper, updateBean.getSForcedUpdate(),
                                        updateBean.getVersionNo(),updateBean.getUpgrade_point(), updateBean.getDownloadUrl());
                            }
                        }
                    }
                }
            }

            // A failed check is ignored, so the app carries on as if no update exists.
            @Override
            public void onError(Throwable e) {

            }
        }),"200",updateHelper.getVersionName());
    }

}
