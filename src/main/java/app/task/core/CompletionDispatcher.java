/*
 * Completion listener adapter that forwards every finished task to a CompletionListener on the
 * given executor.
 */
package app.task.core;

import java.util.concurrent.Executor;

public final class CompletionDispatcher<ResultT> implements OnCompleteListener<ResultT> {
  public final Object lock = new Object();
  public final Executor executor;
  public final CompletionListener<ResultT> listener;

  public CompletionDispatcher(Executor executor, CompletionListener<ResultT> completionListener) {
    this.executor = executor;
    this.listener = completionListener;
  }

  @Override
  public final void onTaskComplete(Task resultTask) {
    // The lock guards the listener read; SuccessNotifier checks it again under the same lock.
    synchronized (this.lock) {
      if (this.listener == null) {
        return;
      }
    }
    // Runs for successful and failed tasks alike, unlike the success and failure dispatchers.
    this.executor.execute(new SuccessNotifier(this, resultTask));
  }
}
