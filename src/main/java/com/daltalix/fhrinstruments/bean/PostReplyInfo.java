package com.daltalix.fhrinstruments.bean;

import java.io.Serializable;

/**
 * Serializable with no explicit serialVersionUID, so changing its fields changes the computed
 * stream id.
 */
public class PostReplyInfo implements Serializable {

	public int id;
	public String user_img_url;
	public String replyer_info;//回复者信息  age_weekpre  4岁多
	public String replyer;//回复者名称
	public int isPoster;//是否为楼主
	public String content;//回复内容
	public String reply_time;//回复时间
	public String to_who;//回复给谁
	public String reply_content;//被回复内容
	public int status;
	public int upstatus;//顶
}
