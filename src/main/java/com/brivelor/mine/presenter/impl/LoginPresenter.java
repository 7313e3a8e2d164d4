/*
 * Logs a user in, then loads and stores their profile before reporting success. login first
 * rejects over-long or blank input locally, then calls the user model. On success it saves the
 * returned token, asks the mine model for user info, writes that info as a UserBean row and marks
 * the user as logged in. The is_login flag and user_id saved here are what CarPresenter and
 * CartNumPresenter read to find the current user.
 */
package com.brivelor.mine.presenter.impl;

import android.content.Context;

import com.brivelor.baselib.base.BasePresenter;
import com.brivelor.baselib.bean.CommonBean;
import com.brivelor.baselib.db.DBHelper;
import com.brivelor.baselib.db.UserBean;
import com.brivelor.baselib.http.HttpCallback;
import com.brivelor.baselib.http.HttpSubscriber;
import com.brivelor.baselib.http.Response;
import com.brivelor.baselib.util.SharedPreferenceUtils;
import com.brivelor.baselib.util.StringUtils;
import com.brivelor.mine.R;
import com.brivelor.mine.bean.UserInfo;
import com.brivelor.mine.model.MineModel;
import com.brivelor.mine.model.UserModel;
import com.brivelor.mine.presenter.IMine;
import com.brivelor.mine.presenter.IUser;

public class LoginPresenter extends BasePresenter implements IUser.ILoginPresenter {

    private final IUser.IUserModel userModel;
    private final IMine.IMineModel mineModel;
    private Context context;
    private IUser.ILoginView loginView;

    public LoginPresenter(Context context, IUser.ILoginView loginView) {
        super(context);
        this.loginView = loginView;
        this.context = context;
        userModel = new UserModel(context);
        // Built with a null lifecycle provider.
        mineModel = new MineModel(context, null);
    }

    @Override
    public void login(String userName, String pwd) {
        // pwd must be non-null, since its length is read before the blank check; a 21-character
        // password fails here with the localized error.
        if (pwd.length() > 20) {
            loginView.toast(context.getString(R.string.common_input_pwd_error));
            loginView.loginFailure();
        } else if (StringUtils.isSpace(userName) || StringUtils.isSpace(pwd)) {
            loginView.toast("请输入用户名或密码");
            loginView.loginFailure();
        } else {
            userModel.login(new HttpSubscriber<>(new HttpCallback<Response<CommonBean>>() {
                @Override
                public void onNext(Response<CommonBean> loginBeanResponse) {
                    if (loginBeanResponse.getStatus().equals("success")) {
                        // The token is saved before user info is requested, and it stays saved
                        // even if that second step fails.
                        SharedPreferenceUtils.saveString("user_token", loginBeanResponse.getResult().getUser_token());
                        mineModel.getUserInfo(new HttpSubscriber<>(new HttpCallback<Response<UserInfo>>() {
                            @Override
                            public void onNext(Response<UserInfo> userInfoResponse) {
                                if (userInfoResponse.getStatus().equals("success")) {
                                    UserInfo userInfo = userInfoResponse.getResult();
                                    // Stores the profile as a local UserBean row; later presenters
                                    // find it through the user_id saved two lines below.
                                    DBHelper.getUserDaoSession().insertOrReplace(new UserBean(null, userInfo.getUser_id(), userInfo.getUser_name(), userInfo.getUser_phone(), userInfo.getUser_avatar(), userInfo.getUser_token(), true));
                                    SharedPreferenceUtils.saveBoolean("is_login", true);
                                    SharedPreferenceUtils.saveString("user_id", userInfo.getUser_id());
                                    // Success is reported only after user info is stored; if that
                                    // request fails or is rejected, the view gets a failure.
                                    loginView.loginSuccess();
                                } else {
                                    loginView.loginFailure();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                loginView.loginFailure();
                            }
                        }));
                    } else {
                        loginView.loginFailure();
                    }
                    // Runs for any login response status and does not wait for the user-info
                    // request, so the server message is toasted in both branches.
                    loginView.toast(loginBeanResponse.getMsg());
                }

                @Override
                public void onError(Throwable e) {
                    // A network or parse failure of the login call itself reports failure without
                    // a toast.
                    loginView.loginFailure();
                }
            }), userName, pwd);
        }
    }
}
