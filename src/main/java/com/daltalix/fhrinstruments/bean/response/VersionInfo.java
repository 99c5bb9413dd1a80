/*
 * Describes an app release: platform, version number, upgrade notes, download address,
 * forced-upgrade flag.
 */
package com.daltalix.fhrinstruments.bean.response;

public class VersionInfo {

    public int id;
    public int appType;// 1,安卓 2，IOS
    public int versionNo;
    public String remark;//升级说明
    public String downloadUrl;
    public long creatTime;
    public int forcedUpdate;// 1：强制升级，0：选择升级
}
