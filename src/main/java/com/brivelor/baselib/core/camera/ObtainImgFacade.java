/*
 * Gives a host Activity or Fragment one entry point for getting an image from the camera or the
 * gallery. The constructor finds the Activity behind the ILauncher and builds one source of each
 * kind. showDialog lets the user pick a source, wires the launcher and one callback into it, and
 * starts its permission check. The host must forward its onActivityResult and
 * onRequestPermissionsResult calls here. The facade handles the crop result itself and passes
 * every other result to the active source. Callbacks must be set before the user picks a dialog
 * item, because they are copied into the source at that moment.
 */
package com.brivelor.baselib.core.camera;

import android.app.Activity;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;

import com.brivelor.baselib.util.LogUtils;

import java.io.File;

/**
 * 提供一个外观模式，简化使用流程
 * <p>
 * 调用方法时请调用对应的{@link #setCutCallback(CutCallback, TransportIntent)} 和
 * {@link #setObtainCallback(ObtainCallback)} 这个方法
 */
public class ObtainImgFacade {

    /**
     * Set only when the user picks a dialog item. Results forwarded before that are dropped.
     */
    private AbsObtainImage obtainImage;
    /**
     * Both sources are built once and reused on every pick, so their fields carry over between
     * uses.
     */
    private AbsObtainImage obtainImgByPhoto;
    private AbsObtainImage obtainImgByCamera;

    private Activity activity;
    private ILauncher iLauncher;

    private ObtainCallback obtainCallback;
    private CutCallback cutCallback;
    private TransportIntent transportIntent;

    /**
     * @param iLauncher 实现了 {@link ILauncher} 的 Activity 或 Fragment
     */
    public ObtainImgFacade(@Nullable ILauncher iLauncher) {
        this.iLauncher = iLauncher;
        // Only an Activity or either kind of Fragment is accepted. Anything else, including null,
        // reaches the exception.
        if (iLauncher instanceof Activity) {
            activity = (Activity) iLauncher;
        } else if (iLauncher instanceof Fragment) {
            // getActivity() returns null before the fragment is attached, so the facade should be
            // built after attach.
            activity = ((Fragment) iLauncher).getActivity();
        } else if (iLauncher instanceof android.support.v4.app.Fragment) {
            activity = ((android.support.v4.app.Fragment) iLauncher).getActivity();
        } else {
            throw new IllegalArgumentException("activity or fragment must be implement ILauncher");
        }

        this.obtainImgByPhoto = new ObtainImgByPhoto(this.activity);
        this.obtainImgByCamera = new ObtainImgByCamera(this.activity);
    }


    /**
     * 显示选择框
     */
    public void showDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        String[] select = {"拍照", "相册"};
        builder.setItems(select, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Item 0 is the camera; every other index opens the gallery.
                if (which == 0) {
                    obtainImage = obtainImgByCamera;
                } else {
                    obtainImage = obtainImgByPhoto;
                }
                // The launcher and callback are set before checkPermission, which may start the
                // camera or picker right away through the launcher.
                obtainImage.setLauncher(iLauncher);
                // When both callbacks are set, only ObtainCallback is passed on, and afterCutImage
                // never fires.
                if (obtainCallback != null) {
                    obtainImage.setObtainCallback(obtainCallback);
                } else if (cutCallback != null) {
                    obtainImage.setCutCallback(cutCallback, transportIntent);
                }
                obtainImage.checkPermission();
            }
        });
        builder.show();

    }


    /**
     * 对应外界的 onActivityResult(int, int, Intent)
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Before a dialog pick no source waits for a result.
        if (obtainImage == null) {
            return;
        }

        // 1000 is the crop result and is handled here. Every other code, including the host's own,
        // goes to the active source, which takes only its own.
        switch (requestCode) {
            case AbsObtainImage.PHOTO_REQUEST_CUT:
                // The crop result's data Intent is ignored. The file comes from the active source,
                // and a cancelled or failed crop is only logged.
                if (resultCode == Activity.RESULT_OK) {
                    File file = obtainImage.getFile();
                    if (cutCallback != null) {
                        cutCallback.afterCutImage(file);
                    }
                } else {
                    LogUtils.i(this, "失败");
                }

                break;

            default:
                // The source compares requestCode itself and returns early on codes that are not
                // its own.
                obtainImage.onActivityResult(requestCode, resultCode, data);
                break;
        }


    }


    /**
     * 对应外界的 onRequestPermissionsResult(int, String[], int[])
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results that arrive before any dialog pick are ignored.
        if (obtainImage != null) {
            obtainImage.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    /**
     * 获取图片成功后的回调
     */
    public interface ObtainCallback {
        void obtainImage(File file);
    }

    /**
     * 这个的目的是在跳转到“剪裁页面”之前，设置对应的 onActivityResult() 需要的一些数据
     */
    public interface TransportIntent {
        void settingIntent(Intent intent);
    }


    /**
     * 对图片作进一步处理 { 在剪裁成功后来回调这个方法 }
     */
    public interface CutCallback {
        void afterCutImage(File file);
    }


    /**
     * 设置 {@link ObtainCallback}
     */
    public void setObtainCallback(ObtainCallback obtainCallback) {
        // This takes effect only at the next dialog pick, when it is copied into the chosen
        // source.
        this.obtainCallback = obtainCallback;
    }

    public void setCutCallback(CutCallback callback, @Nullable TransportIntent transportIntent) {
        // transportIntent may be null. It is passed together with the cut callback at the next
        // dialog pick.
        this.cutCallback = callback;
        this.transportIntent = transportIntent;
    }

}
