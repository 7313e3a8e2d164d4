/*
 * Exposes the home module's network calls through one shared object. Each public method asks the
 * Retrofit proxy built from HomeHttpService for an Observable and maps the wrapped Response
 * through HttpResultFunc to the typed payload. It then passes the result, with the caller's P and
 * Subscriber, to toSubscribe or toSubscribeWithCache inherited from SubscribeImpl. The instance
 * and the proxy are static and built once when the class loads, so every caller of getInstance
 * shares the same service. Only getHomeGoods and queryGoodsInfo take the cache path, and each
 * gives HttpResultFunc and toSubscribeWithCache the same key string.
 */
package com.brivelor.home.api;

import com.google.gson.reflect.TypeToken;
import com.brivelor.baselib.bean.BuyInfo;
import com.brivelor.baselib.bean.CommonBean;
import com.brivelor.baselib.bean.GoodsInfo;
import com.brivelor.baselib.bean.GoodsMsg;
import com.brivelor.baselib.bean.SortBrand;
import com.brivelor.baselib.http.HttpClient;
import com.brivelor.baselib.http.HttpResultFunc;
import com.brivelor.baselib.http.Response;
import com.brivelor.baselib.http.subscribe.SubscribeImpl;
import com.brivelor.home.bean.ClassifyBean;
import com.brivelor.home.bean.EvaluationEntity;
import com.brivelor.home.bean.HomeBanner;
import com.brivelor.home.bean.HomeGoods;
import com.brivelor.home.bean.NewSearchBrand;
import com.brivelor.home.bean.SearchBrandBean;
import com.brivelor.home.bean.SearchResultBean;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;

public class HomeHttpMethod extends SubscribeImpl {
    public static final String BASE_URL = "";
    /**
     * Eagerly created singleton; with the constructor private, getInstance is the only way to
     * reach it.
     */
    private static HomeHttpMethod httpMethod = new HomeHttpMethod();
    /**
     * Built once from HttpClient with BASE_URL and the service interface, then reused by every
     * request method in this class.
     */
    private static HomeHttpService service = new HttpClient<HomeHttpService>(BASE_URL, HomeHttpService.class)
        .getService();

    private HomeHttpMethod() {

    }

    public static HomeHttpMethod getInstance() {
        return httpMethod;
    }


    //首页商品推荐
    public <P> void getHomeGoods(P p, Subscriber subscriber) {
        // The string given to HttpResultFunc here is the same key the next line hands to
        // toSubscribeWithCache; keep the two identical when changing either.
        Observable<List<HomeGoods>> observable = service.getHomeGoods().map(new HttpResultFunc<List<HomeGoods>>("home_goods"));
        // The anonymous TypeToken subclass keeps the full generic type Response<List<HomeGoods>>
        // at runtime, which erasure would otherwise drop, so the exact type can be passed on as a
        // value.
        toSubscribeWithCache(p, observable, subscriber, "home_goods", new TypeToken<Response<List<HomeGoods>>>() {
        }.getType(), false);
    }

    //首页广告
    public <P> void getBanner(P p, Subscriber subscriber, String code) {
        // The code is sent as the ad_code query parameter, and unlike the home goods list this
        // result goes through the uncached path.
        Observable<HomeBanner> observable = service.getBanner(code).map(new HttpResultFunc<HomeBanner>("home_banner"));
        toSubscribe(p, observable, subscriber);
    }

    //根据分类、品牌、价格查找商品
    public <P> void queryGoodsList(P p, Subscriber subscriber, String class_id, String page, String qty, String brand_id,
                                   String start_price, String end_price) {
        // Each string argument goes out as its own query parameter on goodsList, and the payload
        // is read as a list of GoodsInfo, whereas the Map overload below reads the same endpoint
        // as GoodsMsg.
        Observable<List<GoodsInfo>> observable = service.queryGoodsList(class_id, page, qty, brand_id, start_price, end_price).map(new HttpResultFunc<List<GoodsInfo>>());
        toSubscribe(p, observable, subscriber);
    }

    //商品评价信息
    public <P> void queryGoodsEvaluation(P p, Subscriber subscriber, String goodsId, int types, int page, int pageSize) {
        // pageSize is sent as the qty query parameter and types as types_id.
        Observable<EvaluationEntity> observable = service.queryGoodsEvaluation(goodsId, types, page, pageSize).map(new HttpResultFunc<EvaluationEntity>());
        toSubscribe(p, observable, subscriber);
    }

    //根据分类、品牌、价格查找商品
    public <P> void queryGoodsList(P p, Subscriber subscriber, Map<String, String> params) {
        // Map entries are passed through unchanged as query parameters, so the caller chooses
        // which filters appear.
        Observable<List<GoodsMsg>> observable = service.queryGoodsList(params).map(new HttpResultFunc<List<GoodsMsg>>());
        toSubscribe(p, observable, subscriber);
    }

    //查询分类下的品牌
    public <P> void queryGoodsBrand(P p, Subscriber subscriber, String class_id) {
        Observable<List<SortBrand>> observable = service.queryGoodsBrand(class_id).map(new HttpResultFunc<List<SortBrand>>());
        toSubscribe(p, observable, subscriber);
    }

    //查询品牌
    public <P> void querySearchBrand(P p, Subscriber subscriber) {
        Observable<List<SearchBrandBean>> observable = service.querySearchBrand().map(new HttpResultFunc<List<SearchBrandBean>>());
        toSubscribe(p, observable, subscriber);
    }

    //查询商品详细信息
    public <P> void queryGoodsInfo(P p, Subscriber subscriber, String class_id, String goods_id) {
        // The cache key joins the two ids with a separator, for example class_id "12" and
        // goods_id "345" give "goods12_345".
        Observable<GoodsMsg> observable = service.queryGoodsInfo(class_id, goods_id).map(new HttpResultFunc<GoodsMsg>("goods" + class_id + "_" + goods_id));
        // Built with the same expression as the key given to HttpResultFunc above, so each class
        // and goods pair gets its own cache entry.
        toSubscribeWithCache(p, observable, subscriber, "goods" + class_id + "_" + goods_id, new TypeToken<Response<GoodsMsg>>() {
        }.getType(), false);
    }

    //删除收藏
    public <P> void delCollect(P p, Subscriber subscriber, String class_id, String goods_id) {
        // The endpoint's Response declares no payload type, so the Observable and HttpResultFunc
        // are used raw here, as in collect and addCar.
        Observable observable = service.delCollect(class_id, goods_id).map(new HttpResultFunc());
        toSubscribe(p, observable, subscriber);
    }

    //新增收藏
    public <P> void collect(P p, Subscriber subscriber, String class_id, String goods_id) {
        Observable observable = service.collect(class_id, goods_id).map(new HttpResultFunc());
        toSubscribe(p, observable, subscriber);
    }

    //查询收藏
    public <P> void queryCol(P p, Subscriber subscriber) {
        // The payload is typed only as a plain list of strings.
        Observable<List<String>> observable = service.queryCol().map(new HttpResultFunc<List<String>>());
        toSubscribe(p, observable, subscriber);
    }
    //商品结算下单
    public <P> void  buy(P p,Subscriber subscriber,Map<String,String> params){
        // Every entry of params is sent as a form field of the step request.
        Observable<BuyInfo> observable = service.buy(params).map(new HttpResultFunc<BuyInfo>());
        toSubscribe(p,observable,subscriber);
    }

    public <P> void addCar(P p,Subscriber subscriber, Map<String,String> params){
        Observable observable = service.addCar(params).map(new HttpResultFunc());
        toSubscribe(p,observable,subscriber);
    }
    /**
     * searchGoods, searchGoodsById and relatedGoodsList all read the payload as a list of
     * GoodsMsg; they differ in endpoint and in whether params go out as query parameters or form
     * fields.
     */
    public <P> void searchGoods(P p, Subscriber subscriber, Map<String,String> params){
        Observable<List<GoodsMsg>> observable=service.searchGoods(params).map(new HttpResultFunc<List<GoodsMsg>>());
        toSubscribe(p,observable,subscriber);
    }
    public <P> void searchGoodsById(P p, Subscriber subscriber, Map<String,String> params){
        Observable<List<GoodsMsg>> observable=service.searchGoodsById(params).map(new HttpResultFunc<List<GoodsMsg>>());
        toSubscribe(p,observable,subscriber);
    }
    /**
     * Only the text is sent, and the service declares an absolute URL for this call rather than a
     * path under BASE_URL.
     */
    public <P> void translate(P p, Subscriber subscriber, String text){
        Observable<List<CommonBean>> observable=service.translate(text).map(new HttpResultFunc<List<CommonBean>>());
        toSubscribe(p,observable,subscriber);
    }
    public <P> void relatedGoodsList(P p, Subscriber subscriber, Map<String,String> params){
        Observable<List<GoodsMsg>> observable=service.relatedGoodsList(params).map(new HttpResultFunc<List<GoodsMsg>>());
        toSubscribe(p,observable,subscriber);
    }
    /**
     * classId goes out as the class_id form field of a goodsClass POST.
     */
    public <P> void goodsClass(P p, Subscriber subscriber, String classId){
        Observable<List<ClassifyBean>> observable=service.goodsClass(classId).map(new HttpResultFunc<List<ClassifyBean>>());
        toSubscribe(p,observable,subscriber);
    }
    public <P> void classGoods(P p, Subscriber subscriber){
        Observable<List<GoodsMsg>> observable=service.classGoods().map(new HttpResultFunc<List<GoodsMsg>>());
        toSubscribe(p,observable,subscriber);
    }
    public <P> void getHotKeys(P p, Subscriber subscriber){
        Observable<List<NewSearchBrand>> observable=service.getHotKeys().map(new HttpResultFunc<List<NewSearchBrand>>());
        toSubscribe(p,observable,subscriber);
    }
    /**
     * Unlike searchGoods, the payload here is a single SearchResultBean rather than a bare list.
     */
    public <P> void searchGoodsNew(P p, Subscriber subscriber, Map<String,String> params){
        Observable<SearchResultBean> observable=service.searchGoodsNew(params).map(new HttpResultFunc<SearchResultBean>());
        toSubscribe(p,observable,subscriber);
    }
    /**
     * The RequestBody is forwarded untouched as the whole POST body, and the mapping declares
     * CommonBean as its payload.
     */
    public <P> void identifyGoodsPic(P p, Subscriber subscriber, RequestBody requestBody){
       Observable observable=service.identifyGoodsPic(requestBody).map(new HttpResultFunc<CommonBean>());
       toSubscribe(p,observable,subscriber);
    }


}
