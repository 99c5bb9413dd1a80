package com.daltalix.fhrinstruments.bean.response;

public class HeightJsInfo {
    public int appType; // 应用类型：2 胎心仪APP
    public String remark; // 更新备注
    public String downloadUrl; // 下载地址
    public int versionNo; // 版本号
    /**
     * 2, not 0, means no forced update. A value of 0 matches neither case.
     */
    public int forcedUpdate; // 强制更新（1:强制更新， 2：不强制更新)
}
