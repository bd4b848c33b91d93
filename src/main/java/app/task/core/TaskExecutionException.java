package app.task.core;

/**
 * Thrown by getResult of a failed task, with the task's exception as its cause.
 */
public final class TaskExecutionException extends RuntimeException {
    /**
     * getCause returns the very exception given to setException.
     */
    public TaskExecutionException(Throwable cause) {
        super(cause);
    }
}
