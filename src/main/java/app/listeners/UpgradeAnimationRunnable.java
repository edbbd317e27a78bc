/*
 * Starts the main screen's stored animation on its upgrade icon each time the runnable runs.
 */
package app.listeners;

import android.app.Activity;

import com.example.whatsappstatussaverappg.MainActivity;

/** UI-thread work posted by the main screen's timer; mode 12 plays the upgrade icon's animation. */
public final class UpgradeAnimationRunnable implements Runnable {
    public final Activity activity;
    public final int mode;

    public UpgradeAnimationRunnable(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void run() {
        // The cast requires the activity to be a MainActivity; any other activity throws
        // ClassCastException here.
        MainActivity mainActivity = (MainActivity) activity;
        mainActivity.ivASUpgrade.startAnimation(mainActivity.animation);
    }
}
