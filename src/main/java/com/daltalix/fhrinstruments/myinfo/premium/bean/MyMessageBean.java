/*
 * Holds one message entry about an order, such as its fee, product, refund way and times, and
 * converts it to and from a Parcel for passing between Android components.
 */
package com.daltalix.fhrinstruments.myinfo.premium.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MyMessageBean implements Parcelable {

	/**
	 * Android reads this CREATOR by name to rebuild the bean from a Parcel.
	 */
	public static final Parcelable.Creator<MyMessageBean> CREATOR = new MyMessageBeanCreator();

	public int id;
	public int type;
	public int orderId;
	public int productType;
	public int hospitalId;
	public float fee;
	public String product;
	public String dealTime;
	public String detailUrl;
	public String refundHelpUrl;
	public String orderNo;
	public String msgTime;
	public String refundWay;
	public String content;
	public String hospitalName;
	public String addTime;

	/**
	 * The five ints come first, then fee as a float, then ten Strings; writeToParcel uses the same
	 * sequence, and a mismatch in type or order would misread all later fields.
	 */
	protected MyMessageBean(Parcel in) {
		this.id = in.readInt();
		this.type = in.readInt();
		this.orderId = in.readInt();
		this.productType = in.readInt();
		this.hospitalId = in.readInt();
		this.fee = in.readFloat();
		this.product = in.readString();
		this.dealTime = in.readString();
		this.detailUrl = in.readString();
		this.refundHelpUrl = in.readString();
		this.orderNo = in.readString();
		this.msgTime = in.readString();
		this.refundWay = in.readString();
		this.content = in.readString();
		this.hospitalName = in.readString();
		this.addTime = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.id);
		dest.writeInt(this.type);
		dest.writeInt(this.orderId);
		dest.writeInt(this.productType);
		dest.writeInt(this.hospitalId);
		// fee is written as a float, so the readFloat in the constructor must stay at this same
		// position.
		dest.writeFloat(this.fee);
		dest.writeString(this.product);
		dest.writeString(this.dealTime);
		dest.writeString(this.detailUrl);
		dest.writeString(this.refundHelpUrl);
		dest.writeString(this.orderNo);
		dest.writeString(this.msgTime);
		dest.writeString(this.refundWay);
		dest.writeString(this.content);
		dest.writeString(this.hospitalName);
		dest.writeString(this.addTime);
	}
}
