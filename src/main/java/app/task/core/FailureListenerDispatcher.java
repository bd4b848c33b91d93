/*
 * Completion listener adapter that forwards only failed tasks to a FailureListener on the given
 * executor.
 */
package app.task.core;

import java.util.concurrent.Executor;

public final class FailureListenerDispatcher<ResultT> implements OnCompleteListener<ResultT> {
  public final Object lock = new Object();
  public final Executor executor;
  public final FailureListener failureListener;

  public FailureListenerDispatcher(Executor executor, FailureListener failureListener) {
    this.executor = executor;
    this.failureListener = failureListener;
  }

  @Override
  public final void onTaskComplete(Task resultTask) {
    // Successful tasks are ignored, so the failure listener never sees a null exception from
    // success.
    if (!resultTask.isSuccessful()) {
      synchronized (this.lock) {
        // The check runs under the lock; FailureNotifier checks the listener again when the
        // runnable executes.
        if (this.failureListener == null) {
          return;
        }
      }
      this.executor.execute(new FailureNotifier(this, resultTask));
    }
  }
}
