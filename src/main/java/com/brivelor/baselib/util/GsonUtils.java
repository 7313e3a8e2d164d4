/*
 * Reads JSON from a stream as UTF-8 and lets Gson build the given type.
 */
package com.brivelor.baselib.util;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.List;

public final class GsonUtils {
    private GsonUtils() {
    }

    /**
     * 返回原始List, 调用方自己强转成需要的类型
     */
    public static List parseJsonToList(InputStream is, Type type) {
        // The reader and stream are not closed here; the caller owns the stream.
        return new Gson().fromJson(new InputStreamReader(is, Charset.forName("UTF-8")), type);
    }
}
