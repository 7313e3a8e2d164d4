/*
 * Prepares app-wide helpers once at process start, then registers the feature modules and the
 * app's own main service with the component Router. Utils and ActivityManagerUtils receive the
 * application first, and Utils' debug flag then decides whether ARouter logs.
 */
package com.brivelor.ifcoo;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivelor.baselib.db.DBHelper;
import com.brivelor.baselib.load.callback.EmptyCallback;
import com.brivelor.baselib.load.callback.ErrorCallback;
import com.brivelor.baselib.load.callback.LoadingCallback;
import com.brivelor.baselib.load.core.Load;
import com.brivelor.baselib.util.ActivityManagerUtils;
import com.brivelor.baselib.util.Utils;
import com.brivelor.componentlib.router.Router;
import com.brivelor.componentservice.AppMainService;
import com.brivelor.ifcoo.serviceimpl.AppMainServiceImpl;

/**
 * 启动: 工具类、路由、数据库、加载状态、各模块的服务
 */
public class IfcooApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        ActivityManagerUtils.getInstance().init(this);
        if (Utils.isAppDebug()) {
            // Log and debug mode are opened before ARouter.init so they take effect for it.
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(this);
        DBHelper.setDatabase();
        // Registers the loading, error and empty page states; presenters later pick one by class,
        // as with showFailure(ErrorCallback.class).
        Load.beginBuilder()
                .addCallback(new LoadingCallback())
                .addCallback(new ErrorCallback())
                .addCallback(new EmptyCallback())
                .commit();
        // 模块不在包里时不注册
        Router.registerComponent("com.brivelor.home.applike.HomeAppLike");
        Router.registerComponent("com.brivelor.mine.applike.MineAppLike");
        // AppMainService is added directly, because its implementation lives in this module.
        Router.getInstance().addService(AppMainService.class.getSimpleName(), new AppMainServiceImpl());
    }
}
