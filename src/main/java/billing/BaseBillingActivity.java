/*
 * Base for the app's activities, with a static started flag that all activities share and a getter
 * for the activity as a Context.
 */
package billing;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

/** Base of the app's activities: the activity as a context, and whether the app has started. */
public class BaseBillingActivity extends AppCompatActivity {
    /** Set by the app-open ad manager on the first foreground start after the splash screen. */
    public static boolean appStarted;

    public final Context getActivityContext() {
        // Returns the activity itself, so callers get the activity's context rather than the
        // application's.
        return this;
    }
}
