package adevents;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.internal.ads.O6;

/**
 * Ad stand-in (Google Mobile Ads isn't available here): told whether an app-open ad loaded.
 */
public abstract class AdListener {
    public abstract void onAdLoaded(O6 ad);

    public void onAdFailedToLoad(LoadAdError error) {
        Log.d("AdListener", "App-open ad failed to load: " + error.message);
    }
}
