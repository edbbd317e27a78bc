/*
 * Holds the back button of the preview layout, taken from the views passed in.
 */
package databinding;

import android.view.View;

/** Views of activity_file_preview, in the order the activity binds them; backButton is the back button. */
public final class ActivityFilePreviewBinding {
    public final View backButton;

    public ActivityFilePreviewBinding(View root, View backButton, View header, View image, View content, View rootLayout, View title, View video, int kind) {
        // Only backButton is kept; the other views and kind are accepted and dropped.
        this.backButton = backButton;
    }
}
