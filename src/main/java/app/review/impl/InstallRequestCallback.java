package app.review.impl;

import app.core.internal.Logger;
import app.core.internal.ReviewCallbackBase;
import app.task.core.TaskCompletionSource;

/**
 * Holds what the service callback needs to finish the review request: the manager, a logger and
 * the task to complete.
 */
public final class InstallRequestCallback extends ReviewCallbackBase {
  public final Logger logger;
  public final TaskCompletionSource<Void> completionSource;
  public final ReviewManager manager;

  public InstallRequestCallback(
      ReviewManager reviewService, TaskCompletionSource<Void> taskCompletionSource) {
    this.manager = reviewService;
    this.logger = new Logger("OnRequestInstallCallback");
    this.completionSource = taskCompletionSource;
  }
}
