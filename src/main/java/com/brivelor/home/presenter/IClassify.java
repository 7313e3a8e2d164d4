/*
 * Groups the model, presenter and view contracts for loading categories and their brands by class
 * id; the presenter asks the model and reports the results or a load-state class to the view.
 */
package com.brivelor.home.presenter;

import com.brivelor.baselib.bean.SortBrand;
import com.brivelor.baselib.load.callback.Callback;
import com.brivelor.home.bean.ClassifyBean;

import java.util.List;

import rx.Subscriber;

public class IClassify {

    public interface IClassifyModel {
         <P> void getClassify(P provider, Subscriber subscriber, String classId);

        <P> void getGoodBrand(P provider, Subscriber subscriber, String classId);
    }

    public interface IClassifyPresenter {
        void getClassify(String classId);

        void getGoodsBrand(String classId);
    }

    public interface IClassifyView {

        void showClassify(List<ClassifyBean> classifies);

        /**
         * Receives a load-state callback class; ClassifyPresenter passes EmptyCallback or
         * ErrorCallback here.
         */
        void setError(Class<? extends Callback> callbackClass);

        void showBrand(List<SortBrand> list);
    }
}
