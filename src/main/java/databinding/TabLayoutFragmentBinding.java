/*
 * Holds the tab layout's root and two of its views, taken from the arguments in order.
 */
package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of tab_layout_fragment: the root, the status photo image and the status video image. */
public final class TabLayoutFragmentBinding {
    public final ConstraintLayout root;
    public final View ivStatusPhoto;
    public final View ivStatusVideo;

    /**
     * whatsApp, whatsAppRotate and kind are accepted but dropped. statusPhoto and statusVideo are
     * stored under the iv names.
     */
    public TabLayoutFragmentBinding(ConstraintLayout root, View statusPhoto, View statusVideo, View whatsApp, View whatsAppRotate, int kind) {
        this.root = root;
        this.ivStatusPhoto = statusPhoto;
        this.ivStatusVideo = statusVideo;
    }
}
