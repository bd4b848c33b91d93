/*
 * Keeps the app's package name and, when the review service is available, a connector that binds
 * to the store's in-app review service.
 */
package app.review.impl;

import android.content.Context;
import android.content.Intent;

import app.core.internal.Logger;
import app.core.internal.ReviewAvailability;
import app.core.internal.ReviewServiceInterface;
import app.core.internal.ServiceConnector;

public final class ReviewManager  {
    public static final Logger LOGGER = new Logger("ReviewService");
    public ServiceConnector<ReviewServiceInterface> connector;
    public final String packageName;

    public ReviewManager(Context context) {
        this.packageName = context.getPackageName();

        // When the service is unavailable the connector stays null, so callers must check it
        // before use.
        if (ReviewAvailability.isAvailable(context)) {
            // An explicit package on the bind intent restricts binding to the store app's review
            // service.
            Intent intent = new Intent("com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE").setPackage("com.android.vending");
            this.connector = new ServiceConnector<>(context, LOGGER, "com.google.android.finsky.inappreviewservice.InAppReviewService", intent, BinderToReviewService.FACTORY);
        }
    }
}
