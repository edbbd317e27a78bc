package com.example.whatsappstatussaverappg.AdsPlugin;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.LifecycleObserver;

import i5.n_2;

/**
 * Every callback only passes its arguments to n_2.h. The class keeps no state.
 */
public final class AppOpenSplashASManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        n_2.h(activity, "activity");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        n_2.h(activity, "activity");
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        n_2.h(activity, "activity");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        n_2.h(activity, "activity");
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        n_2.h(activity, "activity");
        n_2.h(bundle, "bundle");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        n_2.h(activity, "activity");
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        n_2.h(activity, "activity");
    }
}
