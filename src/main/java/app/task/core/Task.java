/*
 * Result holder that completes once with either a value or an exception and notifies queued
 * listeners. setResult and setException set the state under the lock and then dispatch outside it.
 * Listeners added later are reached through dispatchIfComplete. The success, failure and
 * completion dispatchers read the state back through isSuccessful, getResult and the exception
 * field.
 */
package app.task.core;

import java.util.concurrent.Executor;

public final class Task<ResultT> {

    public final Object lock = new Object();
    public final ListenerQueue listeners = new ListenerQueue<>();
    public boolean complete;
    public Object result;
    public Exception exception;

    /**
     * A second completion of either kind throws IllegalStateException, so the outcome cannot be
     * overwritten.
     */
    public final void setResult(Object result) {
        synchronized (this.lock) {
            if (this.complete) {
                throw new IllegalStateException("Task is already complete");
            }
            this.complete = true;
            this.result = result;
        }
        // Dispatch happens after the lock is released, so listener code never runs while holding
        // it.
        this.listeners.dispatch(this);
    }

    public final void setException(Exception exception) {
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            this.complete = true;
            this.exception = exception;
        }
        listeners.dispatch(this);
    }

    /**
     * Throws if the task is still pending, and wraps a stored exception in TaskExecutionException
     * instead of returning null.
     */
    public final Object getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }

            if (exception != null) {
                throw new TaskExecutionException(exception);
            }
            return result;
        }
    }

    /**
     * The immediate dispatch call lets a listener added after completion still be notified.
     */
    public final Task addOnSuccessListener(Executor executor, SuccessListener successListener) {
        this.listeners.add(new SuccessListenerDispatcher<>(executor, successListener));
        dispatchIfComplete();
        return this;
    }

    /**
     * The lock only guards reading complete; dispatch runs outside it, like in setResult.
     */
    public final void dispatchIfComplete() {
        synchronized (this.lock) {
            if (!this.complete) {
                return;
            }
        }
        this.listeners.dispatch(this);
    }

    /**
     * A pending task counts as unsuccessful, and so does any completed task with an exception.
     */
    public final boolean isSuccessful() {
        synchronized (lock) {
            return this.complete && this.exception == null;
        }
    }
}
