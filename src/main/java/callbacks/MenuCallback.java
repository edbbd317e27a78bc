/*
 * Main screen callback holder; its static apply reloads the shared ad-free flag once the app
 * starts.
 */
package callbacks;

import ads.AdsConfig;

import com.example.whatsappstatussaverappg.MainActivity;

/** Main screen callbacks; apply takes the stored ad-free state into the app at start. */
public final class MenuCallback {
    public final MainActivity activity;
    public final int mode;

    public MenuCallback(MainActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    public static void apply(MainActivity activity) {
        // The activity argument is not used here. The flag is read through AdsConfig's context,
        // which StatusSaverApplication sets.
        AdsConfig.manager.refresh();
    }
}
