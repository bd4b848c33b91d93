package app.task.core;

/**
 * Queued on a task and called by its listener queue once the task is complete.
 */
public interface OnCompleteListener<ResultT> {

    /**
     * Called at most once per queueing, since dispatch removes it first.
     */
    void onTaskComplete(Task<ResultT> task);
}
