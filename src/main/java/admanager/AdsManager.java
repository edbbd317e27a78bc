/*
 * Caches whether ads are removed; refresh reloads the flag through RatingPreferences using the
 * context that StatusSaverApplication sets at start.
 */
package admanager;

import android.content.Context;

import utils.RatingPreferences;

/** The app's ad-free state, read again from the stored remove-ads flag on each refresh. */
public final class AdsManager {
    public Context context;
    public boolean adsRemoved;

    public final void refresh() {
        // Until a context is set, refresh leaves adsRemoved as it was, which is false by default.
        if (context != null) {
            adsRemoved = new RatingPreferences().isAdsRemoved(context);
        }
    }
}
