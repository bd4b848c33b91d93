package app.broadcast.listener;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.core.internal.Logger;

import java.util.HashSet;
import java.util.Set;

/** Holds a set of listeners and registers a broadcast receiver for them while the set is not empty or listening is on. */
public abstract class ReceiverStateListener<StateT> {
  public final Logger logger;
  public final Context context;
  public final IntentFilter filter;
  public final Set<StateListener<StateT>> listeners = new HashSet<>();
  public StateBroadcastReceiver receiver = null;
  public volatile boolean listening = false;

  /** Registers the receiver while anyone listens and unregisters it once nobody does. */
  public final void updateRegistration() {
    // The receiver is created and stored before registering, so a second call sees it and does not
    // register twice.
    if ((listening || !listeners.isEmpty()) && receiver == null) {
      StateBroadcastReceiver newReceiver = new StateBroadcastReceiver(this);
      receiver = newReceiver;
      context.registerReceiver(newReceiver, filter);
    }
    // Unregistering needs both listening off and no listeners; either one alone keeps the receiver
    // registered.
    if (!listening && listeners.isEmpty() && receiver != null) {
      context.unregisterReceiver(receiver);
      receiver = null;
    }
  }

  /**
   * Iterating a copy lets a listener add or remove listeners from inside onStateChanged without a
   * ConcurrentModificationException.
   */
  public final synchronized void notifyListeners(StateT state) {
    // Iterate over a copy of the listener set
    for (StateListener<StateT> listener : new HashSet<>(listeners)) {
      listener.onStateChanged(state);
    }
  }

  public ReceiverStateListener(Logger logger, IntentFilter filter, Context context) {
    this.logger = logger;
    this.filter = filter;
    // The application context is kept so the registered receiver does not hold a short-lived
    // context; the given context is the fallback when it returns null.
    Context applicationContext = context.getApplicationContext();
    this.context = applicationContext != null ? applicationContext : context;
  }

  /** Handles a state related intent. */
  public abstract void onReceive(Context context, Intent intent);
}
