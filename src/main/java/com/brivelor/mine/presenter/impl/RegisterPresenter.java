/*
 * Handles the phone-based account flows: requesting a verification code, registering and resetting
 * the password. Input is checked locally first, and only input that passes reaches the UserModel.
 * The code request ends in next() or setSendCodeError(), and both forms end in registerSuccess()
 * or registerFailure(). A successful registration is followed by a profile fetch that stores the
 * user row and user_id locally. The view is told of success however that fetch ends.
 */
package com.brivelor.mine.presenter.impl;

import android.content.Context;
import android.support.annotation.Nullable;

import com.brivelor.baselib.base.BasePresenter;
import com.brivelor.baselib.bean.CommonBean;
import com.brivelor.baselib.db.DBHelper;
import com.brivelor.baselib.db.UserBean;
import com.brivelor.baselib.http.HttpCallback;
import com.brivelor.baselib.http.HttpSubscriber;
import com.brivelor.baselib.http.Response;
import com.brivelor.baselib.util.MD5Utils;
import com.brivelor.baselib.util.SharedPreferenceUtils;
import com.brivelor.baselib.util.StringUtils;
import com.brivelor.mine.R;
import com.brivelor.mine.bean.UserInfo;
import com.brivelor.mine.model.MineModel;
import com.brivelor.mine.model.UserModel;
import com.brivelor.mine.presenter.IUser;

public class RegisterPresenter extends BasePresenter implements IUser.IRegisterPresenter{

    private IUser.IRegisterView registerView;
    /**
     * Created once in the constructor; all three network calls go through it.
     */
    private final IUser.IUserModel userModel;
    private Context context;

    public RegisterPresenter(Context context, IUser.IRegisterView registerView) {
        super(context);
        this.context = context;
        this.registerView = registerView;
        userModel = new UserModel(context);
    }

    @Override
    public void getCheckCode(String mobile, final String type) {
        // 判断手机号码是否合法
        if (!StringUtils.isMobileNO(mobile)) {
            // An invalid number never reaches the server, and the view is told through the same
            // setSendCodeError call used for server failures.
            registerView.toast(context.getString(R.string.common_input_mobile_num_error));
            registerView.setSendCodeError();
        } else {
            // The server makes the code, sends it and checks it at register and findPwd
            userModel.getCheckCode(
                    new HttpSubscriber<>(new HttpCallback<Response>() {
                        @Override
                        public void onNext(Response response) {
                            if (response.getStatus().equals("success")) {
                                // next() comes before the confirmation toast and only when the
                                // server reports success.
                                registerView.next();
                                registerView.toast(context.getString(R.string.common_have_send));
                            } else {
                                registerView.toast(response.getMsg());
                                registerView.setSendCodeError();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Transport failures give no toast, only setSendCodeError.
                            registerView.setSendCodeError();
                        }
                    }), mobile, null,type);
        }
    }

    @Override
    public void register(String userName, final String checkCode, String pwd, String confirmPwd, @Nullable String email, @Nullable String mobile) {
        // Checks stop at the first failure: matching passwords, then a length of at most 20, then
        // a non-blank code; for example "abc" against "abd" fails the first one. confirmPwd must
        // not be null, since equals is called on it.
        if (!confirmPwd.equals(pwd)) {
            registerView.toast(context.getString(R.string.common_pwd_not_same));
            registerView.registerFailure();
        } else if (pwd.length() > 20 || confirmPwd.length() > 20) {
            registerView.toast(context.getString(R.string.common_input_pwd_error));
            registerView.registerFailure();
        } else {
            // The code is only checked for blankness here; whether it is correct is decided by the
            // server.
            if (StringUtils.isSpace(checkCode)) {
                registerView.toast(context.getString(R.string.common_check_code_error));
                registerView.registerFailure();
            } else {
                userModel.register(
                        new HttpSubscriber<>(new HttpCallback<Response<CommonBean>>() {
                            @Override
                            public void onNext(Response<CommonBean> response) {
                                // The server's message is shown whether or not registration
                                // succeeded.
                                registerView.toast(response.getMsg());
                                if (response.getStatus().equals("success")) {
                                    // Token and login flag are saved as soon as registration
                                    // succeeds, before and independently of the profile fetch
                                    // below.
                                    SharedPreferenceUtils.saveString("user_token", response.getResult().getUser_token());
                                    SharedPreferenceUtils.saveBoolean("is_login", true);
                                    // Stores the user row and user_id as LoginPresenter does: cart and orders find
                                    // the user by them
                                    new MineModel(context, null).getUserInfo(new HttpSubscriber<>(new HttpCallback<Response<UserInfo>>() {
                                        @Override
                                        public void onNext(Response<UserInfo> userInfoResponse) {
                                            if (userInfoResponse.getStatus().equals("success")) {
                                                UserInfo userInfo = userInfoResponse.getResult();
                                                // insertOrReplace overwrites an existing row with
                                                // the same key rather than failing on it.
                                                DBHelper.getUserDaoSession().insertOrReplace(new UserBean(null, userInfo.getUser_id(), userInfo.getUser_name(), userInfo.getUser_phone(), userInfo.getUser_avatar(), userInfo.getUser_token(), true));
                                                SharedPreferenceUtils.saveString("user_id", userInfo.getUser_id());
                                            }
                                            // Registration has already succeeded, so success is
                                            // reported even when the profile status is not
                                            // success; in that case no user row or user_id is
                                            // stored.
                                            registerView.registerSuccess();
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // Likewise a failed profile request still reports
                                            // success, leaving user_id unsaved.
                                            registerView.registerSuccess();
                                        }
                                    }));
                                } else {
                                    registerView.registerFailure();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                registerView.registerFailure();
                            }
                        }),userName, checkCode, pwd, confirmPwd, email, mobile);
            }
        }
    }

    @Override
    public void findPwd(String mobile, String pwd, String confirmPwd, String checkCode, String userUnionId) {
        // Same checks and failure reporting as register, so the reset form shares the register
        // view callbacks.
        if (!confirmPwd.equals(pwd)) {
            registerView.toast(context.getString(R.string.common_pwd_not_same));
            registerView.registerFailure();
        } else if (pwd.length() > 20 || confirmPwd.length() > 20) {
            registerView.toast(context.getString(R.string.common_input_pwd_error));
            registerView.registerFailure();
        } else {
            if (StringUtils.isSpace(checkCode)) {
                registerView.toast(context.getString(R.string.common_check_code_error));
                registerView.registerFailure();
            } else {
                // Only userUnionId is MD5-hashed before the call; the passwords and code go to the
                // model as typed.
                userModel.findPwd(new HttpSubscriber<>(new HttpCallback<Response>() {
                            @Override
                            public void onNext(Response response) {
                                registerView.toast(response.getMsg());
                                if (response.getStatus().equals("success")) {
                                    registerView.registerSuccess();
                                } else {
                                    registerView.registerFailure();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                registerView.registerFailure();
                            }
                        }),mobile, pwd, confirmPwd, checkCode, MD5Utils.encrypt(userUnionId));
            }
        }
    }
}
