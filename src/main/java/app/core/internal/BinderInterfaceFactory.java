package app.core.internal;

import android.os.IBinder;

/**
 * Turns the binder of a connected service into the interface used to call it.
 */
public interface BinderInterfaceFactory {

    /**
     * ServiceConnector casts the result to its type parameter, so return that type.
     */
    Object create(IBinder binder);
}
