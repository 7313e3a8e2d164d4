/*
 * Loads the user's profile and suggested goods through MineHttpMethod, with each result delivered
 * to the caller's Subscriber.
 */
package com.brivelor.mine.model;

import android.content.Context;
import android.support.annotation.Nullable;

import com.brivelor.baselib.base.BaseModel;
import com.brivelor.mine.api.MineHttpMethod;
import com.brivelor.mine.presenter.IMine;
import com.trello.rxlifecycle.FragmentLifecycleProvider;

import rx.Subscriber;

public class MineModel extends BaseModel implements IMine.IMineModel {

    public MineModel(Context context, @Nullable FragmentLifecycleProvider fragment) {
        super(context, fragment);
    }

    @Override
    public void getUserInfo(Subscriber subscriber) {
        // With no fragment provider, the profile request is tied to the activity lifecycle
        // instead.
        if (getFragmentLifecycleProvider()==null){
            MineHttpMethod.getInstance().getUserInfo(getActivityLifecycleProvider(),subscriber);
        }else {
            MineHttpMethod.getInstance().getUserInfo(getFragmentLifecycleProvider(),subscriber);
        }

    }

    @Override
    public void getLikeData(Subscriber subscriber) {
        // The fragment provider is passed directly here, without the activity fallback that
        // getUserInfo uses.
        MineHttpMethod.getInstance().mySuggestGoods(getFragmentLifecycleProvider(),subscriber);
    }

}
