package adevents;

import android.util.Log;

import Z1.l_2;

import com.google.android.gms.internal.ads.O6;

/**
 * Ad stand-in (Google Mobile Ads isn't available here): told whether an app-open ad loaded.
 */
public abstract class AdListener {
    public abstract void onAdLoaded(O6 ad);

    public void onAdFailedToLoad(l_2 error) {
        Log.d("AdListener", "App-open ad failed to load: " + error.message);
    }
}
