/*
 * Load callback for the action interstitial: a loaded ad is stored in the activity's
 * interstitialAd field.
 */
package app.rating.ui;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.j2.j3.samsung.wallpaper.SmwFullImageActivity;

/**
 * Stores the loaded action interstitial on the activity.
 */
public final class PrimaryAdLoadCallback extends InterstitialAdLoadCallback {
    public final SmwFullImageActivity activity;

    public PrimaryAdLoadCallback(SmwFullImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        // Only success is handled, so a failed load leaves the field as it was.
        activity.interstitialAd = ad;
    }
}
