/*
 * Parcelable creator for LipidHistory that sits in the same package so it can call the protected
 * Parcel constructor; newArray returns an array of nulls of the given size.
 */
package com.daltalix.fhrinstruments.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

            final class LipidHistoryCreator implements Parcelable.Creator<LipidHistory> {

                @Override
                public LipidHistory createFromParcel(Parcel source) {
                    return new LipidHistory(source);
                }

                @Override
                public LipidHistory[] newArray(int size) {
                    return new LipidHistory[size];
                }
            }
