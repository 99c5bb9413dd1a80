/*
 * Holds one hospital inquiry order record and lets Android move it between components as a Parcel,
 * flattening every field in a fixed order and reading it back in the same order.
 */
package com.daltalix.fhrinstruments.myinfo.premium.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HospitalInquiryBean implements Parcelable {

	/**
	 * Android looks up this static CREATOR field by name when unpacking the class from a Parcel;
	 * it delegates to the protected Parcel constructor.
	 */
	public static final Parcelable.Creator<HospitalInquiryBean> CREATOR = new HospitalInquiryBeanCreator();

	public int id;
	public int problemId;
	public String orderNo;
	public String status;
	public String statusName;
	public String hospital;
	public int hospitalId;
	public String fee;
	public String img;
	public String payTime;
	public String consultantStatus;
	public String consultantStatusName;
	public String refundStatus;
	public String refundStatusName;
	public String refundUrl;
	public int payConsultantId;
	public int canPay;
	public String refundType;
	public String refundHelpUrl;

	/**
	 * Reads fields in exactly the sequence writeToParcel writes them, since a Parcel carries no
	 * field names; swapping two reads or adding a field on one side only shifts every later value,
	 * so for example a String would be read where an int was written.
	 */
	protected HospitalInquiryBean(Parcel in) {
		this.id = in.readInt();
		this.problemId = in.readInt();
		this.orderNo = in.readString();
		this.status = in.readString();
		this.statusName = in.readString();
		this.hospital = in.readString();
		this.hospitalId = in.readInt();
		this.fee = in.readString();
		this.img = in.readString();
		this.payTime = in.readString();

		this.consultantStatus = in.readString();
		this.consultantStatusName = in.readString();
		this.refundStatus = in.readString();
		this.refundStatusName = in.readString();
		this.refundUrl = in.readString();
		this.payConsultantId = in.readInt();
		this.canPay = in.readInt();
		this.refundType = in.readString();
		this.refundHelpUrl = in.readString();
	}

	/**
	 * Returns 0 because none of the fields is a file descriptor.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.id);
		dest.writeInt(this.problemId);
		dest.writeString(this.orderNo);
		dest.writeString(this.status);
		dest.writeString(this.statusName);
		dest.writeString(this.hospital);
		dest.writeInt(this.hospitalId);
		dest.writeString(this.fee);
		dest.writeString(this.img);
		dest.writeString(this.payTime);

		dest.writeString(this.consultantStatus);
		dest.writeString(this.consultantStatusName);
		dest.writeString(this.refundStatus);
		dest.writeString(this.refundStatusName);
		dest.writeString(this.refundUrl);
		dest.writeInt(this.payConsultantId);
		dest.writeInt(this.canPay);
		dest.writeString(this.refundType);
		dest.writeString(this.refundHelpUrl);
	}
}
