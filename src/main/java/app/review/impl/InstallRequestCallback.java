/*
 * Callback handed to the remote review service. When review info arrives it wraps the returned
 * PendingIntent in a PendingReviewInfo and completes the request's task with it.
 */
package app.review.impl;

import android.app.PendingIntent;
import android.os.Bundle;
import android.util.Log;

import app.core.internal.Logger;
import app.core.internal.ReviewCallbackBase;
import app.task.core.TaskCompletionSource;

import com.google.android.play.core.review.ReviewInfo;

public final class InstallRequestCallback extends ReviewCallbackBase {
  public final Logger logger;
  public final TaskCompletionSource<ReviewInfo> completionSource;
  public final ReviewManager manager;

  public InstallRequestCallback(
      ReviewManager manager, TaskCompletionSource<ReviewInfo> taskCompletionSource) {
    this.manager = manager;
    this.logger = new Logger("OnRequestInstallCallback");
    this.completionSource = taskCompletionSource;
  }

  @Override
  public final void onReviewInfo(Bundle bundle) {
    logger.log(Log.INFO, "onGetLaunchReviewFlowInfo");
    // If the bundle lacks confirmation_intent, getParcelable yields null and PendingReviewInfo
    // throws NullPointerException before the task completes.
    completionSource.setResult(new PendingReviewInfo((PendingIntent) bundle.getParcelable("confirmation_intent")));
  }
}
