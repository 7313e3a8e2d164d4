/*
 * Sends text to TranslateModel and reports back through the view: translateSuccess with the joined
 * text, or translateFailure when the status is not "success", the result is missing or the request
 * errors.
 */
package com.brivelor.home.presenter.impl;

import android.content.Context;

import com.brivelor.baselib.base.BasePresenter;
import com.brivelor.baselib.bean.CommonBean;
import com.brivelor.baselib.http.HttpCallback;
import com.brivelor.baselib.http.HttpSubscriber;
import com.brivelor.baselib.http.Response;
import com.brivelor.home.model.TranslateModel;
import com.brivelor.home.presenter.ITranslate;
import com.trello.rxlifecycle.FragmentLifecycleProvider;

import java.util.List;

/**
 * Translates a text; the translated parts (one per line of the text) are joined back by lines.
 */
public class TranslatePresenter extends BasePresenter implements ITranslate.ITranslatePresenter {

    private ITranslate.ITranslateModel model;
    private ITranslate.ITranslateView view;

    public TranslatePresenter(Context context, ITranslate.ITranslateView view, FragmentLifecycleProvider provider) {
        super(context);
        this.view = view;
        this.model = new TranslateModel(context, provider);
    }

    @Override
    public void translate(String text) {
        model.translate(new HttpSubscriber<>(new HttpCallback<Response<List<CommonBean>>>() {
            @Override
            public void onNext(Response<List<CommonBean>> response) {
                if (response.getStatus().equals("success") && response.getResult() != null) {
                    StringBuilder builder = new StringBuilder();
                    for (CommonBean bean : response.getResult()) {
                        // The separator goes before every part but the first, so parts "a" and "b"
                        // become "a\nb" with no trailing newline. An empty result list yields an
                        // empty string that still counts as success.
                        if (builder.length() > 0) {
                            builder.append("\n");
                        }
                        // Each bean contributes only its dst text, in list order.
                        builder.append(bean.getDst());
                    }
                    view.translateSuccess(builder.toString());
                } else {
                    view.translateFailure();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A network or parsing error reaches the view the same way as a failed status.
                view.translateFailure();
            }
        }), text);
    }
}
