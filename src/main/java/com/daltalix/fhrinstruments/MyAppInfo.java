/*
 * Shared constants plus a few mutable static fields that act as process-wide state. The string
 * keys name stored values: WecomeActivity uses UID with PrefsUtils. Music playback keeps its mode
 * in playModler as one of the order, random or single codes (50, 60, 40), and keeps the current
 * track in position. index starts at -1, outside any valid list index.
 */
package com.daltalix.fhrinstruments;

public class MyAppInfo {

	public static final String USERINFO = "userInfo";
	public static final String FHRmodel = "fhrmodel";
	public static final String EXPECT_INFO = "expectedInfo";
	public static final String HASBABY = "isHasBaby";
	public static final String BG = "BG";
	/**
	 * WecomeActivity treats a stored value of 0 here as no logged-in user.
	 */
	public static final String UID = "uid";
	public static final String HOSPITALNAMEFOR160 = "hospitalname_160";
	public static final String HOSPITALIDFOR160 = "hospitalid_160";
	public static final String MAJORNAMEFOR160 = "majorname_160";
	public static final String MAJORIDFOR160 = "majorid_160";

	/**
	 * GALLERY and CAMERA are distinct request codes, so a result handler can tell the two image
	 * sources apart.
	 */
	public static final int GALLERY = 11;// 相册
	public static final int CAMERA = 12;// 相机
	public static final String IMAGE_UNSPECIFIED = "image/*";

	public static final String UPDATACTION = "com.daltalix.fhrinstruments.update";
	/** 广播-更新首页人通知 **/
	public static final String HOMEUPDATA = "com.daltalix.fhrinstruments.homeupdata";

	/** 行殊判断 */
	public static boolean isNeedThrift = true;

	public static final String MUSIC = "com.daltalix.fhrinstruments.music";
	/** 顺序 **/
	public static final int order = 50;
	/** 随机 **/
	public static final int random = 60;
	/** 单曲 **/
	public static final int single = 40;
	/** 播放模式 **/
	public static int playModler = order;

	/** 当前歌曲价位置 **/
	public static int position = 0;
	/** 闹钟选中角标 **/
	public static int index = -1;

	/**
	 * Mutable static flag that starts false; any code in the process can read or set it.
	 */
	public static boolean SLEEP = false;

	/**
	 * Page size for paged list requests, used with the adapters' upData append logic.
	 */
	public static final int pageSize= 10 ;

}
