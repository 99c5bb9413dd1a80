/*
 * Builds HospitalInquiryBean instances for the class's CREATOR, either from a Parcel via the
 * protected constructor or as an empty array of the requested size.
 */
package com.daltalix.fhrinstruments.myinfo.premium.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class HospitalInquiryBeanCreator implements
		Parcelable.Creator<HospitalInquiryBean> {
	@Override
	public HospitalInquiryBean createFromParcel(Parcel source) {
		return new HospitalInquiryBean(source);
	}

	@Override
	public HospitalInquiryBean[] newArray(int size) {
		return new HospitalInquiryBean[size];
	}
}
