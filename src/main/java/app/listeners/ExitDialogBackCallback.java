/*
 * Routes the main screen's back press to the activity's exit dialog instead of the default back
 * handling.
 */
package app.listeners;

import androidx.activity.OnBackPressedCallback;

import com.example.whatsappstatussaverappg.MainActivity;

/** Back press on the main screen: shows the exit dialog. */
public final class ExitDialogBackCallback extends OnBackPressedCallback {
    public final MainActivity activity;

    public ExitDialogBackCallback(MainActivity activity) {
        // The callback is enabled from creation, so while it is registered a back press never
        // finishes the activity directly.
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        activity.exitASDialog.show();
    }
}
