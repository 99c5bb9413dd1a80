/*
 * Supplies MyOrderBean.CREATOR with a Parcel-based factory and a sized array factory for unpacking
 * the bean.
 */
package com.daltalix.fhrinstruments.myinfo.premium.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class MyOrderBeanCreator implements Parcelable.Creator<MyOrderBean> {
	@Override
	public MyOrderBean createFromParcel(Parcel source) {
		return new MyOrderBean(source);
	}

	@Override
	public MyOrderBean[] newArray(int size) {
		return new MyOrderBean[size];
	}
}
