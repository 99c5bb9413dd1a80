/*
 * Track record whose identity is its id alone, written to and read from a Parcel in a fixed field
 * order.
 */
package com.daltalix.fhrinstruments.music.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One track: id, name, play url, cover url and length text as the server sends them. Parcelable so
 * it crosses the music service's binder.
 */
public class MusicInfo implements Parcelable {
    public int id;
    public String name;
    public String url;
    public String coverUrl;
    public String length;

    public MusicInfo() {
    }

    public MusicInfo(int id, String name, String url, String coverUrl, String length) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.coverUrl = coverUrl;
        this.length = length;
    }

    @Override
    public boolean equals(Object o) {
        // Two tracks with the same id are equal even when name or urls differ, so list lookups and
        // removals match on id only.
        return o instanceof MusicInfo && ((MusicInfo) o).id == id;
    }

    @Override
    public int hashCode() {
        // Matches equals, since both depend only on id.
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // CREATOR reads in this exact order, so a field added or moved here must be added or moved
        // there too.
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(url);
        dest.writeString(coverUrl);
        dest.writeString(length);
    }

    public static final Creator<MusicInfo> CREATOR = new Creator<MusicInfo>() {
        @Override
        public MusicInfo createFromParcel(Parcel source) {
            return new MusicInfo(source.readInt(), source.readString(), source.readString(),
                    source.readString(), source.readString());
        }

        @Override
        public MusicInfo[] newArray(int size) {
            return new MusicInfo[size];
        }
    };
}
