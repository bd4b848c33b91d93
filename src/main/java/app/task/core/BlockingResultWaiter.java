/*
 * Listener whose latch is released once the task finishes, success or failure.
 */
package app.task.core;

import java.util.concurrent.CountDownLatch;

public final class BlockingResultWaiter implements SuccessListener, FailureListener {
  /**
   * Count 1, so the first callback of either kind releases every waiter.
   */
  public final CountDownLatch latch = new CountDownLatch(1);

  @Override
  public final void onFailure(Exception exception) {
    this.latch.countDown();
  }

  @Override
  public final void onSuccess(Object result) {
    this.latch.countDown();
  }
}
