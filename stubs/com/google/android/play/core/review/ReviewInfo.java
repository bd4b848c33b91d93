// Stand-in for the store review library's ReviewInfo, whose served version hides its accessor:
// an abstract holder of the review flow's PendingIntent.
package com.google.android.play.core.review;

import android.app.PendingIntent;

public abstract class ReviewInfo {

    public abstract PendingIntent a();
}
