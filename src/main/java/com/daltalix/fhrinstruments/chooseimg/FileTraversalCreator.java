/*
 * Parcelable creator that rebuilds a FileTraversal from a parcel by reading its path string and
 * then its file list.
 */
package com.daltalix.fhrinstruments.chooseimg;

import android.os.Parcel;
import android.os.Parcelable;

final class  FileTraversalCreator
  implements Parcelable.Creator<FileTraversal>
{
  @Override
  public FileTraversal createFromParcel(Parcel parcel)
  {
    return readTraversal(parcel);
  }

  @Override
  public FileTraversal[] newArray(int size)
  {
    return newTraversalArray(size);
  }

  public FileTraversal[] newTraversalArray(int size)
  {
    return null;
  }

  public FileTraversal readTraversal(Parcel parcel)
  {
    FileTraversal traversal = new FileTraversal();
    // Fields must be read in the same order they were written into the parcel: path first, then
    // files.
    traversal.path = parcel.readString();
    traversal.files = parcel.readArrayList(FileTraversal.class.getClassLoader());
    return traversal;
  }
}
