/*
 * Shows the ID-card photos the server already holds for one real name and ID number and, in edit
 * mode, lets the user pick new front and back images and upload both together. onCreate reads the
 * Address extra, fills the header and starts getCardImg at once. Each tap on a photo sets
 * mPickFront and opens the picker dialog. The facade's cut callback then stores the file for that
 * side and previews it. Submit is refused until both files exist; upload then posts them with the
 * user token and shows a progress dialog until the answer arrives.
 */
package com.brivelor.mine.module.address;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivelor.baselib.base.BaseActivity;
import com.brivelor.baselib.bean.Address;
import com.brivelor.baselib.bean.CommonBean;
import com.brivelor.baselib.core.camera.ILauncher;
import com.brivelor.baselib.core.camera.ObtainImgFacade;
import com.brivelor.baselib.http.HttpCallback;
import com.brivelor.baselib.http.HttpSubscriber;
import com.brivelor.baselib.http.Response;
import com.brivelor.baselib.util.SharedPreferenceUtils;
import com.brivelor.baselib.util.StringUtils;
import com.brivelor.baselib.util.ToastUtils;
import com.brivelor.mine.R;
import com.brivelor.mine.api.MineHttpMethod;
import com.squareup.picasso.Picasso;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * ID-card photos of one name and ID number. It shows the photos the server holds; unless opened
 * to look only, it picks the front and back and uploads them, then finishes with RESULT_OK.
 */
public class AuthActivity extends BaseActivity implements ILauncher, View.OnClickListener {

    /**
     * Previews: the server's old photo at first, then the picked file once cropping finishes.
     */
    private ImageView mIvFront;
    private ImageView mIvBack;
    /**
     * Read once from the intent; its true name and ID number label the page, key the lookup and go
     * into the upload form.
     */
    private Address mAddress;
    /**
     * Stays null in look-only mode, which is why the two result forwarders below check it.
     */
    private ObtainImgFacade mImageFacade;
    /**
     * Null until a front image has been picked; upload needs both this and mBack.
     */
    private File mFront;
    private File mBack;
    /**
     * Which side the picked image is for.
     */
    private boolean mPickFront;
    /**
     * Created in both modes but shown only by upload.
     */
    private ProgressDialog mDialog;

    /**
     * Only true_name and id_num of the address are used.
     */
    public static Intent createIntent(Context context, Address address, boolean isLook) {
        // The extra keys here must match the ones onCreate reads back.
        Intent intent = new Intent(context, AuthActivity.class);
        intent.putExtra("auth_address", address);
        intent.putExtra("auth_is_look", isLook);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth);
        // The caller must pass an Address; the header and both requests dereference it unguarded.
        mAddress = (Address) getIntent().getSerializableExtra("auth_address");
        mIvFront = findViewById(R.id.auth_iv_front);
        mIvBack = findViewById(R.id.auth_iv_back);
        ((TextView) findViewById(R.id.auth_tv_name)).setText(mAddress.getTrue_name() + "  " + mAddress.getId_num());
        View submit = findViewById(R.id.auth_bt_submit);
        // In look-only mode the submit button is hidden and no listener or picker is set up, so
        // tapping a photo does nothing.
        if (getIntent().getBooleanExtra("auth_is_look", false)) {
            submit.setVisibility(View.GONE);
        } else {
            mIvFront.setOnClickListener(this);
            mIvBack.setOnClickListener(this);
            submit.setOnClickListener(this);
            // The activity is passed as the ILauncher, so the picker's startActivity calls become
            // startActivityForResult and their results come back through onActivityResult.
            mImageFacade = new ObtainImgFacade(this);
            mImageFacade.setCutCallback(new ObtainImgFacade.CutCallback() {
                @Override
                public void afterCutImage(File file) {
                    // mPickFront is read when cropping ends, not when the dialog opens, so the
                    // image goes to whichever side was tapped last.
                    if (mPickFront) {
                        mFront = file;
                    } else {
                        mBack = file;
                    }
                    Picasso.with(AuthActivity.this).load(file).into(mPickFront ? mIvFront : mIvBack);
                }
            }, null);
        }
        // Touching outside does not close the dialog; it closes only in upload's callbacks.
        mDialog = new ProgressDialog(this);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setMessage("正在上传");
        getCardImg();
    }

    /**
     * 得到旧身份证照片，如果无返回为没有
     */
    private void getCardImg() {
        MineHttpMethod.getInstance().getCardImg(this, new HttpSubscriber<>(new HttpCallback<Response<CommonBean>>() {
            @Override
            public void onNext(Response<CommonBean> response) {
                // Nothing changes unless the status is exactly "success" and a result exists. A
                // failed or empty lookup leaves the placeholders, and errors are ignored.
                if (response.getStatus().equals("success") && response.getResult() != null) {
                    showImage(response.getResult().getA_image(), mIvFront);
                    showImage(response.getResult().getB_image(), mIvBack);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        }), mAddress.getTrue_name(), mAddress.getId_num());
    }

    private void showImage(String url, ImageView imageView) {
        // A blank or null URL is skipped, so that side keeps whatever it already shows.
        if (!StringUtils.isSpace(url)) {
            Picasso.with(this).load(url).into(imageView);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.auth_bt_submit) {
            // Both sides are required. Picking only the front, for example, gives the toast and
            // sends nothing.
            if (mFront == null || mBack == null) {
                ToastUtils.showToast(this, "请选择身份证正反面照片");
            } else {
                upload();
            }
        } else {
            mPickFront = id == R.id.auth_iv_front;
            mImageFacade.showDialog();
        }
    }

    private void upload() {
        // A multipart form carrying the saved user token (empty string if none), the name, the ID
        // number and both files under a_image and b_image, each sent under its own file name.
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("user_token", SharedPreferenceUtils.getString("user_token", ""))
                .addFormDataPart("true_name", mAddress.getTrue_name())
                .addFormDataPart("id_num", mAddress.getId_num())
                .addFormDataPart("a_image", mFront.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), mFront))
                .addFormDataPart("b_image", mBack.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), mBack))
                .build();
        // Shown before the call; onNext and onError both dismiss it, so it cannot stay up after an
        // answer or an error.
        mDialog.show();
        MineHttpMethod.getInstance().uploadImg(this, new HttpSubscriber<>(new HttpCallback<Response<CommonBean>>() {
            @Override
            public void onNext(Response<CommonBean> response) {
                mDialog.dismiss();
                ToastUtils.showToast(AuthActivity.this, response.getMsg());
                // The server's message is shown either way, but only a "success" status sets
                // RESULT_OK and closes the page. Any other status leaves the user here to try
                // again.
                if (response.getStatus().equals("success")) {
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                mDialog.dismiss();
                ToastUtils.showToast(AuthActivity.this, "上传失败");
            }
        }), body);
    }

    /**
     * The ILauncher hook the picker uses to start its camera or gallery screens with a request
     * code.
     */
    @Override
    public void startActivity(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lets the facade handle its own request codes; in look-only mode nothing is forwarded.
        if (mImageFacade != null) {
            mImageFacade.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission answers go to the facade first, then to the base activity.
        if (mImageFacade != null) {
            mImageFacade.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
