/*
 * Declares the Retrofit endpoints for the home module. Each method names a path, says how its
 * arguments are encoded (query parameters, form fields or a raw body), and gives the Response type
 * the reply is parsed into. Each one returns an RxJava Observable that HomeHttpMethod maps and
 * subscribes. GET calls carry their filters in the query string, while POST calls marked
 * FormUrlEncoded send theirs as form fields.
 */
package com.brivelor.home.api;

import com.brivelor.baselib.bean.BuyInfo;
import com.brivelor.baselib.bean.CommonBean;
import com.brivelor.baselib.bean.GoodsInfo;
import com.brivelor.baselib.bean.GoodsMsg;
import com.brivelor.baselib.bean.SortBrand;
import com.brivelor.baselib.http.Response;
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

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface HomeHttpService {
    //首页商品推荐
    @GET("homeGoods")
    Observable<Response<List<HomeGoods>>> getHomeGoods();

    //首页广告
    @GET("specialAd")
    Observable<Response<HomeBanner>> getBanner(@Query("ad_code") String code);


    //根据分类、品牌、价格查找商品
    @GET("goodsList")
    Observable<Response<List<GoodsInfo>>> queryGoodsList(
            @Query("class_id") String class_id,
            @Query("page") String page,
            @Query("qty") String qty,
            @Query("brand_id") String brand_id,
            @Query("start_price") String start_price,
            @Query("end_price") String end_price
    );



    //商品评价信息
    @GET("goodsComment")
    Observable<Response<EvaluationEntity>> queryGoodsEvaluation(
            @Query("goods_id") String goods_id,
            @Query("types_id") int types_id,
            @Query("page") int page,
            @Query("qty") int qty
    );
    //根据分类、品牌、价格查找商品
    @GET("goodsList")
    Observable<Response<List<GoodsMsg>>> queryGoodsList(
            @QueryMap Map<String, String> params
    );

    //查询分类下的品牌
    @GET("listBrandByClass")
    Observable<Response<List<SortBrand>>> queryGoodsBrand(
            @Query("class_id") String class_id
    );
    //查询品牌
    @GET("goodsBrand")
    Observable<Response<List<SearchBrandBean>>> querySearchBrand();
    //查询商品详细信息
    @FormUrlEncoded
    @POST("goodsInfo?apikey=YOUR_API_KEY")
    Observable<Response<GoodsMsg>> queryGoodsInfo(
            @Field("class_id") String class_id,
            @Field("goods_id") String goods_id
    );

    //取消收藏
    @FormUrlEncoded
    @POST("cancelFavoritesGoods?apikey=YOUR_API_KEY")
    Observable<Response> delCollect(
            @Field("class_id") String class_id,
            @Field("goods_id") String goods_id
    );
    //新增收藏
    @FormUrlEncoded
    @POST("addGoodsFavorites?apikey=YOUR_API_KEY")
    Observable<Response> collect(
            @Field("class_id") String class_id,
            @Field("goods_id") String goods_id
    );
    //查询收藏
    @POST("favoritesGoodsIds?apikey=YOUR_API_KEY")
    Observable<Response<List<String>>> queryCol(
    );
    //商品结算下单
    @FormUrlEncoded
    @POST("step?apikey=YOUR_API_KEY")
    Observable<Response<BuyInfo>> buy(@FieldMap Map<String,String> params);


    //添加购物车
    @FormUrlEncoded
    @POST("addCart?apikey=YOUR_API_KEY")
    Observable<Response> addCar(@FieldMap Map<String,String> params);
    /**
     * Keys of params become query parameters on searchGoods exactly as given.
     */
    @GET("searchGoods")
    Observable<Response<List<GoodsMsg>>> searchGoods(@QueryMap Map<String,String> params);
    @GET("brandGoodsList")
    Observable<Response<List<GoodsMsg>>> searchGoodsById(@QueryMap Map<String,String> params);
    /**
     * An absolute URL in the annotation makes Retrofit send this call there instead of under the
     * base URL; q carries the text.
     */
    @GET("https://api.example/public/tool/transapi.php")
    Observable<Response<List<CommonBean>>> translate(@Query("q") String text);
    @FormUrlEncoded
    @POST("relatedGoodsList?apikey=YOUR_API_KEY")
    Observable<Response<List<GoodsMsg>>> relatedGoodsList(@FieldMap Map<String,String> params);
    @FormUrlEncoded
    @POST("goodsClass?apikey=YOUR_API_KEY")
    Observable<Response<List<ClassifyBean>>>  goodsClass(@Field("class_id") String classId);
    /**
     * Takes no arguments, so the path alone selects the data.
     */
    @GET("classGoods")
    Observable<Response<List<GoodsMsg>>>  classGoods();
    @GET("getHotKeys")
    Observable<Response<List<NewSearchBrand>>> getHotKeys();
    @GET("searchGoodsNew")
    Observable<Response<SearchResultBean>> searchGoodsNew(@QueryMap Map<String,String> params);
    @POST("identifyGoodsPic?apikey=YOUR_API_KEY")
   Observable<Response<CommonBean>> identifyGoodsPic(@Body RequestBody body);

}
