/*
 * Sends text for translation through HomeHttpMethod and delivers the result to the caller's
 * subscriber.
 */
package com.brivelor.home.model;

import android.content.Context;
import android.support.annotation.Nullable;

import com.brivelor.baselib.base.BaseModel;
import com.brivelor.home.api.HomeHttpMethod;
import com.brivelor.home.presenter.ITranslate;
import com.trello.rxlifecycle.FragmentLifecycleProvider;

import rx.Subscriber;

public class TranslateModel extends BaseModel implements ITranslate.ITranslateModel {
    public TranslateModel(Context context, @Nullable FragmentLifecycleProvider fragmentLifecycleProvider) {
        super(context, fragmentLifecycleProvider);
    }

    @Override
    public void translate(Subscriber subscriber, String content) {
        // Prefers the fragment lifecycle provider and falls back to the activity provider when it
        // is null, so a model built without a fragment still passes a provider.
        HomeHttpMethod.getInstance().translate(
                getFragmentLifecycleProvider() == null ? getActivityLifecycleProvider() : getFragmentLifecycleProvider()
                , subscriber, content);
    }
}
