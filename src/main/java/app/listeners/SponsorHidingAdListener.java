package app.listeners;

import Z1.l_2;

import android.view.View;

import com.example.whatsappstatussaverappg.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Load errors are ignored. When d() fires, the sponsor label is removed from layout, and a null
 * sponTextView throws.
 */
public final class SponsorHidingAdListener extends Z1.c_2 {
    public final MainActivity activity;

    public SponsorHidingAdListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void b(l_2 loadError) {
    }

    @Override
    public final void d() {
        View view = this.activity.sponTextView;
        if (view != null) {
            view.setVisibility(View.GONE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("sponTextView");
            throw null;
        }
    }
}
