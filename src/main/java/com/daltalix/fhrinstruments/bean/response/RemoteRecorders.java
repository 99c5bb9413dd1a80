/*
 * Remote-monitoring recording that adds a stored hospitalId, uploads through
 * ApiRequests.remoteUploadHeartRate, and parcels hospitalId after every parent field.
 * Recorders.uploadToServer detects this class to take the server id from order_id.
 */
package com.daltalix.fhrinstruments.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.daltalix.fhrinstruments.api.ApiRequests;

@DatabaseTable
public class RemoteRecorders extends Recorders implements Parcelable{
    @DatabaseField
    public String hospitalId;

    public RemoteRecorders() {

    }

    public RemoteRecorders(String path, String addTime, int average, String json, int state,
            int type, int fetal_move_count, String dataFilePath, String hospitalId) {
        super(path, addTime, average, json, state, type, fetal_move_count, dataFilePath);
        this.hospitalId = hospitalId;
    }

    public RemoteRecorders(Recorders recorders, int flag) {
    }

    /**
     * The parent reads its fields first, so hospitalId has to be the last value in the parcel,
     * matching writeToParcel.
     */
    protected RemoteRecorders(Parcel in) {
        super(in);
        this.hospitalId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.hospitalId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets unparcelling yield this subclass with hospitalId rather than a plain Recorders.
     */
    public static final Creator<RemoteRecorders> CREATOR = new Creator<RemoteRecorders>() {
        @Override
        public RemoteRecorders createFromParcel(Parcel source) {
            return new RemoteRecorders(source);
        }

        @Override
        public RemoteRecorders[] newArray(int size) {
            return new RemoteRecorders[size];
        }
    };

    /**
     * Passes 0 after addTime, then time, which uploadToServer fills with the data point count from
     * getSize, and finally hospitalId.
     */
    @Override
    protected String getUrl(String fileId, int time) {
        return ApiRequests.remoteUploadHeartRate(""+uId, fileId, average, type, fetal_move_count, addTime, 0, time, hospitalId);
    }
}
