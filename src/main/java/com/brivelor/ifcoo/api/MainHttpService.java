/*
 * Declares the main module's endpoints relative to the client's base URL. Both return the server's
 * Response wrapper, which MainHttpMethod unwraps, and chkUpdate posts app_id and version_name as
 * form fields.
 */
package com.brivelor.ifcoo.api;

import com.brivelor.baselib.http.Response;
import com.brivelor.ifcoo.bean.UnitInfo;
import com.brivelor.ifcoo.bean.UpdateBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import rx.Observable;

public interface MainHttpService {
    //货币单位
    @GET("getUnitInfo")
    Observable<Response<UnitInfo>> getUnitInfo();

    //版本更新
    @FormUrlEncoded
    @POST("chkUpdate?apikey=YOUR_API_KEY")
    Observable<Response<UpdateBean>> chkUpdate(@Field("app_id") String appId, @Field("version_name") String versionName);
}
