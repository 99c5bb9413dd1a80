/*
 * Request carrying one consumer id under a fixed method name that getMethod returns.
 */
package com.daltalix.fhrinstruments.bean.request;

/**
 * 获取胎心json
 */
public class ConsumerGetFetalRateReq<T> extends RequestInfo<T> {

	public int consumerId;
	public static final String METHOD = "jumper.remote.consumer.getFetalRate";

	@Override
	public String getMethod() {
		return METHOD;
	}

	/**
	 * The user_id argument is stored under the field name consumerId.
	 */
	public ConsumerGetFetalRateReq(int user_id) {
		super();
		this.consumerId = user_id;

	}

}
