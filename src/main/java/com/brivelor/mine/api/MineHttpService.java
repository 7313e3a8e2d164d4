/*
 * Declares the Retrofit contract for this module's account, cart, order, address, voucher, payment
 * and favorites requests; each method describes one HTTP call relative to the base URL given when
 * the Retrofit instance is built, and returns an RxJava Observable emitting the decoded Response.
 * POST endpoints carry an apikey query parameter inside their relative path, while GET endpoints
 * pass any arguments as plain query parameters. Single values go as @Field or @Query, variable
 * sets as maps, and the profile update and identity-card upload send a prebuilt RequestBody.
 * showOrder decodes into OrderInfo, which nests an Order with its Address, GoodsMsg lines and
 * Breaks.
 */
package com.brivelor.mine.api;

import com.brivelor.baselib.bean.Address;
import com.brivelor.baselib.bean.BuyInfo;
import com.brivelor.baselib.bean.CommonBean;
import com.brivelor.baselib.bean.GoodsInfo;
import com.brivelor.baselib.bean.PromotionCodeBean;
import com.brivelor.baselib.bean.Voucher;
import com.brivelor.baselib.bean.WxBean;
import com.brivelor.baselib.http.Response;
import com.brivelor.mine.bean.CarBean;
import com.brivelor.mine.bean.ExpressBean;
import com.brivelor.mine.bean.Order;
import com.brivelor.mine.bean.OrderInfo;
import com.brivelor.mine.bean.UserInfo;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface MineHttpService {


    /**
     * 发送验证码
     */
    @FormUrlEncoded
    @POST("phoneCaptcha?apikey=YOUR_API_KEY")
    Observable<Response> sendCheckCode(@Field("user_phone") String user_phone, @Field("phone_captcha") String phone_captcha, @Field("do_type") String type);

    /**
     * 密码登录
     */
    @FormUrlEncoded
    @POST("login?apikey=YOUR_API_KEY")
    Observable<Response<CommonBean>> login(@Field("user_name")String user_name, @Field("user_password")String user_password);

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("register?apikey=YOUR_API_KEY")
    Observable<Response<CommonBean>> register(@Field("user_name")String user_name,@Field("phone_captcha") String code,
                                              @Field("user_password") String password,@Field("user_com_passwd") String passwordConfirm, @Field("user_email") String email, @Field("user_phone") String phone);


    /**
     * 找回密码
     */
    @FormUrlEncoded
    @POST("forgotpasswd?apikey=YOUR_API_KEY")
    Observable<Response> findPwd(@Field("user_phone") String user_phone, @Field("user_password") String user_password,
                                                  @Field("user_com_passwd") String passwordConfirm, @Field("phone_captcha") String phone_captcha, @Field("user_unionid") String user_unionid);

    /**
     * 个人信息
     */
    @POST("userInfo?apikey=YOUR_API_KEY")
    Observable<Response<UserInfo>> getUserInfo();

    /**
     * 修改个人信息
     */
    @POST("saveUser?apikey=YOUR_API_KEY")
    Observable<Response<CommonBean>> updateUserInfo(@Body RequestBody body);

    /**
     * 购物车商品数量
     */
    @FormUrlEncoded
    @POST("cartGoodsCount?apikey=YOUR_API_KEY")
    Observable<Response<CommonBean>> cartGoodsCount(@Field("user_unionid")String user_unionid);


    /**
     * 购物车
     */
    @FormUrlEncoded
    @POST("cartData?apikey=YOUR_API_KEY")
    Observable<Response<CarBean>> cartData(@Field("user_unionid") String user_unionid);

    /**
     * 更新购物车
     */
    @FormUrlEncoded
    @POST("updateCartExtend?apikey=YOUR_API_KEY")
    Observable<Response<CommonBean>> updateCartExtend(@FieldMap Map<String, String> map);

    /**
     * 删除购物车商品
     */
    @FormUrlEncoded
    @POST("delCartGoods?apikey=YOUR_API_KEY")
    Observable<Response> delCartGoods(@Field("goods_key") String goods_key, @Field("user_unionid") String user_unionid);

    /**
     * 提交订单
     */
    @FormUrlEncoded
    @POST("cartSubmit?apikey=YOUR_API_KEY")
    Observable<Response<CommonBean>> commitOrder(@FieldMap Map<String, String> map);

    /**
     * 使用优惠码
     */
    @FormUrlEncoded
    @POST("useDerateCode?apikey=YOUR_API_KEY")
    Observable<Response<PromotionCodeBean>> promotionCode(@FieldMap Map<String, String> map);

    /**
     * 取消订单
     */
    @FormUrlEncoded
    @POST("cancelOrder?apikey=YOUR_API_KEY")
    Observable<Response<CommonBean>> cancelOrder(@Field("user_unionid")String user_unionid,@Field("order_id")String order_id);

    /**
     * 删除订单
     */
    @FormUrlEncoded
    @POST("delOrder?apikey=YOUR_API_KEY")
    Observable<Response> delOrder(@Field("order_id") String order_id);

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("saveUserPasswd?apikey=YOUR_API_KEY")
    Observable<Response> saveUserPasswd(@FieldMap Map<String, String> map);

    /**
     * 列表
     */
    @GET("orderList")
    Observable<Response<List<Order>>> orderList(@QueryMap Map<String, String> map);

    /**
     * 优惠券统计
     */
    @POST("userCouponNum?apikey=YOUR_API_KEY")
    Observable<Response<CommonBean>> userVoucherCount();

    /**
     * 物流查询
     */
    @GET("listOrderExpress")
    Observable<Response<List<ExpressBean>>> listOrderExpress(@Query("order_id") String order_id);

    /**
     * 优惠券列表
     */
    @GET("userCouponList")
    Observable<Response<List<Voucher>>> userVoucherList(@QueryMap Map<String, String> map);

    /**
     * 地址列表
     */
    @POST("addressList?apikey=YOUR_API_KEY")
    Observable<Response<List<Address>>> getAddressList();

    /**
     * 更新地址
     */
    @FormUrlEncoded
    @POST("saveAddress?apikey=YOUR_API_KEY")
    Observable<Response<Address>> saveAddress(@FieldMap Map<String, String> map);

    /**
     * 删除地址
     */
    @FormUrlEncoded
    @POST("delAddress?apikey=YOUR_API_KEY")
    Observable<Response> delAddress(@Field("address_id") String address_id);

    /**
     * 得到旧身份证照片，如果无返回为没有
     */
    @FormUrlEncoded
    @POST("idcardInfo?apikey=YOUR_API_KEY")
    Observable<Response<CommonBean>> getCardImg(@Field("true_name") String true_name, @Field("id_num") String id_num);

    /**
     * 上传身份证图片
     */
    @POST("saveId?apikey=YOUR_API_KEY")
    Observable<Response<CommonBean>> uploadImg(@Body RequestBody body);

    /**
     * 生成订单
     */
    @FormUrlEncoded
    @POST("step?apikey=YOUR_API_KEY")
    Observable<Response<BuyInfo>> buy(@FieldMap Map<String, String> map);

    /**
     * 支付
     */
    @FormUrlEncoded
    @POST("orderAppPay?apikey=YOUR_API_KEY")
    Observable<Response<CommonBean>> orderAppPay(@Field("order_id") String order_id, @Field("payment_code") String payment_code);

    /**
     * 微信支付
     */
    @FormUrlEncoded
    @POST("orderAppPay?apikey=YOUR_API_KEY")
    Observable<Response<WxBean>> orderAppWXPay(@Field("order_id") String order_id, @Field("payment_code") String payment_code);

    /**
     * 我的关注商品列表
     *
     * @param page       页数
     * @param page_count 每页数
     */
    @GET("favoritesGoods")
    Observable<Response<List<GoodsInfo>>> favoritesGoods(@Query("page") String page, @Query("qty") String page_count);

    /**
     * 删除我关注的商品
     */
    @FormUrlEncoded
    @POST("delFavoritesGoods?apikey=YOUR_API_KEY")
    Observable<Response> delFavoritesGoods(@Field("favorites_id") String favorites_id);

    /**
     * 订单详情
     */
    @FormUrlEncoded
    @POST("showOrder?apikey=YOUR_API_KEY")
    Observable<Response<OrderInfo>> showOrder(@Field("order_id") String order_id);

    /**
     * 确认签收
     */
    @FormUrlEncoded
    @POST("orderReceipt?apikey=YOUR_API_KEY")
    Observable<Response> orderReceipt(@Field("order_id") String order_id);


    /**
     * 修改购物车某件商品的数量
     */
    @FormUrlEncoded
    @POST("updateCart?apikey=YOUR_API_KEY")
    Observable<Response> updateCart(@FieldMap Map<String, String> map);

    /**
     * 我的建议商品
     */
    @GET("mySuggestGoods")
    Observable<Response<List<GoodsInfo>>> mySuggestGoods();
}
