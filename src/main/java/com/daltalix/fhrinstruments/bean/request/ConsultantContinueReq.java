package com.daltalix.fhrinstruments.bean.request;

/**
 * Carries fields only and does not override getMethod. length is a String here but an int in
 * ConsultantRequest.
 */
public class ConsultantContinueReq extends RequestInfo {
	public String problem_id;// 问题编号
	public int major_id;// 会诊科室id
	public String content;// 内容
	public String file_url;// 文件逗号分隔
	/**
	 * Defaults to 0, so the talker is left unchanged unless a caller sets it.
	 */
	public int talker = 0;// 【1，改，0，不改】
	public String length;// 秒数
}
