/*
 * Takes a photo with the system camera and saves it to a file this class creates. checkPermission
 * opens the camera at once when camera and both storage permissions are held; otherwise it
 * requests all three, and onRequestPermissionsResult opens the camera once all three are granted.
 * openCamera keeps the target file in the inherited output field and its Uri in imageUri.
 * onActivityResult then reads both to give the file to an ObtainCallback or to start cropping for
 * a CutCallback. The launcher and callback must be set before checkPermission runs, which
 * ObtainImgFacade does.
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

import com.brivelor.baselib.util.ToastUtils;

import java.io.File;
import java.io.IOException;

/**
 * 通过相机获取图片
 */
final class ObtainImgByCamera extends AbsObtainImage {

    /**
     * Uri the camera writes the photo to. It stays null until openCamera gets past file creation,
     * and onActivityResult ignores a success while it is null.
     */
    private Uri imageUri;

    public ObtainImgByCamera(Activity activity) {
        super(activity);
    }

    @Override
    protected void checkPermission() {

        // Only when all three permissions are held does the camera open directly. If any one is
        // missing, all three are requested together in a fixed order that
        // onRequestPermissionsResult relies on.
        if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                &&
                ContextCompat.checkSelfPermission(activity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED
                &&
                ContextCompat.checkSelfPermission(activity,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {

            openCamera();
        } else {

            //没权限，那么向系统请求权限，希望系统赋予
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
                //没权限就去请求
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE}, CAMERA_REQUEST_CODE);

            } else {

                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE}, CAMERA_REQUEST_CODE);
            }

        }
    }

    /**
     * Picks the file and Uri form by API level. From Android N a file: Uri handed to another app
     * is rejected, so a FileProvider content Uri is used and the camera gets read and write grants
     * on it.
     */
    private void openCamera() {
        Intent intent = new Intent();

        File file = new FileStorage().createIconFile();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(activity, "com.brivelor.ifcoo.fileprovider", file);//通过FileProvider创建一个content类型的Uri
            // output keeps the File itself so the callback or the crop step can reach the saved
            // photo without turning the Uri back into a path.
            output = file;
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            // If the file can't be created, the camera is not started.
            try {
                output = ImageUtils.createFile(FileUtils.getInst().getPhotoPathForLockWallPaper(), true);
                // Below N a plain file: Uri can still be passed to the camera app.
                imageUri = Uri.fromFile(output);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
        }

        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT the camera writes the full image to imageUri, so the result Intent's
        // data is never read in onActivityResult.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri); //将拍摄的照片保存到指定URI
        // The request code sent here is the one onActivityResult checks to recognise its own
        // result.
        launcher.startActivity(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Takes only the camera's own result (300). ObtainCallback receives the raw photo and no
        // crop happens. Otherwise, with a CutCallback set, the crop screen starts with code 1000.
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        switch (resultCode) {

            case Activity.RESULT_OK:

                if (imageUri != null) {

                    // ObtainCallback is checked first. The facade sets only one of the two
                    // callbacks on a source.
                    if (obtainCallback != null) {
                        obtainCallback.obtainImage(output);
                    } else {

                        if (callback != null) {
                            // The crop Intent is built from the photo's Uri, the same output file
                            // and the optional transportIntent. The facade later reads the crop
                            // result through getFile().
                            Intent intent = cutPhotoZoom.startPhotoZoom(imageUri, output, transportIntent);
                            launcher.startActivity(intent, PHOTO_REQUEST_CUT);
                        }
                    }


                }
                break;

            // A cancelled shot fires no callback, and the file created for it stays in output.
            case Activity.RESULT_CANCELED:

                break;
        }
    }

    @Override
    protected void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Results are read by position, in the order checkPermission requested them. Fewer than
        // three entries, such as an empty array, counts as denied and shows the toast.
        if (grantResults.length >= 3 &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                grantResults[1] == PackageManager.PERMISSION_GRANTED &&
                grantResults[2] == PackageManager.PERMISSION_GRANTED) {

            openCamera();
        } else {
            ToastUtils.showToast("请在设置中开启拍照和存储权限");
        }
    }
}
