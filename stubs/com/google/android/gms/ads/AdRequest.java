// Stand-in for the Mobile Ads SDK's ad request: an empty request built from its builder.
package com.google.android.gms.ads;

public final class AdRequest {

    /**
     * The builder is ignored here, unlike the library, whose request keeps the builder's settings.
     */
    public AdRequest(Builder builder) {
    }

    public static final class Builder {
    }
}
