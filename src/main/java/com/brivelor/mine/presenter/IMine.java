/*
 * Contract for the account screen between presenter, view and model; the model reports user info
 * and liked items through the Subscriber it is passed.
 */
package com.brivelor.mine.presenter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.brivelor.mine.bean.MineMenuBean;
import com.brivelor.mine.bean.UserInfo;

import java.util.List;

import rx.Subscriber;

public interface IMine {


    interface IMinePresenter {

        void getUserInfo();

        void getLikeData();

        List<MineMenuBean> getMenuData();

        List<MineMenuBean> getOrderData();

        void notifyUserInfo();
    }


    interface IMineView {

        void notifyChange(RecyclerView.Adapter adapter);

        void setError();

        void showUserInfo(UserInfo userInfo);

        void launcherAct(Intent intent);
    }


    interface IMineModel {

        /**
         * LoginPresenter calls this right after a successful login so it can store the profile.
         */
        void getUserInfo(Subscriber subscriber);

        void getLikeData(Subscriber subscriber);
    }

}
