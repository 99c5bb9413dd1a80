/*
 * Builds an order request from a record id, a price string and a consume type, and stamps the
 * device id from the app instance when it is constructed.
 */
package com.daltalix.fhrinstruments.bean.request;

import com.daltalix.fhrinstruments.MyApp_;

/**
 * 添加订单
 */
public class OrderAddReq extends RequestInfo {

	public OrderAddReq(String record_id, String total_price, int consume_type) {
		super();
		// The record id is sent in the field named id.
		this.id = record_id;
		this.total_price = total_price;
		this.type = consume_type;
		this.device_info = MyApp_.getInstance().getDeviceId();
	}

	public static final String METHOD = "jumper.order.add";

	public String id;// ID
	public String total_price;// 订单金额
	public int type;// 消费类型

	public String device_info;// 设备编号

	@Override
	public String getMethod() {
		return METHOD;
	}

}
