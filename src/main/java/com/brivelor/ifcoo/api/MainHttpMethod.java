/*
 * Single shared entry point for the main module's two requests, built on one Retrofit
 * MainHttpService from HttpClient. Each method maps the raw Response through HttpResultFunc to its
 * payload type. It then hands that observable, the caller's lifecycle provider and the subscriber
 * to toSubscribe from SubscribeImpl.
 */
package com.brivelor.ifcoo.api;

import com.brivelor.baselib.http.HttpClient;
import com.brivelor.baselib.http.HttpResultFunc;
import com.brivelor.baselib.http.subscribe.SubscribeImpl;
import com.brivelor.ifcoo.bean.UnitInfo;
import com.brivelor.ifcoo.bean.UpdateBean;

import rx.Observable;
import rx.Subscriber;

public class MainHttpMethod extends SubscribeImpl {
    public static final String BASE_URL = "";
    /**
     * Created eagerly with the class, so getInstance needs no locking and the private constructor
     * keeps it the only instance.
     */
    private static MainHttpMethod httpMethod = new MainHttpMethod();
    private static MainHttpService service = new HttpClient<MainHttpService>(BASE_URL, MainHttpService.class)
            .getService();

    private MainHttpMethod() {
    }

    public static MainHttpMethod getInstance() {
        return httpMethod;
    }

    //货币单位
    public <P> void getUnitInfo(P provider, Subscriber subscriber) {
        Observable<UnitInfo> observable = service.getUnitInfo().map(new HttpResultFunc<UnitInfo>());
        toSubscribe(provider, observable, subscriber);
    }

    //版本更新
    public <P> void chkUpdate(P provider, Subscriber subscriber, String appId, String versionName) {
        Observable<UpdateBean> observable = service.chkUpdate(appId, versionName).map(new HttpResultFunc<UpdateBean>());
        toSubscribe(provider, observable, subscriber);
    }
}
