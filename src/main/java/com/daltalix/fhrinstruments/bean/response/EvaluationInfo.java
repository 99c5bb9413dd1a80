/*
 * Holds one comment's content, time and content type.
 */
package com.daltalix.fhrinstruments.bean.response;

/**
 * 专家咨询 评论信息
 *
 */
public class EvaluationInfo {

	public String content;
	public String time;
	public int type;	//0，表示文字类型，1，表示语音类型
}
