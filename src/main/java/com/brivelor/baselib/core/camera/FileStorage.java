/*
 * Provides fresh .jpg file paths in the app's picture directory; the constructor creates that
 * directory if needed.
 */
package com.brivelor.baselib.core.camera;

import java.io.File;
import java.util.UUID;

/**
 * 拍照、裁剪、压缩用的图片文件
 */
public class FileStorage {

    private File iconDir;

    public FileStorage() {
        iconDir = new File(FileUtils.getInst().getPhotoPathForLockWallPaper());
        iconDir.mkdirs();
    }

    /**
     * 新的不重名 .jpg 文件（未创建）
     */
    public File createIconFile() {
        // Only builds the path, without creating the file; a random UUID name keeps names from
        // clashing in practice.
        return new File(iconDir, UUID.randomUUID() + ".jpg");
    }
}
