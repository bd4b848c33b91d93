/*
 * Load callback for the back press interstitial: a loaded ad is stored in the activity's
 * backPressInterstitialAd field.
 */
package app.rating.ui;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.j2.j3.samsung.wallpaper.SmwFullImageActivity;

/**
 * Stores the loaded back press interstitial on the activity.
 */
public final class SecondaryAdLoadCallback extends InterstitialAdLoadCallback {
    public final SmwFullImageActivity activity;

    public SecondaryAdLoadCallback(SmwFullImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        // Only success is handled, so a failed load leaves the field as it was.
        activity.backPressInterstitialAd = ad;
    }
}
