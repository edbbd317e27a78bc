package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.LoadAdError;
import adevents.AdListener;
import ads.AdLoadRequest;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Ad stand-in (Google Mobile Ads isn't available here): an app-open ad. There is no ad server, so
 * load reports no fill. Showing has nothing to display: the callback is told the ad showed, then
 * that it was dismissed.
 */
public final class O6 {
    /** Holds the full-screen callback in its field b. */
    public static final class Holder {
        public FullScreenContentCallback b;
    }

    public final Holder b = new Holder();

    public static void load(Context context, AdLoadRequest request, AdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(new LoadAdError(LoadAdError.NO_FILL, "No fill")));
    }

    public void b(Activity activity) {
        FullScreenContentCallback callback = b.b;
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            new Handler(Looper.getMainLooper()).post(callback::onAdDismissedFullScreenContent);
        }
    }
}
