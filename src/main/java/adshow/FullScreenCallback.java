/*
 * Follows the app-open ad on screen through AppOpenASManager's static isAdShowing flag, and drops
 * the manager's ad reference once the user dismisses it.
 */
package adshow;

import com.example.whatsappstatussaverappg.AdsPlugin.AppOpenASManager;
import com.google.android.gms.ads.FullScreenContentCallback;

/** App-open ad callback: marks the ad showing, and on dismissal clears the mark and the ad. */
public final class FullScreenCallback extends FullScreenContentCallback {
    public final AppOpenASManager manager;

    public FullScreenCallback(AppOpenASManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // The flag is static, so it is shared by every AppOpenASManager instance and every
        // callback.
        AppOpenASManager.isAdShowing = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Dismissal clears both the stored ad and the showing mark, in that order, on the same
        // manager passed to the constructor.
        manager.appOpenAd = null;
        AppOpenASManager.isAdShowing = false;
    }
}
