/*
 * Picks the debug or release JSON API base URL once, at construction, from whether the app is a
 * debug build.
 */
package com.brivelor.baselib.core;

import com.brivelor.baselib.util.Utils;

/**
 * Description: 初始化配置
 */

public final class InitConfig {
    public final String BASE_URL;

    public InitConfig() {
        if (Utils.isAppDebug()) {
            BASE_URL = Constants.BASE_URL_DEBUG;
        } else {
            BASE_URL = Constants.BASE_URL;
        }
    }
}
