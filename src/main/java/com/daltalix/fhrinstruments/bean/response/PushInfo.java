/*
 * Push payload with an id, a type, a share link and an int animation flag.
 */
package com.daltalix.fhrinstruments.bean.response;

/**
 * 推送信息
 */
public class PushInfo {
	public int id;
	/**
	 * 推送类型
	 */
	public int type;
	/**
	 * 分享链接
	 */
	public String shop_url;
	/**
	 * 是否进行动画
	 */
	public int is_active;
}
