// Stand-in for the Mobile Ads SDK's initialization status: initialization is always complete.
package com.google.android.gms.ads.initialization;

/**
 * Empty here, unlike the SDK's, which reports adapter statuses.
 */
public final class InitializationStatus {
}
