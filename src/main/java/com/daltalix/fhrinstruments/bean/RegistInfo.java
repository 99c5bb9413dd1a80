/*
 * Carries the values of one registration: user name, password, province id and city id.
 */
package com.daltalix.fhrinstruments.bean;

import java.io.Serializable;

public class RegistInfo implements Serializable {

	public String userName;
	public String passWord;
	public int proviceId;
	public int cityid;
	
	/**
	 * Leaves all fields null or zero for callers that fill them in afterwards.
	 */
	public RegistInfo(){
		
	}
	
	public RegistInfo(String userName,String passWord,int proviceId,int cityid) {
		this.userName = userName;
		this.passWord = passWord;
		this.proviceId = proviceId;
		this.cityid = cityid;
	}
}
