package com.brivelor.baselib.core.download;

/**
 * Description : 版本更新
 */
public interface IUpdateHelper {
    /**
     * 版本检测
     */
    boolean checkIsLatestVersion(String serverVersion);

    /**
     * 获取当前版本名称
     */
    String getVersionName();

    /**
     * 下载APK
     */
    void downloadAPK(String downUrl);
}
