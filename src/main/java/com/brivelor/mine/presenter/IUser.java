/*
 * Contracts for login, registration and password recovery, each with a presenter and a view,
 * sharing one user model. Presenters take form input and the model sends it, reporting through a
 * Subscriber.
 */
package com.brivelor.mine.presenter;

import android.support.annotation.Nullable;

import rx.Subscriber;

public interface IUser {


    interface ILoginPresenter {
        /**
         * LoginPresenter checks this input locally first, rejecting blank values and passwords
         * longer than 20 characters.
         */
        void login(String userName, String pwd);
    }


    interface IRegisterPresenter {
        void getCheckCode(String mobile, String type);

        void findPwd(String mobile, String pwd, String confirmPwd, String checkCode, String userUnionId);

        /**
         * email and mobile are nullable and are passed on unchanged to the model.
         */
        void register(String userName, String checkCode, String pwd, String confirmPwd, @Nullable String email, @Nullable String mobile);
    }


    interface ILoginView {

        void toast(String msg);

        /**
         * In LoginPresenter this is called only after the user profile has also been loaded and
         * stored.
         */
        void loginSuccess();

        void loginFailure();
    }


    interface IRegisterView {

        void toast(String msg);

        void registerSuccess();

        void registerFailure();

        void sendCodeSuccess();

        void setSendCodeError();

        void next();
    }


    interface IUserModel {
        /**
         * LoginPresenter passes the name and password exactly as entered.
         */
        void login(Subscriber subscriber, String userName, String pwd);

        /**
         * The model also takes a check code, which the presenter method does not take.
         */
        void getCheckCode(Subscriber subscriber, String mobile, String checkCode, String type);

        void findPwd(Subscriber subscriber, String mobile, String pwd, String confirmPwd, String checkCode, String userUnionId);

        void register(Subscriber subscriber, String userName, String checkCode, String pwd, String confirmPwd, @Nullable String email, @Nullable String mobile);
    }
}
