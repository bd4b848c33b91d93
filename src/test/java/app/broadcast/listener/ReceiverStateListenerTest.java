/*
 * Robolectric test of ReceiverStateListener: a subclass turns each STATE broadcast's extra into a
 * state for notifyListeners, while the test changes the listeners and the listening flag and
 * checks, through the shadow application, how many receivers are registered and what each listener
 * heard.
 */
package app.broadcast.listener;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import app.core.internal.Logger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReceiverStateListenerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> heard = new ArrayList<>();

    private final ReceiverStateListener<String> states = new ReceiverStateListener<String>(new Logger("States"), new IntentFilter("STATE"), app) {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Turns the broadcast's "state" extra into the value that every listener gets.
            notifyListeners(intent.getStringExtra("state"));
        }
    };

    private StateListener<String> recorder(final String name, final boolean leaveOnFirst) {
        return new StateListener<String>() {
            @Override
            public void onStateChanged(String state) {
                heard.add(name + ":" + state);
                if (leaveOnFirst) {
                    // This removal happens during a notification, and the assertions check that
                    // the other listener still hears every state.
                    states.listeners.remove(this);
                }
            }
        };
    }

    private int registered() {
        return shadowOf(app).getReceiversForIntent(new Intent("STATE")).size();
    }

    private void broadcast(String state) {
        app.sendBroadcast(new Intent("STATE").putExtra("state", state));
        // Broadcasts are delivered on the main looper; idling it runs delivery before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void registersOnceWhileAnyoneListensAndNotifiesEveryListener() {
        states.listeners.add(recorder("a", true));
        states.listeners.add(recorder("b", false));
        states.updateRegistration();
        StateBroadcastReceiver receiver = states.receiver;
        states.updateRegistration();
        assertSame(receiver, states.receiver);
        assertEquals(1, registered());

        broadcast("on");
        broadcast("off");
        // Sorted because the call order is not asserted: on gives a:on and b:on, a leaves, and off
        // gives only b:off.
        heard.sort(null);
        assertEquals(List.of("a:on", "b:off", "b:on"), heard);

        states.listeners.clear();
        // With no listeners left, the listening flag alone keeps the single registration.
        states.listening = true;
        states.updateRegistration();
        assertEquals(1, registered());
        states.listening = false;
        states.updateRegistration();
        // With neither listeners nor the flag left, the receiver is unregistered and dropped.
        assertNull(states.receiver);
        assertEquals(0, registered());
    }
}
