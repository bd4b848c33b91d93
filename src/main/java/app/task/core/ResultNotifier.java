/*
 * Runnable that delivers a successful task's result to its dispatcher's success listener.
 */
package app.task.core;

public final class ResultNotifier implements Runnable {
  public final SuccessListenerDispatcher dispatcher;
  public final Task task;

  public ResultNotifier(SuccessListenerDispatcher<?> successListenerDispatcher, Task task) {
    this.dispatcher = successListenerDispatcher;
    this.task = task;
  }

  @Override
  public final void run() {
    synchronized (this.dispatcher.lock) {
      SuccessListener successListener = this.dispatcher.successListener;
      if (successListener != null) {
        // getResult does not throw here because the dispatcher queues this runnable only for
        // successful tasks.
        successListener.onSuccess(this.task.getResult());
      }
    }
  }
}
