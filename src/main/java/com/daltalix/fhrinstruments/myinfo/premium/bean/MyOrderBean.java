/*
 * Describes one entry of the user's order categories by a type number, an int imageResource and a
 * name, and round-trips those three values through a Parcel.
 */
package com.daltalix.fhrinstruments.myinfo.premium.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 我的订单类型parcelable
 * 
 */
public class MyOrderBean implements Parcelable {

	public static final Parcelable.Creator<MyOrderBean> CREATOR = new MyOrderBeanCreator();

	// 胎心房
	public static final int FETAL_HEART = 0;
	// 医院问诊
	public static final int HOSPITAL_INQUIRY = 1;
	// 孕校
	public static final int PREGNANT_SCHOOL = 2;
	// 图文咨询
	public static final int IMAGETEXT_CONSULT = 3;
	// 私人医生
	public static final int PRIVATE_DOCTOR = 4;
	// 我的预约
	public static final int MY_REGISTRATION = 5;

	/**
	 * The constants above take the values 0 through 5; type is a plain int, so the parcel code
	 * does not check it against them.
	 */
	public int type;
	public int imageResource;
	public String name;

	protected MyOrderBean(Parcel in) {
		this.type = in.readInt();
		this.imageResource = in.readInt();
		this.name = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.type);
		dest.writeInt(this.imageResource);
		dest.writeString(this.name);
	}
}
