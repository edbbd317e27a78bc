package com.google.android.gms.ads;

/**
 * Ad stand-in (Google Mobile Ads isn't available here): a banner's listener, told of a failed load
 * or a loaded ad.
 */
public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded() {
    }
}
