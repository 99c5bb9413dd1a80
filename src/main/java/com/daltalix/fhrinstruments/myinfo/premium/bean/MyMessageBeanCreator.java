/*
 * Backs MyMessageBean.CREATOR, creating a bean from a Parcel through the protected constructor and
 * allocating typed arrays of a given size.
 */
package com.daltalix.fhrinstruments.myinfo.premium.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class MyMessageBeanCreator implements
		Parcelable.Creator<MyMessageBean> {
	@Override
	public MyMessageBean createFromParcel(Parcel source) {
		return new MyMessageBean(source);
	}

	@Override
	public MyMessageBean[] newArray(int size) {
		return new MyMessageBean[size];
	}
}
