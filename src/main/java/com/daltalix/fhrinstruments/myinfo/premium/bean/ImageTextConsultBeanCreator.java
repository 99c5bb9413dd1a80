/*
 * Supplies ImageTextConsultBean.CREATOR, turning a Parcel into a bean through the protected
 * constructor and allocating typed arrays of a given size.
 */
package com.daltalix.fhrinstruments.myinfo.premium.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class ImageTextConsultBeanCreator implements
		Parcelable.Creator<ImageTextConsultBean> {
	@Override
	public ImageTextConsultBean createFromParcel(Parcel source) {
		return new ImageTextConsultBean(source);
	}

	@Override
	public ImageTextConsultBean[] newArray(int size) {
		return new ImageTextConsultBean[size];
	}
}
