package transition;

import android.view.View;

/**
 * Small class for the transition library's API 29 view calls; hands on to View's own
 * getTransitionAlpha and setTransitionAlpha.
 */
public final class ViewApi29 {
    public static float getTransitionAlpha(View view) {
        return view.getTransitionAlpha();
    }

    public static void setTransitionAlpha(View view, float alpha) {
        view.setTransitionAlpha(alpha);
    }
}
