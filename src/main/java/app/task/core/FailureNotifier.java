/*
 * Runnable that hands a failed task's exception to its dispatcher's failure listener.
 */
package app.task.core;

public final class FailureNotifier implements Runnable {
  public final FailureListenerDispatcher dispatcher;
  public final Task task;

  public FailureNotifier(FailureListenerDispatcher failureListenerDispatcher, Task task) {
    this.dispatcher = failureListenerDispatcher;
    this.task = task;
  }

  @Override
  public final void run() {
    // Locks are taken in order, dispatcher then task, while reading the exception, so the read
    // sees the value written under the task lock.
    synchronized (this.dispatcher.lock) {
      FailureListener failureListener = this.dispatcher.failureListener;
      if (failureListener != null) {
        Exception exception;
        synchronized (task.lock) {
          exception = task.exception;
        }
        failureListener.onFailure(exception);
      }
    }
  }
}
