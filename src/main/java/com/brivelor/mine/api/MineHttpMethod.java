/*
 * Wraps the account, address, cart, order, payment, favourites and coupon requests of
 * MineHttpService behind one shared instance. Each request method calls the service for an
 * Observable and maps it through HttpResultFunc into the type the caller expects. It then passes
 * the result, together with a caller-supplied provider and Subscriber, to a subscribe helper
 * inherited from SubscribeImpl. All request methods use toSubscribe except mySuggestGoods, which
 * uses toSubscribeWithCache with a cache key and the full Gson response type. No method returns a
 * value, so results reach the caller only through its Subscriber.
 */
package com.brivelor.mine.api;

import com.google.gson.reflect.TypeToken;
import com.brivelor.baselib.bean.Address;
import com.brivelor.baselib.bean.BuyInfo;
import com.brivelor.baselib.bean.CommonBean;
import com.brivelor.baselib.bean.GoodsInfo;
import com.brivelor.baselib.bean.PromotionCodeBean;
import com.brivelor.baselib.bean.WxBean;
import com.brivelor.baselib.http.HttpClient;
import com.brivelor.baselib.http.HttpResultFunc;
import com.brivelor.baselib.http.Response;
import com.brivelor.baselib.http.subscribe.SubscribeImpl;
import com.brivelor.mine.bean.CarBean;
import com.brivelor.mine.bean.Order;
import com.brivelor.mine.bean.OrderInfo;
import com.brivelor.mine.bean.UserInfo;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;

public class MineHttpMethod extends SubscribeImpl {

    public static final String BASE_URL = "";
    /**
     * Has no initializer, so the value the constructor writes while the class loads stays in
     * place.
     */
    private static MineHttpService service;
    /**
     * Created eagerly when the class loads, so the service is ready before any call and
     * getInstance needs no locking.
     */
    private static MineHttpMethod httpMethod = new MineHttpMethod();

    /**
     * Private, so the instance held in httpMethod is the only one; it builds an HttpClient for
     * MineHttpService with BASE_URL and keeps that client's service object.
     */
    private MineHttpMethod() {
        HttpClient<MineHttpService> client = new HttpClient<>(BASE_URL, MineHttpService.class);
        service = client.getService();
    }

    /**
     * Returns the instance created at class load; no other instance can be made.
     */
    public static MineHttpMethod getInstance() {
        return httpMethod;
    }

    /**
     * 商城推荐
     */
    public <P> void mySuggestGoods(P provider, Subscriber subscriber) {
        // The same "mine_like" string is given here to HttpResultFunc and below as the cache key.
        Observable<List<GoodsInfo>> observable = service.mySuggestGoods()
                .map(new HttpResultFunc<List<GoodsInfo>>("mine_like"));
        // The anonymous TypeToken subclass keeps the full generic type Response<List<GoodsInfo>>,
        // which erasure would otherwise lose, so the exact type can be handed to the caching
        // subscribe helper.
        Type type = new TypeToken<Response<List<GoodsInfo>>>() {
        }.getType();
        toSubscribeWithCache(provider, observable,subscriber, "mine_like", type, false);
    }

    /**
     * 登录获取用户信息
     */
    public <P> void getUserInfo(P provider, Subscriber subscriber) {
        // This is the only call that builds HttpResultFunc with the boolean argument false.
        Observable<UserInfo> observable = service.getUserInfo().map(new HttpResultFunc<UserInfo>(false));
        toSubscribe(provider, observable, subscriber);
    }

    /**
     * 发送验证码
     */
    public <P> void sendCheckCode(P provider, Subscriber subscriber, String mobile, String checkCode, String type) {
        // Calls with no specific bean result use a raw Observable and HttpResultFunc<>, so the
        // Subscriber receives the mapped value untyped.
        Observable observable = service.sendCheckCode(mobile, checkCode, type).map(new HttpResultFunc<>());
        toSubscribe(provider, observable, subscriber);
    }

    /**
     * 注册用户
     */
    public <P> void register(P provider, Subscriber subscriber, String userName, String checkCode, String pwd, String confirmPwd, String email, String mobile) {
        Observable<CommonBean> observable = service.register(userName, checkCode, pwd, confirmPwd, email, mobile).map(new HttpResultFunc<CommonBean>());
        toSubscribe(provider, observable, subscriber);
    }

    /**
     * 用户登录
     */
    public <P> void login(P provider, Subscriber subscriber, String userName, String pwd) {
        Observable<CommonBean> observable = service.login(userName, pwd).map(new HttpResultFunc<CommonBean>());
        toSubscribe(provider, observable, subscriber);
    }

    /**
     * 设置重置密码
     */
    public <P> void findPwd(P provider, Subscriber subscriber, String mobile, String pwd, String confirmPwd, String checkCode, String userUnionId) {
        Observable observable = service.findPwd(mobile, pwd, confirmPwd, checkCode, userUnionId).map(new HttpResultFunc<>());
        toSubscribe(provider, observable, subscriber);
    }

    /**
     * 收货地址
     */
    public <P> void getAddressList(P provider, Subscriber subscriber) {
        // The mapped List<Address> is the same type OrderAddressAdapter accepts through its
        // constructor and setList.
        Observable<List<Address>> observable = service.getAddressList().map(new HttpResultFunc<List<Address>>());
        toSubscribe(provider, observable, subscriber);
    }

    /**
     * 编辑收货地址
     */
    public <P> void saveAddress(P provider, Subscriber<Address> subscriber, Map<String, String> fieldMap) {
        // The caller builds the form fields in fieldMap, and the map goes to the service
        // unchanged.
        Observable<Address> observable = service.saveAddress(fieldMap).map(new HttpResultFunc<Address>());
        toSubscribe(provider, observable, subscriber);
    }

    /**
     * 删除收货信息
     */
    public <P> void delAddress(P provider, Subscriber<Address> subscriber, String addressId) {
        Observable observable = service.delAddress(addressId).map(new HttpResultFunc<>());
        toSubscribe(provider, observable, subscriber);
    }

    /**
     * 上传图片
     */
    public <P> void uploadImg(P provider, Subscriber subscriber, RequestBody body) {
        Observable<CommonBean> observable = service.uploadImg(body).map(new HttpResultFunc<CommonBean>());
        toSubscribe(provider, observable, subscriber);
    }

    /**
     * 获取证件图片
     */
    public <P> void getCardImg(P provider, Subscriber subscriber, String name, String num) {
        Observable<CommonBean> observable = service.getCardImg(name, num).map(new HttpResultFunc<CommonBean>());
        toSubscribe(provider, observable, subscriber);
    }

    /**
     * 单个商品购买&购物车购买
     */
    public <P> void buy(P provider, Subscriber subscriber, Map<String, String> map) {
        // One map-based call covers both single-item and cart purchases; the keys the caller puts
        // in map are the only input that tells them apart.
        Observable<BuyInfo> observable = service.buy(map).map(new HttpResultFunc<BuyInfo>());
        toSubscribe(provider, observable, subscriber);
    }

    /**
     * 提交订单
     */
    public <P> void commitOrder(P provider, Subscriber subscriber, Map<String, String> map) {
        Observable<CommonBean> observable = service.commitOrder(map).map(new HttpResultFunc<CommonBean>());
        toSubscribe(provider, observable, subscriber);
    }

    /**
     * 促销码
     */
    public <P> void promotionCode(P provider, Subscriber subscriber, Map<String, String> map) {
        Observable<PromotionCodeBean> observable = service.promotionCode(map).map(new HttpResultFunc<PromotionCodeBean>());
        toSubscribe(provider, observable, subscriber);
    }

    /**
     * 订单支付
     */
    public <P> void orderAppPay(P provider, Subscriber subscriber, String orderId, String paymentCode) {
        Observable<CommonBean> observable = service.orderAppPay(orderId, paymentCode).map(new HttpResultFunc<CommonBean>());
        toSubscribe(provider, observable, subscriber);
    }

    /**
     * 微信
     */
    public <P> void orderAppWXPay(P provider, Subscriber subscriber, String orderId, String paymentCode) {
        // Takes the same arguments as orderAppPay but maps to WxBean instead of CommonBean, so the
        // Subscriber must expect WxBean.
        Observable<WxBean> observable = service.orderAppWXPay(orderId, paymentCode).map(new HttpResultFunc<WxBean>());
        toSubscribe(provider, observable, subscriber);
    }

    /**
     * 获取购物车列表
     */
    public <P> void cartData(P provider, Subscriber subscriber, String userUnionId) {
        // userUnionId selects whose cart is fetched; the same kind of id is passed to delCartGoods
        // and cartGoodsCount.
        Observable<CarBean> observable = service.cartData(userUnionId).map(new HttpResultFunc<CarBean>());
        toSubscribe(provider, observable, subscriber);
    }

    /**
     * 删除购物车列表商品
     */
    public <P> void delCartGoods(P provider, Subscriber subscriber, String goodsKey, String userUnionId) {
        Observable observable = service.delCartGoods(goodsKey, userUnionId).map(new HttpResultFunc<>());
        toSubscribe(provider, observable, subscriber);
    }

    /**
     * 修改商品属性
     */
    public <P> void updateCartExtend(P provider, Subscriber subscriber, Map<String, String> map) {
        Observable<CommonBean> observable = service.updateCartExtend(map).map(new HttpResultFunc<CommonBean>());
        toSubscribe(provider, observable, subscriber);
    }

    /**
     * 修改购物车数量
     */
    public <P> void updateCartNum(P provider, Subscriber subscriber, Map<String, String> map) {
        // The service method called here is named updateCart, not updateCartNum.
        Observable observable = service.updateCart(map).map(new HttpResultFunc<>());
        toSubscribe(provider, observable, subscriber);
    }

    /**
     * 获取订单列表
     */
    public <P> void orderList(P provider, Subscriber subscriber, Map<String, String> map) {
        Observable<List<Order>> observable = service.orderList(map).map(new HttpResultFunc<List<Order>>());
        toSubscribe(provider, observable, subscriber);
    }

    /**
     * 获取订单详情
     */
    public <P> void showOrder(P provider, Subscriber subscriber, String orderId) {
        // Fetches one order by id as OrderInfo, while orderList returns a List<Order> for a filter
        // map.
        Observable<OrderInfo> observable = service.showOrder(orderId).map(new HttpResultFunc<OrderInfo>());
        toSubscribe(provider, observable, subscriber);
    }

    /**
     * 确认收货
     */
    public <P> void confirmReceive(P provider, Subscriber subscriber, String orderId) {
        // Confirming receipt goes through the service method orderReceipt.
        Observable observable = service.orderReceipt(orderId).map(new HttpResultFunc<>());
        toSubscribe(provider, observable, subscriber);
    }

    /**
     * 取消定单
     */
    public <P> void cancelOrder(P provider, Subscriber subscriber, String userUnionId, String orderId) {
        // Arguments go to the service as user id first, then order id.
        Observable observable = service.cancelOrder(userUnionId, orderId).map(new HttpResultFunc<>());
        toSubscribe(provider, observable, subscriber);
    }

    /**
     * 删除订单
     */
    public <P> void delOrder(P provider, Subscriber subscriber, String orderId) {
        Observable observable = service.delOrder(orderId).map(new HttpResultFunc<>());
        toSubscribe(provider, observable, subscriber);
    }

    /**
     * 修改用户信息
     */
    public <P> void updateUserInfo(P provider, Subscriber subscriber, RequestBody body) {
        Observable observable = service.updateUserInfo(body).map(new HttpResultFunc<>());
        toSubscribe(provider, observable, subscriber);
    }

    /**
     * 修改密码
     */
    public <P> void saveUserPasswd(P provider, Subscriber subscriber, Map<String, String> map) {
        Observable observable = service.saveUserPasswd(map).map(new HttpResultFunc<>());
        toSubscribe(provider, observable, subscriber);
    }

    /**
     * 购物车数量接口
     */
    public <P> void cartGoodsCount(P provider, Subscriber subscriber, String userUnionId) {
        Observable observable = service.cartGoodsCount(userUnionId).map(new HttpResultFunc<>());
        toSubscribe(provider, observable, subscriber);
    }

    /**
     * 用户收藏商品接口
     */
    public <P> void favoritesGoods(P provider, Subscriber subscriber, String page) {
        // The second argument is fixed at "10" for every request, so callers choose only the page.
        Observable<List<GoodsInfo>> observable = service.favoritesGoods(page, "10").map(new HttpResultFunc<List<GoodsInfo>>());
        toSubscribe(provider, observable, subscriber);
    }

    /**
     * 删除用户收藏商品
     */
    public <P> void delFavoritesGoods(P provider, Subscriber subscriber, String id) {
        Observable observable = service.delFavoritesGoods(id).map(new HttpResultFunc<>());
        toSubscribe(provider, observable, subscriber);
    }

    /**
     * 物流信息接口
     */
    public <P> void listOrderExpress(P provider, Subscriber subscriber,String orderId) {
        Observable observable = service.listOrderExpress(orderId).map(new HttpResultFunc<>());
        toSubscribe(provider, observable, subscriber);
    }

    /**
     * 查询会员优惠券
     */
    public <P> void userVoucherList(P provider,Subscriber subscriber,Map<String, String> fieldMap) {
        // Forwards the caller's fieldMap unchanged, and the mapped result reaches the Subscriber
        // untyped.
        Observable observable = service.userVoucherList(fieldMap).map(new HttpResultFunc<>());
        toSubscribe(provider, observable, subscriber);
    }

    /**
     * 会员优惠券数量
     */
    public <P> void userVoucherCount(P provider,Subscriber subscriber) {
        // Takes no request arguments; only the provider and the Subscriber differ between calls.
        Observable observable = service.userVoucherCount().map(new HttpResultFunc<>());
        toSubscribe(provider, observable, subscriber);
    }
}
