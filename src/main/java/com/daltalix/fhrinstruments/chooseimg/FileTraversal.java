/*
 * Holds a folder path and its image file paths, and is Parcelable so it can be passed as an Intent
 * extra.
 */
package com.daltalix.fhrinstruments.chooseimg;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One image folder: its path and the image files in it.
 */
public class FileTraversal implements Parcelable {

	public static final Parcelable.Creator<FileTraversal> CREATOR = new FileTraversalCreator();

	public String path;
	public List<String> files = new ArrayList<String>();

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The path is written before the list; CREATOR has to read them back in the same order.
		dest.writeString(path);
		dest.writeList(files);
	}
}
