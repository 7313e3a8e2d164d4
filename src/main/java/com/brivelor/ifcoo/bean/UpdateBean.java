/*
 * Carries one version-check result as strings and exposes getters only, with no setter or
 * constructor that fills the fields.
 */
package com.brivelor.ifcoo.bean;

public class UpdateBean
{
    private String id;
    private String app_id;
    private String version_id;
    private String version_mini;

    private String versionNo;//版本号
    private String upgrade_point; //升级点
    private String downloadUrl; //下载地址
    /**
     * MainPresenter shows the update dialog only if this flag is non-blank, and passes it on as
     * the level: "0" makes the update optional, any other value forced.
     */
    private String sForcedUpdate;// 是否强制更新
    private String  status;//状态
    private String  create_time;//创建时间

    private String update_time;//更新时间

    public String getId() {
        return id;
    }

    public String getApp_id() {
        return app_id;
    }

    public String getVersion_id() {
        return version_id;
    }

    public String getVersion_mini() {
        return version_mini;
    }

    public String getUpgrade_point() {
        return upgrade_point;
    }

    public String getStatus() {
        return status;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getVersionNo() {
        return versionNo;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getSForcedUpdate() {
        return sForcedUpdate;
    }
}
