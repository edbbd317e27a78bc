package com.google.android.gms.ads;

/**
 * Ad stand-in (Google Mobile Ads isn't available here): why an ad did not load.
 */
public final class LoadAdError {
    public static final int NO_FILL = 3;

    public final int code;
    public final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
