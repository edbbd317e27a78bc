package android.support.v4.media;

import android.view.View;

/** Views of activity_file_preview, in the order the activity binds them; b is the back button. */
public final class b_2 {
    public final View b;

    public b_2(View root, View backButton, View header, View image, View content, View rootLayout, View title, View video, int kind) {
        this.b = backButton;
    }
}
