package app.listeners;

import android.view.View;

import com.example.whatsappstatussaverappg.MainActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import kotlin.jvm.internal.Intrinsics;

/**
 * Load errors are ignored. When onAdLoaded() fires, the sponsor label is removed from layout,
 * and a null sponTextView throws.
 */
public final class SponsorHidingAdListener extends AdListener {
    public final MainActivity activity;

    public SponsorHidingAdListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadError) {
    }

    @Override
    public final void onAdLoaded() {
        View view = this.activity.sponTextView;
        if (view != null) {
            view.setVisibility(View.GONE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("sponTextView");
            throw null;
        }
    }
}
