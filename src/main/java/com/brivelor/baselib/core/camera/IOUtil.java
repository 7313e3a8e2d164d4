/*
 * Closes streams quietly, so callers can use it in finally blocks. A null stream is skipped, and
 * an IOException from close is printed rather than thrown.
 */
package com.brivelor.baselib.core.camera;

import java.io.Closeable;
import java.io.IOException;

public class IOUtil {

    /**
     * 关闭流，忽略 null 和异常
     */
    public static void closeStream(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
