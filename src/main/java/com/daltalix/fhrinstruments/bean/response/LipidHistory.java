/*
 * Lipid check summary passed between Android components as a Parcelable; CREATOR delegates to
 * LipidHistoryCreator, which rebuilds instances through the protected Parcel constructor.
 */
package com.daltalix.fhrinstruments.bean.response;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * Description: 每次检查的血脂数据
 */
public class LipidHistory implements Parcelable {
    public LipidHistory(String time, int id) {
        this.time = time;
        this.id = id;
    }

    public String time; //添加时间
    public int id; //血脂检查id
    public int isException;//是否异常

    /**
     * Same trimming as LipidDetail.getAddTime: the text before the first space, with null or empty
     * returned as is.
     */
    public String getAddTime() {
        String temp = time;
        if (!TextUtils.isEmpty(temp)) {
            int index = temp.indexOf(" ");
            if (index != -1) {
                temp = temp.substring(0, index);
            }
        }

        return temp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order time, id, isException must match the read order in the Parcel
        // constructor, or fields get each other's values.
        dest.writeString(time);
        dest.writeInt(id);
        dest.writeInt(isException);
    }

    protected LipidHistory(Parcel in) {
        time = in.readString();
        id = in.readInt();
        isException = in.readInt();
    }

    public static final Parcelable.Creator<LipidHistory> CREATOR = new LipidHistoryCreator();
}
