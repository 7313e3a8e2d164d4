/*
 * Loads categories and category brands for a fragment: each call hands the model an HttpSubscriber
 * wrapping a callback, and that callback pushes the response to the view. Only a "success" status
 * reaches the view, and failures while loading categories become an ErrorCallback state.
 */
package com.brivelor.home.presenter.impl;

import android.content.Context;

import com.brivelor.baselib.base.BasePresenter;
import com.brivelor.baselib.bean.SortBrand;
import com.brivelor.baselib.http.HttpCallback;
import com.brivelor.baselib.http.HttpSubscriber;
import com.brivelor.baselib.http.Response;
import com.brivelor.baselib.load.callback.EmptyCallback;
import com.brivelor.baselib.load.callback.ErrorCallback;
import com.brivelor.home.bean.ClassifyBean;
import com.brivelor.home.model.ClassifyModel;
import com.brivelor.home.presenter.IClassify;
import com.trello.rxlifecycle.FragmentLifecycleProvider;

import java.util.List;

public class ClassifyPresenter extends BasePresenter implements IClassify.IClassifyPresenter{

    private final IClassify.IClassifyModel classifyModel;
    /**
     * The fragment lifecycle provider, passed both to the model constructor and to each model
     * call.
     */
    private FragmentLifecycleProvider provider;
    private IClassify.IClassifyView classifyView;

    /**
     * Builds its own ClassifyModel from the given context and provider; the view is held for the
     * presenter's lifetime.
     */
    public ClassifyPresenter(Context context, IClassify.IClassifyView classifyView, FragmentLifecycleProvider provider) {
        super(context);
        this.classifyModel = new ClassifyModel(context, provider);
        this.classifyView = classifyView;
        this.provider = provider;
    }

    @Override
    public void getClassify(String classId) {
        classifyModel.getClassify(provider, new HttpSubscriber<>(new HttpCallback<Response<List<ClassifyBean>>>() {

            @Override
            public void onNext(Response<List<ClassifyBean>> response) {
                // Responses with any status other than "success" leave the view as it was.
                if (response.getStatus().equals("success")) {
                    List<ClassifyBean> classifyBeans = response.getResult();
                    if (classifyBeans == null) {
                        classifyView.setError(EmptyCallback.class);
                    }
                    classifyView.showClassify(classifyBeans);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Failures delivered to onError switch the view to the ErrorCallback load state.
                classifyView.setError(ErrorCallback.class);

            }
        }),classId);
    }

    @Override
    public void getGoodsBrand(String classId) {
        classifyModel.getGoodBrand(provider, new HttpSubscriber<>(new HttpCallback<Response<List<SortBrand>>>() {
            @Override
            public void onNext(Response<List<SortBrand>> listResponse) {
                if (listResponse.getStatus().equals("success")) {
                    // No null or empty check is made here; the view receives the brand list as
                    // returned.
                    classifyView.showBrand(listResponse.getResult());

                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }),classId);
    }
}
