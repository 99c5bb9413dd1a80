/*
 * Backs PrivateDoctorBean.CREATOR, turning a Parcel into a bean through the protected constructor
 * and allocating typed arrays of a given size.
 */
package com.daltalix.fhrinstruments.myinfo.premium.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class PrivateDoctorBeanCreator implements
		Parcelable.Creator<PrivateDoctorBean> {
	@Override
	public PrivateDoctorBean createFromParcel(Parcel source) {
		return new PrivateDoctorBean(source);
	}

	@Override
	public PrivateDoctorBean[] newArray(int size) {
		return new PrivateDoctorBean[size];
	}
}
