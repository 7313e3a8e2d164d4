/*
 * Contracts for translating text: the presenter passes text to the model, and the view receives
 * the translated string or a failure.
 */
package com.brivelor.home.presenter;

import rx.Subscriber;

public interface ITranslate {

    interface ITranslateModel {

        void translate(Subscriber subscriber, String content);

    }

    interface ITranslatePresenter {

        void translate(String text);
    }
    interface ITranslateView {
        void translateSuccess(String tranStr);

        void translateFailure();


    }
}
