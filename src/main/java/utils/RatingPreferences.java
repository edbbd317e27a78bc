/*
 * Reads and writes the app's stored flags in one private preference file. Each accessor reopens
 * the file through open, which also records the context and the preferences in fields. Setters
 * write with apply, and a get that follows in the same process already sees the new value.
 */
package utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored flags: the launch count, the last review request time and the remove-ads flag.
 */
public final class RatingPreferences {
    public Context context;
    public final String name = "RatingPreferences";
    public final int mode = Context.MODE_PRIVATE;
    public SharedPreferences pref;
    public SharedPreferences.Editor editor;

    /**
     * The fields keep whatever context was passed last, and pref is replaced on every call.
     */
    public final SharedPreferences open(Context context) {
        this.context = context;
        pref = context.getSharedPreferences(name, mode);
        return pref;
    }

    public final Integer getLaunchCount(Context context) {
        // Returns 0 when the app has never counted a launch. The result is a boxed Integer, which
        // SplashScreenActivity unboxes to add 1.
        return open(context).getInt("launchCount", 0);
    }

    public final void setLaunchCount(Context context, int count) {
        editor = open(context).edit();
        // apply updates memory at once and writes to disk in the background. editor keeps the last
        // editor used.
        editor.putInt("launchCount", count).apply();
    }

    public final boolean isAdsRemoved(Context context) {
        // Defaults to false, so ads stay on until the flag has been written as true.
        return open(context).getBoolean("adsRemoved", false);
    }

    public final void setAdsRemoved(Context context, boolean removed) {
        editor = open(context).edit();
        editor.putBoolean("adsRemoved", removed).apply();
    }
}
