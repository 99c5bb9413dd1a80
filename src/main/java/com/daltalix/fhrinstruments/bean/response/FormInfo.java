/*
 * Service order form row; apart from the int id, every field, price included, is a string.
 */
package com.daltalix.fhrinstruments.bean.response;

/**
 * 
 * @Description: 远程服务表单
 * 
 */
public class FormInfo {

	public int id;
	public String doctorName;	//专家姓名
	public String type;			//订单类型
	public String address;
	public String orderId;
	public String state;
	public String price;		//服务价格
	public String addTime;
	public String orderStatus;  //订单状态
}
