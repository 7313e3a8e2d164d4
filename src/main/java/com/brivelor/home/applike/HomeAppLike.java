/*
 * Registers a HomeServiceImpl with the shared Router when the component is created, and removes it
 * on stop under the same key, HomeService's simple class name.
 */
package com.brivelor.home.applike;

import com.brivelor.componentlib.applicationlike.IApplicationLike;
import com.brivelor.componentlib.router.Router;
import com.brivelor.componentservice.HomeService;
import com.brivelor.home.serviceimpl.HomeServiceImpl;

public class HomeAppLike implements IApplicationLike {
    Router router = Router.getInstance();

    @Override
    public void onCreate() {
        router.addService(HomeService.class.getSimpleName(), new HomeServiceImpl());
    }

    @Override
    public void onStop() {
        router.removeService(HomeService.class.getSimpleName());
    }
}
