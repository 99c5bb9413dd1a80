/*
 * Basic doctor data that can be passed through Android Parcels. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order: major, hospital, majorid, id, name,
 * img_url, title. A mismatch shifts values into the wrong fields. Neither DoctorDetail nor
 * DoctorInfo overrides writeToParcel, so their added fields are not written.
 */
package com.daltalix.fhrinstruments.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

public class DoctorBaseInfo implements Parcelable {
    public int id;          // 医生id
    public String major;    // 医生科室
    public int majorid;
    public String title;
    public String hospital; // 所属医院
    public String name;     // 医生名字
    public String img_url;  // 医生头像图片url


    public DoctorBaseInfo() {
    }

    /**
     * Reads in the exact order writeToParcel wrote. The two ints come third and fourth, after the
     * major and hospital strings.
     */
    public DoctorBaseInfo(Parcel in) {
        major = in.readString();
        hospital = in.readString();
        majorid = in.readInt();
        id = in.readInt();
        name = in.readString();
        img_url = in.readString();
        title = in.readString();
    }

    /**
     * Parcelable needs this static CREATOR. It rebuilds single instances through the Parcel
     * constructor and allocates arrays of the requested size.
     */
    public static final Creator<DoctorBaseInfo> CREATOR = new Creator<DoctorBaseInfo>() {
        @Override
        public DoctorBaseInfo createFromParcel(Parcel in) {
            return new DoctorBaseInfo(in);
        }

        @Override
        public DoctorBaseInfo[] newArray(int size) {
            return new DoctorBaseInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(major);
        dest.writeString(hospital);
        dest.writeInt(majorid);
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(img_url);
        dest.writeString(title);
    }
}
