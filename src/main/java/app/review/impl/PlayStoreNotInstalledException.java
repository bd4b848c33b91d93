/*
 * Review error raised when the store app is missing or is not the official version.
 */
package app.review.impl;

import app.task.core.ReviewErrorBase;

public final class PlayStoreNotInstalledException extends ReviewErrorBase {
  public PlayStoreNotInstalledException() {
    super("Play Store app is either not installed or not the official version");
  }
}
