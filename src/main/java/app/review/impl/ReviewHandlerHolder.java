/*
 * Pairs a review manager with a Handler on the main looper, created when the holder is built.
 */
package app.review.impl;

import android.os.Handler;
import android.os.Looper;

public final class ReviewHandlerHolder {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final ReviewManager service;

    public ReviewHandlerHolder(ReviewManager service) {
        this.service = service;
    }
}
