package com.applovin.mediation.nativeAds;

import android.app.Activity;
import android.view.View;

/** Click listener of the preview screen; mode 3 is its back button, which closes the screen. */
public final class a_2 implements View.OnClickListener {
    public final Activity activity;
    public final int mode;

    public a_2(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
