/*
 * Requests user information for user_id under the Method constant; the no-argument form sends
 * user_id 0.
 */
package com.daltalix.fhrinstruments.bean.request;

public class UserInfoReqById extends UserInfoReq {
	
	public static final String Method = "jumper.usercenter.get.userInfo";
	
	public UserInfoReqById(){
		super();
	}
	public UserInfoReqById(int userId){
		super(userId);
	}
	
	@Override
	public String getMethod() {
		
		return Method;
	}
	

}
