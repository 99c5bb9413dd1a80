/*
 * Service purchase request under a fixed method name; three constructors set nothing, only the
 * user id, or the user id plus service, type, cost and order id.
 */
package com.daltalix.fhrinstruments.bean.request;

public class PrivateBuyService extends UserInfoReq {
	public static final String METHOD = "jumper.hospital.private.buyservice";
	public String service_id;
	public int type;
	public String cost;
	public String order_id;

	public PrivateBuyService() {
		super();
	}

	public PrivateBuyService(int user_id) {
		super(user_id);
	}

	public PrivateBuyService(int user_id, String service_id, int type, String cost, String order_id) {
		super(user_id);
		this.service_id = service_id;
		this.type = type;
		this.cost = cost;
		this.order_id = order_id;
	}

	@Override
	public String getMethod() {
		return METHOD;
	}

}
