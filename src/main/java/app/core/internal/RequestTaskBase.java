package app.core.internal;

import app.task.core.TaskCompletionSource;

/**
 * A request that a service connector runs once its service is bound.
 */
public abstract class RequestTaskBase {
    public final TaskCompletionSource completionSource;

    public RequestTaskBase(TaskCompletionSource completionSource) {
        this.completionSource = completionSource;
    }

    /**
     * Run by ServiceConnector after its service field is set and before unbinding.
     */
    public abstract void execute();
}
