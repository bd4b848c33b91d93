/*
 * Queues RequestTaskBase objects and binds the service only when no binding is pending; on
 * connection it turns the binder into the service interface, runs every queued task on the
 * callback's thread, then unbinds, so each batch of requests gets its own short binding.
 */
package app.core.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds a service on demand, runs the queued requests once it is connected, then unbinds.
 */
public final class ServiceConnector<T> implements ServiceConnection {
    public final Context context;
    public final Logger logger;
    public final String serviceName;
    public final Intent intent;
    public final BinderInterfaceFactory factory;
    public final List<RequestTaskBase> pending = new ArrayList<>();
    public T service;
    public boolean bound;

    public ServiceConnector(Context context, Logger logger, String serviceName, Intent intent, BinderInterfaceFactory factory) {
        this.context = context;
        this.logger = logger;
        this.serviceName = serviceName;
        this.intent = intent;
        this.factory = factory;
    }

    public final void bindAndRun(RequestTaskBase task) {
        pending.add(task);
        if (!bound) {
            logger.log(Log.INFO, "Initiate binding to the service %s.", serviceName);
            // bound takes bindService's result; if binding fails it stays false, the task stays
            // queued and the next call tries to bind again.
            bound = context.bindService(intent, this, Context.BIND_AUTO_CREATE);
        }
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        logger.log(Log.INFO, "ServiceConnectionImpl.onServiceConnected(%s)", name);
        service = (T) factory.create(binder);
        for (RequestTaskBase task : new ArrayList<>(pending)) {
            task.execute();
        }
        pending.clear();
        // Unbinding and clearing service right after the tasks run means the next bindAndRun
        // starts a fresh binding.
        context.unbindService(this);
        bound = false;
        service = null;
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        logger.log(Log.INFO, "ServiceConnectionImpl.onServiceDisconnected(%s)", name);
        // bound is left as it is here; only onServiceConnected resets it.
        service = null;
    }
}
