/*
 * Profile screen that shows the name and avatar from the local UserBean row for the stored
 * user_id. Tapping the head opens the ObtainImgFacade picker; its crop callback passes the file to
 * uploading, which posts it. On success, uploading stores the returned avatar URL, posts
 * "login_success" and closes. Tapping the name opens ChangeDataActivity with request code 0, and
 * its result updates the label. Implementing ILauncher lets the facade start activities for a
 * result here; results with any other request code, and permission results, are passed on to the
 * facade.
 */
package com.brivelor.mine.module.setting;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivelor.baselib.base.BaseActivity;
import com.brivelor.baselib.bean.CommonBean;
import com.brivelor.baselib.bean.MessageEvent;
import com.brivelor.baselib.core.camera.ILauncher;
import com.brivelor.baselib.core.camera.ObtainImgFacade;
import com.brivelor.baselib.db.DBHelper;
import com.brivelor.baselib.db.UserBean;
import com.brivelor.baselib.db.dao.UserBeanDao;
import com.brivelor.baselib.http.HttpCallback;
import com.brivelor.baselib.http.HttpSubscriber;
import com.brivelor.baselib.http.Response;
import com.brivelor.baselib.util.SharedPreferenceUtils;
import com.brivelor.baselib.util.ToastUtils;
import com.brivelor.baselib.view.CircleImageView;
import com.brivelor.mine.R;
import com.brivelor.mine.R2;
import com.brivelor.mine.api.MineHttpMethod;
import com.squareup.picasso.Picasso;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class MineDataActivity extends BaseActivity implements ILauncher {

    @BindView(R2.id.mine_civ_head)
    CircleImageView mineCivHead;
    @BindView(R2.id.mine_tv_user_name)
    TextView mineTvUserName;

    private ObtainImgFacade imageFacade;
    private String imgUrl;

    private String userName;
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_data);
        ButterKnife.bind(this);

        imageFacade = new ObtainImgFacade(this);
        // The facade calls afterCutImage with the cropped file, which starts the upload straight
        // away.
        imageFacade.setCutCallback(new ObtainImgFacade.CutCallback() {
            @Override
            public void afterCutImage(File file) {
                uploading(file);
            }
        }, null);

        // If no row exists, userName and imgUrl stay null and the label and image are set from
        // those nulls.
        UserBean userBean = DBHelper.getUserDaoSession().getUserBeanDao().queryBuilder().where(UserBeanDao.Properties.UserId.eq(SharedPreferenceUtils.getString("user_id", ""))).build().unique();
        if (userBean != null) {
            userName = userBean.getUserName();
            imgUrl = userBean.getHeadUrl();
        }

        mineTvUserName.setText(userName);
        Picasso.with(this).load(imgUrl).into(mineCivHead);

        dialog = new ProgressDialog(this);
        // Stops a touch outside from closing the dialog while an upload is running.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage("正在上传");
    }

    public void uploading(File file) {
        UserBean userBean = DBHelper.getUserDaoSession().getUserBeanDao().queryBuilder().where(UserBeanDao.Properties.UserId.eq(SharedPreferenceUtils.getString("user_id", ""))).build().unique();
        // Falls back to an empty phone number when there is no local row.
        String userPhone = "";
        if (userBean != null) {
            userPhone = userBean.getMobile();
        }

        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("user_token", SharedPreferenceUtils.getString("user_token", ""))
                .addFormDataPart("user_phone", userPhone)
                .addFormDataPart("user_avatar", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file))
                .build();
        dialog.show();
        MineHttpMethod.getInstance().updateUserInfo(this, new HttpSubscriber<Response<CommonBean>>(new HttpCallback<Response<CommonBean>>() {
            @Override
            public void onNext(Response<CommonBean> response) {
                dialog.dismiss();
                if (response.getStatus().equals("success")) {
                    ToastUtils.showToast(MineDataActivity.this, "上传成功");
                    EventBus.getDefault().post(new MessageEvent("login_success"));
                    UserBean userBean = DBHelper.getUserDaoSession().getUserBeanDao().queryBuilder().where(UserBeanDao.Properties.UserId.eq(SharedPreferenceUtils.getString("user_id", ""))).build().unique();
                    if (userBean != null) {
                        // Saves the URL the server returns in its result, not the local file.
                        userBean.setHeadUrl(response.getResult().getUser_avatar());
                        DBHelper.getUserDaoSession().update(userBean);
                    }
                    EventBus.getDefault().post(new MessageEvent("login_success"));
                    finish();
                } else {
                    // On a non-success status, the server's message is shown and the screen stays
                    // open.
                    ToastUtils.showToast(MineDataActivity.this, response.getMsg());
                }

            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast(MineDataActivity.this, "上传失败");
                dialog.dismiss();
            }
        }), body);
    }

    @OnClick({R2.id.mine_rl_user_head, R2.id.mine_rl_user_name})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.mine_rl_user_head) {
            imageFacade.showDialog();
        } else if (id == R.id.mine_rl_user_name) {
            Intent intent = new Intent(MineDataActivity.this, ChangeDataActivity.class);
            // The name is passed under the "user_token" key, which is where ChangeDataActivity
            // reads it.
            intent.putExtra("user_token", userName);
            startActivityForResult(intent, 0);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 is the name edit; every other code belongs to the image facade.
        if (requestCode == 0) {
            if (resultCode == RESULT_OK && data.getStringExtra("userName") != null) {
                mineTvUserName.setText(data.getStringExtra("userName"));
                userName = data.getStringExtra("userName");
            }
        } else {
            imageFacade.onActivityResult(requestCode, resultCode, data);
        }

    }

    /**
     * ILauncher hook: the facade starts the camera or gallery through this, so its results return
     * to onActivityResult.
     */
    @Override
    public void startActivity(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The facade sees the permission result before the base class handles it.
        imageFacade.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
