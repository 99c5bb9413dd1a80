/*
 * Holds one image-and-text consultation order with doctor, hospital, payment, consultation and
 * refund details, and flattens it into a Parcel and back so it can be passed between Android
 * components.
 */
package com.daltalix.fhrinstruments.myinfo.premium.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 图文咨询
 * 
 */
public class ImageTextConsultBean implements Parcelable {

	/**
	 * Found by name when Android unpacks this class; it calls the protected constructor below.
	 */
	public static final Parcelable.Creator<ImageTextConsultBean> CREATOR = new ImageTextConsultBeanCreator();

	public String id;
	public int problemId;
	public String fee;
	public String title;
	public String orderNo;
	public int doctorId;
	public String status;
	public String statusName;
	public String img;
	public String hospitalId;
	public String payTime;
	public String major;
	public String hospital;
	public String doctor;
	public int canPay;

	public String consultantStatus;
	public String consultantStatusName;
	public String refundStatus;
	public String refundStatusName;
	public String refundUrl;
	public int payConsultantId;
	public String refundType;
	public String refundHelpUrl;

	/**
	 * Mirrors writeToParcel read for read; canPay comes right after doctor here, before the
	 * consultation fields, whereas HospitalInquiryBean puts it after payConsultantId, so the
	 * sequence cannot be copied between the two beans.
	 */
	protected ImageTextConsultBean(Parcel in) {
		this.id = in.readString();
		this.problemId = in.readInt();
		this.fee = in.readString();
		this.title = in.readString();
		this.orderNo = in.readString();
		this.doctorId = in.readInt();
		this.status = in.readString();
		this.statusName = in.readString();
		this.img = in.readString();
		// hospitalId is carried as a String here, so it uses readString to match writeString
		// below; changing it to readInt on one side alone would misalign every following field.
		this.hospitalId = in.readString();
		this.payTime = in.readString();

		this.major = in.readString();
		this.hospital = in.readString();
		this.doctor = in.readString();
		this.canPay = in.readInt();

		this.consultantStatus = in.readString();
		this.consultantStatusName = in.readString();
		this.refundStatus = in.readString();
		this.refundStatusName = in.readString();
		this.refundUrl = in.readString();
		this.payConsultantId = in.readInt();
		this.refundType = in.readString();
		this.refundHelpUrl = in.readString();
	}

	/**
	 * Zero means the parcel holds no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Any field added to the class must be written here and read in the constructor at the
		// same position.
		dest.writeString(this.id);
		dest.writeInt(this.problemId);
		dest.writeString(this.fee);
		dest.writeString(this.title);
		dest.writeString(this.orderNo);
		dest.writeInt(this.doctorId);
		dest.writeString(this.status);
		dest.writeString(this.statusName);
		dest.writeString(this.img);
		dest.writeString(this.hospitalId);
		dest.writeString(this.payTime);

		dest.writeString(this.major);
		dest.writeString(this.hospital);
		dest.writeString(this.doctor);
		dest.writeInt(this.canPay);

		dest.writeString(this.consultantStatus);
		dest.writeString(this.consultantStatusName);
		dest.writeString(this.refundStatus);
		dest.writeString(this.refundStatusName);
		dest.writeString(this.refundUrl);
		dest.writeInt(this.payConsultantId);
		dest.writeString(this.refundType);
		dest.writeString(this.refundHelpUrl);
	}
}
