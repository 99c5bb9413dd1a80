/*
 * Bean sent under a fixed method that can also travel between Android components as a Parcelable.
 * One constructor fills the third-party identity (open_id, user_type, nick name, image), the other
 * the mobile and password, and the setters complete the rest before sending. Parceling writes and
 * reads seven fields in one fixed order. version is not parceled; a rebuilt copy gets it again
 * from the app when constructed.
 */
package com.daltalix.fhrinstruments.bean.request;

import android.os.Parcel;
import android.os.Parcelable;

public class UserBundle extends RequestInfo implements Parcelable
{
    public static final String METHOD = "jumper.user.third.merge";

    public String open_id;
    public String mobile;
    public String password;
    public String verified_code;
    public String nick_name;
    public String user_img;
    public int user_type;

    /**
     * Maps user_type to a display label: 2 gives "QQ", 1 and 3 give fixed labels, and any other
     * value, such as 0, gives an empty string.
     */
    public String getUserTypeString(){

        switch (user_type){
            case 1:
                return "\u65b0\u6d6a";
            case 2:
                return "QQ";
            case 3:
                return "\u5fae\u4fe1";
        }
        return "";
    }

    public UserBundle(String open_id, int user_type, String nick_name, String img_url)
    {
        this.open_id = open_id;
        this.user_type = user_type;
        this.nick_name = nick_name;
        this.user_img = img_url;
    }

    public UserBundle(String mobile, String password)
    {
        this.mobile = mobile;
        this.password = password;
    }

    public void setMobile(String mobile)
    {
        this.mobile = mobile;
    }

    public void setPassword(String password)
    {
        this.password = password;
    }

    @Override
    public String getMethod()
    {
        return METHOD;
    }


    /**
     * Rebuilds instances through the protected Parcel constructor.
     */
    public static final Creator<UserBundle> CREATOR = new Creator<UserBundle>()
    {
        @Override
        public UserBundle createFromParcel(Parcel in)
        {
            return new UserBundle(in);
        }

        @Override
        public UserBundle[] newArray(int size)
        {
            return new UserBundle[size];
        }
    };

    /**
     * Reads must stay in exactly the order writeToParcel writes, six strings then the int;
     * reordering either side shifts every value.
     */
    protected UserBundle(Parcel in)
    {
        open_id = in.readString();
        mobile = in.readString();
        password = in.readString();
        verified_code = in.readString();
        nick_name = in.readString();
        user_img = in.readString();
        user_type = in.readInt();
    }

    @Override
    public int describeContents()
    {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(open_id);
        dest.writeString(mobile);
        dest.writeString(password);
        dest.writeString(verified_code);
        dest.writeString(nick_name);
        dest.writeString(user_img);
        dest.writeInt(user_type);
    }
}
