/*
 * Creates a new empty .jpg file in a given directory, named by the current time in milliseconds.
 */
package com.brivelor.baselib.core.camera;

import java.io.File;
import java.io.IOException;

public class ImageUtils {

    /**
     * 在 dir 下新建一个图片文件
     */
    public static File createFile(String dir, boolean isPhoto) throws IOException {
        File folder = new File(dir);
        folder.mkdirs();
        // Example: isPhoto true gives "IMG_<millis>.jpg", and false gives "<millis>.jpg".
        File file = new File(folder, (isPhoto ? "IMG_" : "") + System.currentTimeMillis() + ".jpg");
        // createNewFile returns false when the name already exists, as with a second call in the
        // same millisecond; that becomes an IOException here.
        if (!file.createNewFile()) {
            throw new IOException("cannot create " + file);
        }
        return file;
    }
}
