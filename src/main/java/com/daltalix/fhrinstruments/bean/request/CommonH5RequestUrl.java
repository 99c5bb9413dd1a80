/*
 * Plain data holder whose public fields carry user, store, device, time stamp and phone OS type,
 * filled by the six-argument constructor, which also writes version into the field inherited from
 * RequestInfo.
 */
package com.daltalix.fhrinstruments.bean.request;

/**
 * @描述 获取获得(公用html5连接)
 */

public class CommonH5RequestUrl extends RequestInfo {
    public int userId; //用户id
    public int hospitalId; //门店id
    public String deviceId; //仪器id
    public String timestamp; //时间戳
    public int mobileType; //手机操作系统类型

    public CommonH5RequestUrl() {
    }

    public CommonH5RequestUrl(int userId, int hospitalId, String deviceId, String version, String timestamp, int mobileType) {
        this.userId = userId;
        this.hospitalId = hospitalId;
        this.deviceId = deviceId;
        this.version = version;
        this.timestamp = timestamp;
        this.mobileType = mobileType;
    }
}
