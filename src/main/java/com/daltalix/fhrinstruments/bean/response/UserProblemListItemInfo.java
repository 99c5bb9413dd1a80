/*
 * One entry of a problem's message list: talker, time, text, file URLs and length.
 */
package com.daltalix.fhrinstruments.bean.response;

public final class UserProblemListItemInfo {
	public int talker;
	public String created_time;
	public String content;
	public String[] file_url;
	public int length;
}
