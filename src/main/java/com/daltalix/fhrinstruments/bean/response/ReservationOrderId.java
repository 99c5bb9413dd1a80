/*
 * Parcelable carrier of a reservation's pay id, order number and cost, passed through an Intent or
 * Bundle.
 */
package com.daltalix.fhrinstruments.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds both ids of a reservation; orderId is text, payConId an int.
 */
public class ReservationOrderId implements Parcelable {

	public int payConId;//支付ID
	public String orderId;//订单号
	/**
	 * The cost is kept as text.
	 */
	public String cost;

	public ReservationOrderId() {
	}

	protected ReservationOrderId(Parcel in) {
		// Reads in write order: the int, then orderId, then cost. Changing one side alone shifts
		// every later field.
		payConId = in.readInt();
		orderId = in.readString();
		cost = in.readString();
	}

	@Override
	public int describeContents() {
		// Holds no file descriptors, so 0.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(payConId);
		out.writeString(orderId);
		out.writeString(cost);
	}

	public static final Creator<ReservationOrderId> CREATOR = new Creator<ReservationOrderId>() {

		@Override
		public ReservationOrderId createFromParcel(Parcel in) {
			return new ReservationOrderId(in);
		}

		@Override
		public ReservationOrderId[] newArray(int size) {
			return new ReservationOrderId[size];
		}
	};
}
