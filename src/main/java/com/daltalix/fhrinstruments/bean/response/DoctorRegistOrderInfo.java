/*
 * Holds one appointment order and makes it Parcelable so it can be passed between Android
 * components in a Parcel. writeToParcel writes thirteen strings, then money as a double and status
 * as an int, and the Parcel constructor reads them back in exactly the same order. CREATOR is how
 * Android rebuilds the object, by calling that constructor. A Parcel carries no field names, so
 * adding, removing or reordering a field must be done identically in both methods, or every later
 * value lands in the wrong field.
 */
package com.daltalix.fhrinstruments.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

public class DoctorRegistOrderInfo implements Parcelable{
    public String order_no;
    public String yuyue_id;
    public String user_name;
    public String to_date;
    public String doctor_id;
    public String doctor_name;
    public String doctor_image;
    public String doctor_expect;
    public String hospital_id;
    public String hospital_name;
    public String major_id;
    public String major_name;
    public String title;
    public double money;

    public int status;//0:预约未缴费 1:预约已缴费 2:预约已完成 3:预约已取消-待退款 4:预约已取消-已退款

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(order_no);
        out.writeString(yuyue_id);
        out.writeString(user_name);
        out.writeString(to_date);
        out.writeString(doctor_id);
        out.writeString(doctor_name);
        out.writeString(doctor_image);
        out.writeString(doctor_expect);
        out.writeString(hospital_id);
        out.writeString(hospital_name);
        out.writeString(major_id);
        out.writeString(major_name);
        out.writeString(title);
        // money and status come last, so the constructor must read its double and int only after
        // all thirteen strings.
        out.writeDouble(money);
        out.writeInt(status);
    }

    /**
     * Leaves every string null and money and status at 0 until the fields are assigned one by one.
     */
    public DoctorRegistOrderInfo(){
        super();
    }

    /**
     * Read order must mirror writeToParcel exactly, since Parcel reads values by position.
     */
    public DoctorRegistOrderInfo(Parcel in){
        order_no = in.readString();
        yuyue_id = in.readString();
        user_name = in.readString();
        to_date = in.readString();
        doctor_id = in.readString();
        doctor_name = in.readString();
        doctor_image = in.readString();
        doctor_expect = in.readString();
        hospital_id = in.readString();
        hospital_name = in.readString();
        major_id = in.readString();
        major_name = in.readString();
        title = in.readString();
        money = in.readDouble();
        status = in.readInt();
    }

    /**
     * Android finds this field by its exact name, CREATOR, and it must be public static, so
     * renaming it breaks unparcelling.
     */
    public static final Creator<DoctorRegistOrderInfo> CREATOR =
            new Creator<DoctorRegistOrderInfo>() {

                @Override
                public DoctorRegistOrderInfo[] newArray(int size) {
                    // Returns an array of the given size holding only nulls.
                    return new DoctorRegistOrderInfo[size];
                }

                @Override
                public DoctorRegistOrderInfo createFromParcel(Parcel in) {
                    return new DoctorRegistOrderInfo(in);
                }
            };
}
