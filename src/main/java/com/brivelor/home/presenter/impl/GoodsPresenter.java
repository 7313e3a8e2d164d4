/*
 * Drives the product detail screen: each action sends a request through a GoodsModel with an
 * HttpSubscriber whose callback reports back to the view, several of them wrapping the request in
 * showProgress true and false. Most callbacks act only on a "success" status and show the server
 * message otherwise. getGoodsInfo records the goods id that queryCol later matches against the
 * favorites list, so it must run first. Recommendation queries share one stored subscriber so that
 * a new query cancels the previous one, and a successful purchase request opens the order
 * confirmation route through ARouter rather than through the view.
 */
package com.brivelor.home.presenter.impl;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivelor.baselib.base.BasePresenter;
import com.brivelor.baselib.bean.BuyInfo;
import com.brivelor.baselib.bean.GoodsMsg;
import com.brivelor.baselib.bean.MessageEvent;
import com.brivelor.baselib.http.HttpCallback;
import com.brivelor.baselib.http.HttpSubscriber;
import com.brivelor.baselib.http.Response;
import com.brivelor.baselib.load.callback.ErrorCallback;
import com.brivelor.home.bean.EvaluationEntity;
import com.brivelor.home.model.GoodsModel;
import com.brivelor.home.presenter.IGoods;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class GoodsPresenter extends BasePresenter implements IGoods.IGoodsPresenter {

    private IGoods.IGoodsModel goodsModel;
    private IGoods.IGoodsView goodsView;
    /**
     * Holds only the latest recommendation subscriber, so queryRecommend can cancel a request
     * still in flight.
     */
    private Subscriber subscriber;
    private Context context;
    /**
     * Set by getGoodsInfo and read by queryCol; it stays null until getGoodsInfo runs.
     */
    private String goodsId;

    public GoodsPresenter(Context context, IGoods.IGoodsView goodsView) {
        super(context);
        this.context = context;
        this.goodsView = goodsView;
        this.goodsModel = new GoodsModel(context,null);
    }

    @Override
    public void getGoodsInfo(String classId, String goodId) {
        // Stored before the request, so queryCol matches this id even if the detail load fails.
        goodsId=goodId;
        goodsModel.getGoodsInfo(new HttpSubscriber<>(new HttpCallback<Response<GoodsMsg>>() {
            @Override
            public void onNext(Response<GoodsMsg> goodsMsgResponse) {
                if (goodsMsgResponse.getStatus().equals("success")) {
                    goodsView.showInfo(goodsMsgResponse.getResult());
                } else {
                    // A non-success status shows the server message and then the failure state.
                    goodsView.showToast(goodsMsgResponse.getMsg());
                    goodsView.getInfoFail(ErrorCallback.class);
                }
            }

            @Override
            public void onError(Throwable e) {

                // Errors show only the failure state, with no message.
                goodsView.getInfoFail(ErrorCallback.class);
            }
        }), classId, goodId);
    }

    @Override
    public void collect(boolean isCollect, String classId, String goodId) {
        // The view is told of success only on a "success" status. Any other status or an error
        // clears the progress and calls requestFail; a status also shows its message.
        goodsView.showProgress(true);
        // colSuccess receives this same flag, so true means now collected and false means now
        // removed.
        if (isCollect) {
            goodsModel.collect(new HttpSubscriber<>(new HttpCallback<Response>() {
                @Override
                public void onNext(Response response) {
                    if (response.getStatus().equals("success")) {
                        goodsView.showProgress(false);
                        goodsView.colSuccess(isCollect);
                    } else {
                        goodsView.showProgress(false);
                        goodsView.showToast(response.getMsg());
                        goodsView.requestFail();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    goodsView.showProgress(false);
                    goodsView.requestFail();
                }
            }), classId, goodId);
        } else {
            goodsModel.delCollect(new HttpSubscriber<>(new HttpCallback<Response>() {
                @Override
                public void onNext(Response response) {
                    if (response.getStatus().equals("success")) {
                        goodsView.showProgress(false);
                        goodsView.colSuccess(isCollect);
                    } else {
                        goodsView.showProgress(false);
                        goodsView.showToast(response.getMsg());
                        goodsView.requestFail();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    goodsView.showProgress(false);
                    goodsView.requestFail();
                }
            }), classId, goodId);
        }
    }

    @Override
    public void addCar(Map<String, String> map) {
        goodsView.showProgress(true);
        goodsModel.addCar(new HttpSubscriber<>(new HttpCallback<Response>() {
            @Override
            public void onNext(Response response) {
                // Progress is cleared before the status is checked, so it ends for every response.
                goodsView.showProgress(false);
                if (response.getStatus().equals("success")) {
                    goodsView.showToast(response.getMsg());
                    // Posts a MessageEvent on the default EventBus so other subscribers hear of
                    // the successful add.
                    EventBus.getDefault().post(new MessageEvent("order_pay_success"));
                    goodsView.addCarSuccess();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors only clear the progress; no message or failure callback follows.
                goodsView.showProgress(false);
            }
        }), map);
    }

    @Override
    public void buy(Map<String, String> map) {
        goodsView.showProgress(true);
        goodsModel.buy(new HttpSubscriber<>(new HttpCallback<Response<BuyInfo>>() {
            @Override
            public void onNext(Response<BuyInfo> response) {
                goodsView.showProgress(false);
                if (response.getStatus().equals("success")) {
                    // Opens the order confirmation route with the returned BuyInfo and the
                    // original request map; the cast requires the map passed to buy to be
                    // Serializable, such as a HashMap, or it throws ClassCastException.
                    ARouter.getInstance().build("/order/confirm")
                            .withSerializable("order_info",response.getResult())
                            .withSerializable("order_params",(Serializable) map)
                            .navigation();
                } else {
                    goodsView.showToast(response.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                goodsView.showProgress(false);
            }
        }), map);
    }

    @Override
    public void queryCol() {
        goodsModel.queryCol(new HttpSubscriber<>(new HttpCallback<Response<List<String>>>() {
            @Override
            public void onNext(Response<List<String>> listResponse) {
                if (listResponse.getStatus().equals("success")) {
                    List<String> list = listResponse.getResult();
                    // Linear scan: with favorites ["12","57"] and goodsId "57", the second entry
                    // matches, true is shown and the method returns; with goodsId null nothing
                    // matches and false is shown.
                    for(String id : list){
                        if(id.equals(goodsId)){
                            goodsView.showCol(true);
                            return;
                        }
                    }
                    goodsView.showCol(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed query shows the goods as not collected.
                goodsView.showCol(false);
            }
        }));
    }

    @Override
    public void queryRecommend(Map<String, String> map) {
        // Cancels the previous recommendation request if it is still active, so a late response
        // cannot overwrite newer results.
        if (subscriber != null && !subscriber.isUnsubscribed()) {
            subscriber.unsubscribe();
        }
        // The map must contain types_id, or get returns null and equals throws; "1" yields
        // isRelated true, "2" yields false.
        final boolean isRelated = map.get("types_id").equals("1");
        subscriber = new HttpSubscriber<Response<List<GoodsMsg>>>(new HttpCallback<Response<List<GoodsMsg>>>() {
            @Override
            public void onNext(Response<List<GoodsMsg>> listResponse) {
                // The result is passed on whatever the status, together with the flag captured
                // when the query began.
                goodsView.queryRecomSuccess(listResponse.getResult(), isRelated);
            }

            @Override
            public void onError(Throwable e) {
                goodsView.queryRecomFail();
            }
        });
        // Sent after the field is set, so the next call can cancel this one.
        goodsModel.queryRecommend(subscriber, map);
    }

    @Override
    public void queryEvaluation(String goodsId, int type, int page, int pageSize) {
        // Progress is cleared on both a response and an error.
        goodsView.showProgress(true);
        goodsModel.queryEvaluation(new HttpSubscriber<>(new HttpCallback<Response<EvaluationEntity>>() {
            @Override
            public void onNext(Response<EvaluationEntity> response) {
                goodsView.showProgress(false);
                // Evaluations are handed over without a status check.
                goodsView.queryEvaluation(response.getResult());
            }
            @Override
            public void onError(Throwable e) {
                goodsView.showProgress(false);
            }
        }), goodsId, type, page, pageSize);
    }
}
