package com.daltalix.fhrinstruments.chooseimg;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a FileTraversal from a parcel. The fields are read as path, then files, and this order
 * must match the order they were written.
 */
final class  FileTraversalCreator
  implements Parcelable.Creator<FileTraversal>
{
  @Override
  public FileTraversal createFromParcel(Parcel paramParcel)
  {
    return readTraversal(paramParcel);
  }

  @Override
  public FileTraversal[] newArray(int paramInt)
  {
    return newTraversalArray(paramInt);
  }

  public FileTraversal[] newTraversalArray(int paramInt)
  {
    return null;
  }

  public FileTraversal readTraversal(Parcel paramParcel)
  {
    FileTraversal localFileTraversal = new FileTraversal();
    localFileTraversal.path = paramParcel.readString();
    localFileTraversal.files = paramParcel.readArrayList(FileTraversal.class.getClassLoader());
    return localFileTraversal;
  }
}
