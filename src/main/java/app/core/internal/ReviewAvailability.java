package app.core.internal;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * In-app review needs the store app installed and enabled.
 */
public final class ReviewAvailability {

    public static boolean isAvailable(Context context) {
        try {
            return context.getPackageManager().getApplicationInfo("com.android.vending", 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing store package counts as unavailable, the same as a disabled one.
            return false;
        }
    }
}
