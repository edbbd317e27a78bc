package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import ads.AdLoadRequest;

/**
 * Ad stand-in (Google Mobile Ads isn't available here): a banner view. There is no ad server, so
 * each load reports no fill to the listener, on the main thread.
 */
public class AdView extends FrameLayout {
    public AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    /**
     * This always fails, unlike the real AdView, which calls onAdLoaded when an ad is served.
     */
    public void loadAd(AdLoadRequest request) {
        post(() -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(new LoadAdError(LoadAdError.NO_FILL, "No fill"));
            }
        });
    }
}
