/*
 * Chat leave link, chat box link and hospital name for real-time chat.
 */
package com.daltalix.fhrinstruments.bean.response;

public class RealTimeChart {
	public String chatLeaveUrl;
	public String chatBoxUrl;
	public String hospitalName;
}
