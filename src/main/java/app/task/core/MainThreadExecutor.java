/*
 * Executor that queues each runnable on the main thread's looper.
 */
package app.task.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public final void execute(Runnable runnable) {
        // Posting never runs the runnable inline, even when called from the main thread.
        mainHandler.post(runnable);
    }
}
