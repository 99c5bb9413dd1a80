/*
 * Holds one private-doctor service order, including doctor, cost, time limits, appeal and
 * consultation availability and refund details, and serialises it to and from a Parcel so it can
 * move between Android components.
 */
package com.daltalix.fhrinstruments.myinfo.premium.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 私人医生
 * 
 */
public class PrivateDoctorBean implements Parcelable {

	/**
	 * Android finds this CREATOR by name when unparcelling, and it calls the protected
	 * constructor.
	 */
	public static final Parcelable.Creator<PrivateDoctorBean> CREATOR = new PrivateDoctorBeanCreator();

	public String cost;
	public String desc;
	public String serviceId;
	public int doctorId;
	public String doctorImg;
	public String doctorName;
	public String doctorStatus;
	public String endTime;
	public String hospitalName;
	public String id;
	public int majorId;
	public String orderId;
	public String outOfTime;
	public String state;
	public String statusName;
	public String type;
	public int payConsultantId;
	public boolean isAppealAvailable;
	public boolean isConsultantAvailable;
	public int canPay;
	public String refundType;
	public String refundHelpUrl;
	public String appealUrl;
	public String appealName;
	public int problemId;

	/**
	 * Reads in writeToParcel's order, not declaration order: payConsultantId and canPay are read
	 * before the two booleans even though canPay is declared after them, so reordering by the
	 * field list would break the format.
	 */
	protected PrivateDoctorBean(Parcel in) {
		this.cost = in.readString();
		this.desc = in.readString();
		this.serviceId = in.readString();
		this.doctorId = in.readInt();
		this.doctorImg = in.readString();
		this.doctorName = in.readString();
		this.doctorStatus = in.readString();
		this.endTime = in.readString();
		this.hospitalName = in.readString();
		this.id = in.readString();
		this.majorId = in.readInt();
		this.orderId = in.readString();
		this.outOfTime = in.readString();
		this.state = in.readString();
		this.statusName = in.readString();
		this.type = in.readString();
		this.payConsultantId = in.readInt();
		this.canPay = in.readInt();
		// Booleans travel as one byte each; any nonzero byte reads as true, so the 1 written for
		// true and 0 for false round-trip exactly.
		this.isAppealAvailable = in.readByte() != 0;
		this.isConsultantAvailable = in.readByte() != 0;
		this.refundType = in.readString();
		this.refundHelpUrl = in.readString();
		this.appealUrl = in.readString();
		this.appealName = in.readString();
		this.problemId = in.readInt();
	}

	/**
	 * Zero signals no file descriptors among the flattened fields.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.cost);
		dest.writeString(this.desc);
		dest.writeString(this.serviceId);
		dest.writeInt(this.doctorId);
		dest.writeString(this.doctorImg);
		dest.writeString(this.doctorName);
		dest.writeString(this.doctorStatus);
		dest.writeString(this.endTime);
		dest.writeString(this.hospitalName);
		dest.writeString(this.id);
		dest.writeInt(this.majorId);
		dest.writeString(this.orderId);
		dest.writeString(this.outOfTime);
		dest.writeString(this.state);
		dest.writeString(this.statusName);
		dest.writeString(this.type);
		dest.writeInt(this.payConsultantId);
		dest.writeInt(this.canPay);
		// Writes 1 or 0 so the constructor's != 0 test restores the flag.
		dest.writeByte((byte) (this.isAppealAvailable ? 1 : 0));
		dest.writeByte((byte) (this.isConsultantAvailable ? 1 : 0));
		dest.writeString(this.refundType);
		dest.writeString(this.refundHelpUrl);
		dest.writeString(this.appealUrl);
		dest.writeString(this.appealName);
		dest.writeInt(this.problemId);
	}
}
