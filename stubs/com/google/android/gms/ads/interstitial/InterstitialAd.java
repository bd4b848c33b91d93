// Stand-in for the Mobile Ads SDK's interstitial ad: a load delivers an ad at once, and show
// marks it shown. No network.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class InterstitialAd {
    public final String adUnitId;
    public boolean shown;

    public InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        callback.onAdLoaded(new InterstitialAd(adUnitId));
    }

    /**
     * Displays nothing, unlike the SDK, and only sets shown.
     */
    public void show(Activity activity) {
        shown = true;
    }
}
