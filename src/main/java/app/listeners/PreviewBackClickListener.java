/*
 * Closes the preview screen on a click, using the activity passed in.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

/** Click listener of the preview screen; mode 3 is its back button, which closes the screen. */
public final class PreviewBackClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int mode;

    public PreviewBackClickListener(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // mode is stored but not read here, so every click finishes the activity whatever its
        // mode.
        activity.finish();
    }
}
