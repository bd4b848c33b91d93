/*
 * Bridges platform broadcast delivery to a ReceiverStateListener: each onReceive is passed on with
 * its context and intent.
 */
package app.broadcast.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Forwards each broadcast to the listener that registered it.
 */
public final class StateBroadcastReceiver extends BroadcastReceiver {
    public final ReceiverStateListener<?> listener;

    public StateBroadcastReceiver(ReceiverStateListener<?> listener) {
        this.listener = listener;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Context and intent are forwarded as received, with no check of the action.
        listener.onReceive(context, intent);
    }
}
