/*
 * Task body that asks the remote review service for review info. It passes the app's package name,
 * extras tagged "review", and an InstallRequestCallback that completes a second completion source.
 * The superclass gets the other source.
 */
package app.review.impl;

import android.os.RemoteException;

import app.core.common.RequestExtras;
import app.core.internal.RequestTaskBase;
import app.task.core.TaskCompletionSource;

import com.google.android.play.core.review.ReviewInfo;

public final class RequestReviewTask extends RequestTaskBase {
  public final ReviewManager reviewManager;
  public final TaskCompletionSource<ReviewInfo> completionSource;

  public RequestReviewTask(
      ReviewManager reviewManager,
      TaskCompletionSource<ReviewInfo> taskCompletionSourceFromReviewService,
      TaskCompletionSource<ReviewInfo> taskCompletionSourceFromPlayCoreCallback) {
    // Two completion sources exist: the superclass gets the one for the service call, and the
    // callback gets the one it completes.
    super(taskCompletionSourceFromReviewService);
    this.reviewManager = reviewManager;
    this.completionSource = taskCompletionSourceFromPlayCoreCallback;
  }

  @Override
  public final void execute() {
    try {
      // Reaches the service through the manager's connector; the reply arrives later through the
      // callback, not as a return value.
      this.reviewManager.connector.service.requestReview(
          this.reviewManager.packageName,
          RequestExtras.create("review"),
          new InstallRequestCallback(this.reviewManager, this.completionSource));
    } catch (RemoteException e) {
      // A remote failure is logged with the package name and set on the callback's source, so its
      // task completes unsuccessfully instead of waiting for a reply that will not come.
      ReviewManager.LOGGER.error(e, "error requesting in-app review for %s", this.reviewManager.packageName);
      this.completionSource.setException(new RuntimeException(e));
    }
  }
}
