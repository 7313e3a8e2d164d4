/*
 * Singleton that reports the path of the app-specific external Pictures directory, taken from the
 * application Context in Utils. Files there are removed when the app is uninstalled.
 */
package com.brivelor.baselib.core.camera;

import android.os.Environment;

import com.brivelor.baselib.util.Utils;

public class FileUtils {

    private static final FileUtils INST = new FileUtils();

    public static FileUtils getInst() {
        return INST;
    }

    /**
     * 照片目录（应用的外部图片目录，FileProvider 的 external-files-path 覆盖它）
     */
    public String getPhotoPathForLockWallPaper() {
        return Utils.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath();
    }
}
