/*
 * Base for classes that take a photo or pick an image. It holds the Activity, the output file, and
 * the callbacks, launcher and crop helper that package-private setters fill in. Permission checks
 * and result handling are left to subclasses.
 */
package com.brivelor.baselib.core.camera;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;

import java.io.File;

abstract class AbsObtainImage {
    /**
     * 拍照申请
     */
    static final int CAMERA_REQUEST_CODE = 100;
    /**
     * 相册申请
     */
    static final int SELECT_REQUEST_CODE = 200;

    /**
     * 拍照代码
     */
    static final int REQUEST_CAMERA = 300;
    /**
     * 选择图片代码
     */
    static final int REQUEST_PICTURE = 400;
    /**
     * 裁剪代码
     */
    static final int PHOTO_REQUEST_CUT = 1000;
    /**
     * 上下文
     */
    protected Activity activity;
    /**
     * 返回的图片文件
     */
    protected File output;
    /**
     * Each of these stays null until its setter is called.
     */
    ObtainImgFacade.ObtainCallback obtainCallback;
    ObtainImgFacade.CutCallback callback;
    ObtainImgFacade.TransportIntent transportIntent;
    ILauncher launcher;
    CutPhotoZoom cutPhotoZoom;

    AbsObtainImage(Activity activity) {
        this.activity = activity;
    }

    /**
     * 设置跳转接口
     *
     * @param launcher 接口
     */
    void setLauncher(ILauncher launcher) {
        this.launcher = launcher;
    }

    /**
     * 设置回调
     *
     * @param obtainCallback 回调
     */
    void setObtainCallback(ObtainImgFacade.ObtainCallback obtainCallback) {
        this.obtainCallback = obtainCallback;
        // Both callback setters fetch the shared CutPhotoZoom instance, so it is ready whichever
        // callback is set.
        cutPhotoZoom = CutPhotoZoom.getInstance();
    }


    /**
     * 设置回调
     *
     * @param callback    回调
     * @param transportIntent    intent回调
     */
    void setCutCallback(ObtainImgFacade.CutCallback callback, @Nullable ObtainImgFacade.TransportIntent transportIntent) {
        this.callback = callback;
        // Null is allowed for transportIntent, per its annotation.
        this.transportIntent = transportIntent;
        cutPhotoZoom = CutPhotoZoom.getInstance();
    }


    /**
     * 获取拍照图片文件
     */
    protected File getFile() {
        // Returns whatever output a subclass has assigned, or null before that.
        return output;
    }


    protected abstract void checkPermission();


    /**
     * These have the same signatures as the Activity callbacks of the same names. The five request
     * codes above are all distinct, so each result can be matched to its request.
     */
    protected abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    protected abstract void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);


}
