package androidx.fragment.app;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of tab_layout_fragment: b the root, c the status photo image, d the status video image. */
public final class f_2 {
    public final ConstraintLayout b;
    public final View c;
    public final View d;

    public f_2(ConstraintLayout root, View statusPhoto, View statusVideo, View whatsApp, View whatsAppRotate, int kind) {
        this.b = root;
        this.c = statusPhoto;
        this.d = statusVideo;
    }
}
