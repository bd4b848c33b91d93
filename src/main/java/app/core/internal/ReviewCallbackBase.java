/*
 * Receives the review service's answer in this process: a transaction with code
 * FIRST_CALL_TRANSACTION + 1 is unpacked into an optional Bundle for onReviewInfo, and any other
 * code returns false.
 */
package app.core.internal;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

/**
 * The binder that the review service answers through; the answer's Bundle goes to onReviewInfo.
 */
public abstract class ReviewCallbackBase extends Binder implements IInterface {
    public static final String DESCRIPTOR = "com.google.android.play.core.inappreview.protocol.IInAppReviewServiceCallback";

    public ReviewCallbackBase() {
        // Registers this object under DESCRIPTOR so a same-process queryLocalInterface finds it.
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (code != FIRST_CALL_TRANSACTION + 1) {
            return false;
        }
        data.enforceInterface(DESCRIPTOR);
        // A nonzero int means a Bundle follows and zero means null, the same flag the proxy writes
        // before its extras.
        onReviewInfo(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
        return true;
    }

    public abstract void onReviewInfo(Bundle bundle);
}
