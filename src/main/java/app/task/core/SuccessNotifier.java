/*
 * Runnable that passes a finished task, successful or not, to its dispatcher's completion
 * listener.
 */
package app.task.core;

public final class SuccessNotifier implements Runnable {
  public final CompletionDispatcher dispatcher;
  public final Task task;

  public SuccessNotifier(CompletionDispatcher completionDispatcher, Task task) {
    this.dispatcher = completionDispatcher;
    this.task = task;
  }

  @Override
  public final void run() {
    // The listener is read and called under the dispatcher's lock, so calls through one dispatcher
    // never overlap.
    synchronized (this.dispatcher.lock) {
      CompletionListener completionListener =
          this.dispatcher.listener;
      if (completionListener != null) {
        completionListener.onComplete(this.task);
      }
    }
  }
}
