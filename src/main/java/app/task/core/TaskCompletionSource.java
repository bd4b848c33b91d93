package app.task.core;

/**
 * Owns a task and completes it once, with a result or an exception.
 */
public final class TaskCompletionSource<ResultT> {
    public final Task<ResultT> task = new Task<>();

    /**
     * A second completion of either kind throws IllegalStateException; the first result stays.
     */
    public final void setResult(ResultT result) {
        task.setResult(result);
    }

    public final void setException(Exception exception) {
        task.setException(exception);
    }
}
