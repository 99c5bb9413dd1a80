/*
 * Serializable registration input holding a user name, password, province id and city id, set
 * together by the four-argument constructor.
 */
package com.daltalix.fhrinstruments.bean.response;

import java.io.Serializable;

/**
 * 注册保存对象
 */
public class RegistInfo implements Serializable{


    public RegistInfo(){

    }
    public RegistInfo( String userName, String passWord,int proviceId ,int cityid){
           this.userName = userName ;
           this.passWord = passWord ;
           this.proviceId = proviceId ;
           this.cityid = cityid ;
           
    }
	
	public String userName;
	public String passWord; 
	public int proviceId ;
	public int cityid ;
}
