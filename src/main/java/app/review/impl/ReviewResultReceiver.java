/*
 * ResultReceiver that completes a void task when the review flow reports back, running on the
 * given handler.
 */
package app.review.impl;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import app.task.core.TaskCompletionSource;

public final class ReviewResultReceiver extends ResultReceiver {
  public final TaskCompletionSource<Void> completionSource;

  public ReviewResultReceiver(Handler handler, TaskCompletionSource<Void> taskCompletionSource) {
    super(handler);
    this.completionSource = taskCompletionSource;
  }

  @Override
  public final void onReceiveResult(int resultCode, Bundle resultData) {
    // The result code and data are ignored; any result completes the task with null.
    this.completionSource.setResult(null);
  }
}
