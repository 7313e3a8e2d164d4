/*
 * Contracts for loading the brand list used by search: the presenter asks the model with a
 * Subscriber and hands the brands or a load-state callback class to the view.
 */
package com.brivelor.home.presenter;

import com.brivelor.baselib.load.callback.Callback;
import com.brivelor.home.bean.SearchBean;

import java.util.List;

import rx.Subscriber;

public interface ISearch {

    interface ISearchModel {

        void getSearchBrand(Subscriber subscriber);
    }

    interface ISearchPresenter {

        void getSearchBrand();

    }


    interface ISearchView {

        void setError(Class<? extends Callback> callbackClass);

        void showBrandList(List<SearchBean> brandList);
    }
}
