package app.task.core;

/**
 * Called with the result of a task that succeeded.
 */
public interface SuccessListener<ResultT extends Object> {

    void onSuccess(ResultT p1);
}
