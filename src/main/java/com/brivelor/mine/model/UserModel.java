/*
 * Sends account requests (login, check-code sending, registration and password recovery) through
 * MineHttpMethod, with results delivered to the caller's Subscriber. The constructor passes null
 * as the fragment provider, so every request here is tied to the activity lifecycle.
 */
package com.brivelor.mine.model;

import android.content.Context;
import android.support.annotation.Nullable;

import com.brivelor.baselib.base.BaseModel;
import com.brivelor.mine.api.MineHttpMethod;
import com.brivelor.mine.presenter.IUser;

import rx.Subscriber;

public class UserModel extends BaseModel implements IUser.IUserModel {

    /**
     * Only a Context is taken; with no fragment, the activity provider is the only one the methods
     * below use.
     */
    public UserModel(Context context) {
        super(context, null);
    }

    @Override
    public void login(Subscriber subscriber,String userName, String pwd) {
        MineHttpMethod.getInstance().login(getActivityLifecycleProvider(),subscriber,userName,pwd);
    }


    @Override
    public void getCheckCode(Subscriber subscriber,String mobile, String checkCode, String type) {

        MineHttpMethod.getInstance().sendCheckCode(getActivityLifecycleProvider(),subscriber,mobile,checkCode,type);
    }


    /**
     * email and mobile may be null and are forwarded as they are.
     */
    @Override
    public void register(Subscriber subscriber,String userName, String checkCode, String pwd, String confirmPwd, @Nullable String email, @Nullable String mobile) {
        MineHttpMethod.getInstance().register(getActivityLifecycleProvider(),subscriber,userName,checkCode,pwd,confirmPwd,email,mobile);
    }

    @Override
    public void findPwd(Subscriber subscriber,String mobile, String pwd, String confirmPwd, String checkCode, String userUnionId) {
        MineHttpMethod.getInstance().findPwd(getActivityLifecycleProvider(),subscriber,mobile,pwd,confirmPwd,checkCode,userUnionId);
    }
}
