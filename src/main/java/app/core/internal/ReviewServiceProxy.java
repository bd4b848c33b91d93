/*
 * Client side of the review service: requestReview packs its arguments into a Parcel in the order
 * the service reads them and sends a single transaction over the remote binder.
 */
package app.core.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Calls a review service in another process over its binder.
 */
public final class ReviewServiceProxy implements ReviewServiceInterface {
    public static final String DESCRIPTOR = "com.google.android.play.core.inappreview.protocol.IInAppReviewService";
    public final IBinder remote;

    public ReviewServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    @Override
    public final void requestReview(String packageName, Bundle extras, ReviewCallbackBase callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeString(packageName);
            // Presence flag 1 says a Bundle follows; extras is then written unconditionally, so it
            // must not be null.
            data.writeInt(1);
            extras.writeToParcel(data, 0);
            data.writeStrongBinder(callback);
            // One-way call: the answer arrives on the callback binder.
            remote.transact(IBinder.FIRST_CALL_TRANSACTION + 1, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            // Runs even when transact throws RemoteException, so the pooled Parcel is always
            // returned.
            data.recycle();
        }
    }
}
