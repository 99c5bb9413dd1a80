/*
 * Registration request built on UserUpdata: constructors set profile fields through UserUpdata or
 * by copying another instance, and setRegistInformation then adds mobile, password and device
 * identifiers.
 */
package com.daltalix.fhrinstruments.bean.request;

import com.daltalix.fhrinstruments.MyApp_;

public class RegistInfoReq extends UserUpdata {

	/**
	 * This also reads the device id from the app instance and sets device_ids to an empty string,
	 * replacing any earlier value.
	 */
	public void setRegistInformation(String mobile, String password) {
		this.mobile = mobile;
		this.password = password;
		this.device_id = MyApp_.getInstance().getDeviceId();
		this.device_ids = "";
	}

	/**
	 * Copies eleven profile fields from the given object; the new object's mobile, password and
	 * device fields stay null until setRegistInformation runs.
	 */
	public RegistInfoReq(UserUpdata updata) {
		this.user_id = updata.user_id;
		this.mobile_type = updata.mobile_type;
		this.current_identity = updata.current_identity;
		this.expect_date = updata.expect_date;
		this.last_period = updata.last_period;
		this.period_day = updata.period_day;
		this.period_cycle = updata.period_cycle;
		this.baby_birthday = updata.baby_birthday;
		this.baby_sex = updata.baby_sex;
		this.real_name = updata.real_name;
		this.age = updata.age;
	}

	public RegistInfoReq() {
		super();
	}

	public RegistInfoReq(int user_id, String mobile_type) {
		super(user_id, mobile_type);
	}

	public RegistInfoReq(int user_id, String mobile_type, String current_identity, String expect_date,
			String last_period) {
		super(user_id, mobile_type, current_identity, expect_date, last_period);
	}

	public RegistInfoReq(int user_id, String mobile_type, int period_cycle) {
		super(user_id, mobile_type, period_cycle);
	}

	public static final String METHOD = "jumper.user.register";
	public String mobile;
	public String password;

	public String device_id;// 设备编号
	public String device_ids;// 设备id集合以 “,” 分割

	@Override
	public String getMethod() {
		return METHOD;
	}

	/**
	 * Prints the method name of a bare instance twice.
	 */
	public static void main(String[] args) {
		RegistInfoReq regist = new RegistInfoReq();
		System.out.println(regist.getMethod());
		System.out.println(regist.getMethod());// METHOD

	}

}
