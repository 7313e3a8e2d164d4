/*
 * Gets an image from the gallery after the storage permissions are granted. checkPermission opens
 * the picker at once or requests both permissions, and onRequestPermissionsResult opens the picker
 * once both are granted. On a successful pick, onActivityResult creates a new file in the
 * inherited output field as the crop target. It then either resolves the picked image to a File
 * for an ObtainCallback or starts cropping for a CutCallback.
 */
package com.brivelor.baselib.core.camera;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;

import com.brivelor.baselib.util.LogUtils;
import com.brivelor.baselib.util.ToastUtils;
import com.brivelor.baselib.util.Utils;

import java.io.File;

/**
 * 通过相册获取图片
 */
final class ObtainImgByPhoto extends AbsObtainImage {

    public ObtainImgByPhoto(Activity activity) {
        super(activity);
    }

    @Override
    public void checkPermission() {

        // The permission check uses the app context from Utils, but the request needs the
        // activity.
        if (ContextCompat.checkSelfPermission(Utils.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                &&
                ContextCompat.checkSelfPermission(Utils.getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

            getImage();
        } else {

            //没权限，那么向系统请求权限，希望系统赋予
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                //没权限就去请求
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, SELECT_REQUEST_CODE);
            } else {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, SELECT_REQUEST_CODE);
            }
        }

    }


    /**
     * ACTION_PICK on the external images content Uri opens the gallery. The chosen item comes back
     * as a content Uri in the result Intent's data.
     */
    private void getImage() {

        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        launcher.startActivity(intent, REQUEST_PICTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the picker's own result is a pick.
        if (requestCode != REQUEST_PICTURE) {
            return;
        }

        switch (resultCode) {

            case Activity.RESULT_OK:

                try {
                    // A null data Intent throws here and is caught below, so no callback runs.
                    Uri uri = data.getData();
                    // Each successful pick makes a new file, which becomes output.
                    File file = new FileStorage().createIconFile();

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        FileProvider.getUriForFile(activity, "com.brivelor.ifcoo.fileprovider", file);//通过FileProvider创建一个content类型的Uri
                        output = file;
                    } else {
                        // Below N the file is made through ImageUtils. An IOException goes to the
                        // catch, and no callback runs.
                        output = ImageUtils.createFile(FileUtils.getInst().getPhotoPathForLockWallPaper(), true);
                        Uri.fromFile(output);
                    }


                    // The obtain path hands over the picked image itself, resolved from its Uri,
                    // and returns before any cropping, so output is not used.
                    if (obtainCallback != null) {

                        //通过该回调来接收返回结果
                        obtainCallback.obtainImage(cutPhotoZoom.getFileByUri(uri));
                        return;
                    }


                    if (callback != null) {

                        // Cropping reads the picked Uri and is given output, so the facade can
                        // fetch the result through this source after the crop returns.
                        Intent intent = cutPhotoZoom.startPhotoZoom(uri, output, transportIntent);
                        launcher.startActivity(intent, PHOTO_REQUEST_CUT);
                    }



                } catch (Exception e) {
                    // Any failure here, from missing data, file creation or Uri handling, is
                    // logged and swallowed, and the caller gets no callback.
                    e.printStackTrace();
                    LogUtils.d(this, e.getMessage());
                }


                break;


            // Every result other than RESULT_OK, cancel included, is only logged.
            default:

                LogUtils.i(this, "失败");

                break;
        }

    }

    @Override
    protected void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        int length = grantResults.length;

        if (length >= 1 && grantResults[length - 1] == PackageManager.PERMISSION_GRANTED) {
        }

        // Both entries are checked by position, in the order checkPermission requested them. Fewer
        // than two entries counts as denied.
        if (length >= 2 &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                grantResults[1] == PackageManager.PERMISSION_GRANTED) {

            getImage();
        } else {
            ToastUtils.showToast(activity,"请在设置中开启拍照和存储权限");
            //权限请求失败，处理
        }

    }
}
