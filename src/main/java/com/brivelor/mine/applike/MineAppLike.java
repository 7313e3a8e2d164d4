/*
 * Plugs the mine module into the Router. onCreate adds a MineServiceImpl under MineService's
 * simple class name, and onStop removes it by that same key, so lookups must use that name.
 */
package com.brivelor.mine.applike;

import com.brivelor.componentlib.applicationlike.IApplicationLike;
import com.brivelor.componentlib.router.Router;
import com.brivelor.componentservice.MineService;
import com.brivelor.mine.serviceimpl.MineServiceImpl;

public class MineAppLike implements IApplicationLike {
    Router router = Router.getInstance();

    @Override
    public void onCreate() {
        router.addService(MineService.class.getSimpleName(), new MineServiceImpl());
    }

    @Override
    public void onStop() {
        router.removeService(MineService.class.getSimpleName());
    }
}
