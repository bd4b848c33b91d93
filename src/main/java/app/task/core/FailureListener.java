/*
 * Receives the exception of a task that finished unsuccessfully.
 */
package app.task.core;

public interface FailureListener {

    void onFailure(Exception exception);
}
