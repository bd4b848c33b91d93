/*
 * ReviewInfo backed by a non-null PendingIntent, with value equality and hashing based on that
 * intent alone.
 */
package app.review.impl;

import android.app.PendingIntent;

import com.google.android.play.core.review.ReviewInfo;

public final class PendingReviewInfo extends ReviewInfo {
  public final PendingIntent pendingIntent;

  public PendingReviewInfo(PendingIntent pendingIntent) {
    // Rejecting null here lets equals, hashCode and a() use pendingIntent without checks.
    if (pendingIntent == null) {
      throw new NullPointerException("Null pendingIntent");
    } else {
      this.pendingIntent = pendingIntent;
    }
  }

  @Override
  public final PendingIntent a() {
    return pendingIntent;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any ReviewInfo by its a() intent, not only against this class.
    if (o instanceof ReviewInfo) {
      ReviewInfo reviewInfo = (ReviewInfo) o;
      return this.pendingIntent.equals(reviewInfo.a());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Hash derives only from the intent, matching equals.
    return pendingIntent.hashCode() ^ 1000003;
  }

  @Override
  public final String toString() {
    String intentString = String.valueOf(pendingIntent);
    StringBuilder intentToStringBuilder =
        new StringBuilder(intentString.length() + 26);
    intentToStringBuilder.append("ReviewInfo{pendingIntent=");
    intentToStringBuilder.append(intentString);
    intentToStringBuilder.append("}");
    return intentToStringBuilder.toString();
  }
}
