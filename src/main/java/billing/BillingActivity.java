/*
 * Adds per-activity access to the stored flags and to the support fragment manager, both set
 * during onCreate.
 */
package billing;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import utils.RatingPreferences;

/** Activity that holds the app's stored flags and its fragment manager. */
public class BillingActivity extends BaseBillingActivity {
    public RatingPreferences ratingPreferences;
    public FragmentManager fragmentASManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Subclasses must call super.onCreate first. SplashScreenActivity, for example, reads
        // ratingPreferences straight afterwards and would otherwise get null.
        super.onCreate(savedInstanceState);
        ratingPreferences = new RatingPreferences();
        fragmentASManager = getSupportFragmentManager();
    }
}
