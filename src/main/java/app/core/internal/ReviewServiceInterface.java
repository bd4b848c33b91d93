package app.core.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The store's in-app review service: the answer comes back through the callback.
 */
public interface ReviewServiceInterface extends IInterface {

    /**
     * Can return before the answer exists; the result comes later through callback.
     */
    void requestReview(String packageName, Bundle extras, ReviewCallbackBase callback) throws RemoteException;
}
