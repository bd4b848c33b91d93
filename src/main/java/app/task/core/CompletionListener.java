package app.task.core;

/**
 * Called with a finished task, whether it succeeded or failed.
 */
public interface CompletionListener<ResultT> {

    /**
     * Runs on success and failure alike; getResult throws if the task failed.
     */
    void onComplete(Task<ResultT> task);
}
