/*
 * Parcelable pair of strings, so an address can travel in an Intent or Bundle.
 */
package com.daltalix.fhrinstruments.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Host and port of a real-time monitoring queue, as QueueInfo reads them from "host:port".
 */
public class Address implements Parcelable {
    public String host;
    /**
     * The port is kept as a string; nothing here checks that it is numeric.
     */
    public String port;

    public Address() {
    }

    protected Address(Parcel in) {
        // Read order must match writeToParcel: host, then port.
        host = in.readString();
        port = in.readString();
    }

    @Override
    public int describeContents() {
        // Holds no file descriptors, so 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(host);
        out.writeString(port);
    }

    public static final Creator<Address> CREATOR = new Creator<Address>() {

        @Override
        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };
}
