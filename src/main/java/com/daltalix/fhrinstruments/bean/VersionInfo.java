package com.daltalix.fhrinstruments.bean;

/**
 * 版本实体
 */
public class VersionInfo {
	public int appType;// 应用类型 1.IOS 2.Android
	/**
	 * Zero, not one, marks a forced update; don't treat this as a boolean.
	 */
	public int forcedUpdate;// 是否强制更新 0为强制更新 1 为不更新
	public int id;
	public int versionNo;// 版本号
	public String downloadUrl;// APK下载地址
	public String remark;// 备注
	public long creatTime;// 创建时间
}
