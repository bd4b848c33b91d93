package app.task.core;

import java.util.concurrent.Executor;

/**
 * Completion listener adapter that forwards only successful tasks to a SuccessListener on the
 * given executor.
 */
public final class SuccessListenerDispatcher<ResultT> implements OnCompleteListener<ResultT> {
  public final Object lock = new Object();
  public final Executor executor;
  public final SuccessListener<? super ResultT> successListener;

  public SuccessListenerDispatcher(Executor executor, SuccessListener<? super ResultT> successListener) {
    this.executor = executor;
    this.successListener = successListener;
  }

  @Override
  public final void onTaskComplete(Task resultTask) {
    // Failed tasks are dropped here, so ResultNotifier's getResult call never meets an exception.
    if (resultTask.isSuccessful()) {
      synchronized (this.lock) {
        // A null listener stops dispatch before anything is queued on the executor.
        if (this.successListener == null) {
          return;
        }
      }
      this.executor.execute(new ResultNotifier(this, resultTask));
    }
  }
}
