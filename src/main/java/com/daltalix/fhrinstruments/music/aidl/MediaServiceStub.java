package com.daltalix.fhrinstruments.music.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder side of MediaService. The service runs in the app's process, so a client gets the binder
 * itself back.
 */
public abstract class MediaServiceStub extends Binder implements MediaService {

    private static final String DESCRIPTOR = "com.daltalix.fhrinstruments.music.aidl.MediaService";

    public MediaServiceStub() {
        attachInterface(this, DESCRIPTOR);
    }

    public static MediaService asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
        return iin instanceof MediaService ? (MediaService) iin : null;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
