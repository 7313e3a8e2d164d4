package com.brivelor.mine.model;

import android.content.Context;
import android.support.annotation.Nullable;

import com.brivelor.baselib.base.BaseModel;
import com.brivelor.mine.api.MineHttpMethod;
import com.brivelor.mine.presenter.IUser;

import rx.Subscriber;

/**
 * Account requests: login, check code, register and password reset. Built without a fragment, so
 * every call binds to the activity lifecycle.
 */
public class UserModel extends BaseModel implements IUser.IUserModel {

    public UserModel(Context context) {
        // Passing null means the fragment provider is never available in this model.
        super(context, null);
    }

    @Override
    public void login(Subscriber subscriber,String userName, String pwd) {
        MineHttpMethod.getInstance().login(getActivityLifecycleProvider(),subscriber,userName,pwd);
    }


    @Override
    public void getCheckCode(Subscriber subscriber,String userUnionId, String deviceId, String mobile) {

        MineHttpMethod.getInstance().sendCheckCode(getActivityLifecycleProvider(),subscriber,userUnionId,deviceId,mobile);
    }


    /**
     * confirmPwd and mobile may be null and are forwarded as they are.
     */
    @Override
    public void register(Subscriber subscriber,String userUnionId, String checkCode, String name, String pwd, @Nullable String confirmPwd, @Nullable String mobile) {
        MineHttpMethod.getInstance().register(getActivityLifecycleProvider(),subscriber,userUnionId,checkCode,name,pwd,confirmPwd,mobile);
    }

    @Override
    public void findPwd(Subscriber subscriber,String userUnionId, String cardNumber, String pwd1, String pwd2, String checkCode) {
        MineHttpMethod.getInstance().findPwd(getActivityLifecycleProvider(),subscriber,userUnionId,cardNumber,pwd1,pwd2,checkCode);
    }
}
