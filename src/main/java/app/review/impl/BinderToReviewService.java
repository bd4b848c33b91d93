/*
 * Turns an IBinder from the review service connection into a ReviewServiceInterface, exposed
 * through one shared factory instance.
 */
package app.review.impl;

import android.os.IBinder;
import android.os.IInterface;

import app.core.internal.BinderInterfaceFactory;
import app.core.internal.ReviewServiceInterface;
import app.core.internal.ReviewServiceProxy;
import app.core.internal.ReviewServiceStub;

public final class BinderToReviewService implements BinderInterfaceFactory {
    public static final BinderInterfaceFactory FACTORY = new BinderToReviewService();

    @Override
    public final Object create(IBinder binder) {
        ReviewServiceInterface service;
        int i = ReviewServiceStub.initMarker;

        // A null binder yields null. queryLocalInterface returns the object directly when the
        // service lives in this process; otherwise a ReviewServiceProxy wraps the binder for
        // remote calls.
        if (binder == null) {
            service = null;
        } else {
            IInterface localInterface = binder.queryLocalInterface(ReviewServiceProxy.DESCRIPTOR);
            if (localInterface instanceof ReviewServiceInterface) {
                service = (ReviewServiceInterface) localInterface;
            } else {
                service = new ReviewServiceProxy(binder);
            }
        }

        return service;
    }
}
