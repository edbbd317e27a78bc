package com.google.android.gms.ads;

/**
 * Ad stand-in (Google Mobile Ads isn't available here): told when a full-screen ad shows and when
 * it is dismissed.
 */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
