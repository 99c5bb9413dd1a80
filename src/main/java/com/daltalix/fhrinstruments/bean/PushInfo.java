package com.daltalix.fhrinstruments.bean;

/**
 * Codes are plain ints; values outside those listed are not checked here.
 */
public class PushInfo {

	public int type;// 0普通  1商城
	public int id;// 对象ID
	public String shop_url;// 商城链接
	public int is_active;// 商城链接是否跳转宝宝管家官网商城；0未跳转  1跳转
}
