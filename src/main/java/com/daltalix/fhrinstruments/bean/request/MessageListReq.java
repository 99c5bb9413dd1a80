/*
 * Sends only a user id, held by UserInfoReq, under a fixed method name returned by getMethod.
 */
package com.daltalix.fhrinstruments.bean.request;

public class MessageListReq<T> extends UserInfoReq<T> {
	public static final String METHOD = "jumper.message.myMessage.myMessageList";

	public MessageListReq(int user_id) {
		super(user_id);
	}

	@Override
	public String getMethod() {
		return METHOD;
	}

}
