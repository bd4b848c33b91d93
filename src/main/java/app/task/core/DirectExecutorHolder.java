package app.task.core;

import java.util.concurrent.Executor;

/**
 * Holds an executor that runs each runnable at once on the calling thread.
 */
public final class DirectExecutorHolder {
    /**
     * Listeners run on the completing thread, before setResult or setException returns.
     */
    public static final Executor EXECUTOR = Runnable::run;
}
