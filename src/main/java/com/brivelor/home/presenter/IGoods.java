/*
 * Defines the product detail contracts: GoodsPresenter turns view actions such as loading details,
 * toggling favorites, adding to cart, buying and querying recommendations or evaluations into
 * model calls with a Subscriber, then reports progress, messages and results back to the view. The
 * view also extends the translation view contract.
 */
package com.brivelor.home.presenter;

import com.brivelor.baselib.bean.GoodsMsg;
import com.brivelor.baselib.load.callback.Callback;
import com.brivelor.home.bean.EvaluationEntity;

import java.util.List;
import java.util.Map;

import rx.Subscriber;

public interface IGoods {

    interface IGoodsModel {

        void getGoodsInfo(Subscriber subscriber, String classId, String goodId);

        void collect(Subscriber subscriber, String classId, String goodId);

        void delCollect(Subscriber subscriber, String classId, String goodId);

        void addCar(Subscriber subscriber, Map<String, String> map);

        void buy(Subscriber subscriber, Map<String, String> map);

        void queryCol(Subscriber subscriber);

        void queryRecommend(Subscriber subscriber, Map<String, String> map);

        void queryEvaluation(Subscriber subscriber, String goodsId, int type, int page, int pageSize);

    }

    interface IGoodsPresenter {

        void getGoodsInfo(String classId, String goodId);

        /**
         * isCollect true adds the goods to favorites through collect; false removes them through
         * delCollect.
         */
        void collect(boolean isCollect, String classId, String goodId);

        void addCar(Map<String, String> map);

        void buy(Map<String, String> map);

        void queryCol();

        /**
         * The map must hold a types_id entry; a value of "1" marks the results as related goods.
         */
        void queryRecommend(Map<String, String> map);
        /**
         * GoodsPresenter forwards these four arguments unchanged to the model.
         */
        void queryEvaluation(String goodsId, int type, int page, int pageSize);


    }

    interface IGoodsView extends ITranslate.ITranslateView {

        GoodsMsg getGoodsMsg();

        void getInfoFail(Class<? extends Callback> callbackClass);

        void colSuccess(boolean isCollect);

        void addCarSuccess();

        void queryRecomFail();

        void showToast(String msg);

        void showInfo(GoodsMsg goodsMsg);

        /**
         * GoodsPresenter calls this with true only when the goods id from getGoodsInfo appears in
         * the favorites list.
         */
        void showCol(boolean isCollected);

        void showProgress(boolean isVisible);

        void queryRecomSuccess(List<GoodsMsg> goods, boolean isRelated);

        void requestFail();

        void setCarNum(int num);
        void queryEvaluation(EvaluationEntity evaluation);

    }
}
