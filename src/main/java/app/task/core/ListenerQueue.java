package app.task.core;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Holds the listeners of a task; each dispatch takes them out, so every listener is called once.
 */
public final class ListenerQueue<ResultT> {
    public final Object lock = new Object();
    public final Queue<OnCompleteListener<ResultT>> queue = new ArrayDeque<>();

    public final void add(OnCompleteListener<ResultT> listener) {
        synchronized (lock) {
            queue.add(listener);
        }
    }

    public final void dispatch(Task<ResultT> task) {
        while (true) {
            OnCompleteListener<ResultT> listener;
            synchronized (lock) {
                // Only polling holds the lock; listener code runs outside it, so other threads can
                // add meanwhile.
                listener = queue.poll();
            }
            if (listener == null) {
                return;
            }
            // Listeners added during dispatch are picked up by this same loop.
            listener.onTaskComplete(task);
        }
    }
}
