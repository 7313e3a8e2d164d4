/*
 * Defines search contracts: the presenter fetches hot search keywords and runs keyword searches
 * through the model's Subscriber calls, passing results or a load-state callback class to the
 * view.
 */
package com.brivelor.home.presenter;

import com.brivelor.baselib.bean.GoodsMsg;
import com.brivelor.baselib.load.callback.Callback;
import com.brivelor.home.bean.NewSearchBrand;

import java.util.List;
import java.util.Map;

import rx.Subscriber;

public interface INewSearch {

    interface ISearchModel {

        void getHotSearch(Subscriber subscriber);

        void searchByKey(Subscriber subscriber, Map<String, String> map);
    }

    interface ISearchPresenter {

        void getHotSearch();

        void searchByKey(Map<String, String> map);
    }

    interface ISearchView {

        /**
         * Takes a load-state callback class to show in place of results when a request fails.
         */
        void showFailure(Class<? extends Callback> callbackClass);

        void showHotSearch(String[] keys);

        /**
         * Besides the matching goods and brands, the view receives the brand logo and the goods
         * count.
         */
        void showResult(List<GoodsMsg> goods, List<NewSearchBrand> brands, String logo, String amount);
    }
}
