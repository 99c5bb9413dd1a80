/*
 * Carries a user id with current and post-delivery addresses, work unit and phone; the empty
 * constructor leaves all nine fields unset, and the full one assigns each in order.
 */
package com.daltalix.fhrinstruments.bean.request;

public class PregnantUserBookThird extends RequestInfoChild {

	public int user_id;
	/**
	 * The current city is an int code, whereas the post-delivery city below is a string, so the
	 * two are not interchangeable.
	 */
	public int now_stay_city;
	public String now_stay_district;// 区域
	public String now_stay_address;// 现住地址
	public String work_unit;// 工作单位
	public String postpartum_cultivation_city;// 产后拟即养地址市级
	public String postpartum_cultivation_district;// 产后拟即养地址区级
	public String postpartum_cultivation_address;// 产后拟即养地址
	public String contact_phone;// 联系电话

	public PregnantUserBookThird() {
		super();
	}

	public PregnantUserBookThird(int user_id, int now_stay_city, String now_stay_district, String now_stay_address,
			String work_unit, String postpartum_cultivation_city, String postpartum_cultivation_district,
			String postpartum_cultivation_address, String contact_phone) {
		super();
		this.user_id = user_id;
		this.now_stay_city = now_stay_city;
		this.now_stay_district = now_stay_district;
		this.now_stay_address = now_stay_address;
		this.work_unit = work_unit;
		this.postpartum_cultivation_city = postpartum_cultivation_city;
		this.postpartum_cultivation_district = postpartum_cultivation_district;
		this.postpartum_cultivation_address = postpartum_cultivation_address;
		this.contact_phone = contact_phone;
	}

}
