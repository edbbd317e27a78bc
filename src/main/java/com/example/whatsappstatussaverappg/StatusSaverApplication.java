/*
 * Application entry point. It gives the shared ad state its context, then hooks one
 * AppOpenASManager into both activity lifecycle events and process foreground and background
 * events.
 */
package com.example.whatsappstatussaverappg;

import android.app.Application;

import androidx.lifecycle.ProcessLifecycleOwner;

import ads.AdsConfig;

import com.example.whatsappstatussaverappg.AdsPlugin.AppOpenASManager;

/** Registers the app-open ad manager for activity callbacks and the app's foreground starts. */
public final class StatusSaverApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // This is set before any activity runs, so AdsManager.refresh can read the stored flag,
        // and the application context outlives every activity.
        AdsConfig.manager.context = this;
        AppOpenASManager appOpenManager = new AppOpenASManager();
        registerActivityLifecycleCallbacks(appOpenManager);
        // The same manager instance gets both kinds of events, so its state is shared between
        // them.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(appOpenManager);
    }
}
