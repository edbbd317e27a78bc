/*
 * Tracks the visible activity through activity lifecycle callbacks and, on a lifecycle ON_START
 * event, either shows a cached app-open ad or requests a new one. The splash screen activity is
 * skipped entirely. While BaseBillingActivity.appStarted is false, the event only sets it to true.
 * Later events show appOpenAd when one is held, under four hours old and no ad is showing.
 * Otherwise they load a new ad. The load listener stores the ad and its load time, which the next
 * ON_START reads.
 */
package com.example.whatsappstatussaverappg.AdsPlugin;

import billing.BaseBillingActivity;

import adshow.AdShowHelper;
import adshow.FullScreenCallback;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.example.whatsappstatussaverappg.Activities.SplashScreenActivity;
import com.google.android.gms.internal.ads.O6;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;

import adevents.AdListener;
import ads.AdLoadRequest;
import ads.AdRequestOptions;

public final class AppOpenASManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Set on start and resume, and cleared when any activity is destroyed, even one that is not
     * current, so it can be null when onMoveToForeground runs.
     */
    public Activity currentActivity;
    /**
     * Static and only read in this class; no code here sets it.
     */
    public static boolean isAdShowing;
    public O6 appOpenAd;
    /**
     * Epoch milliseconds of the last successful load, compared against the four-hour freshness
     * window.
     */
    public long loadTime;

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.currentActivity = null;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.currentActivity = activity;
        if (activity instanceof BaseBillingActivity) {
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.currentActivity = activity;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // bundle is not checked in onActivityCreated, so a null saved state on a first creation
        // passes.
        Intrinsics.checkNotNullParameter(bundle, "bundle");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onMoveToForeground() {
        if (!(this.currentActivity instanceof SplashScreenActivity)) {
            StringBuilder sb = new StringBuilder("true");
            sb.append(BaseBillingActivity.appStarted);
            boolean appStarted = BaseBillingActivity.appStarted;
            String tag = "CHECK";
            Log.d(tag, sb.toString());
            if (appStarted) {
                AdListener adListener = AdShowHelper.adListener;
                if (!isAdShowing) {
                    if (this.appOpenAd != null) {
                        Date date = new Date();
                        // 4*60*60*1000 is 14,400,000 ms; an ad loaded at 10:00 still qualifies at
                        // 13:59 but not at exactly 14:00, because the test is strict.
                        boolean shouldShowAd = date.getTime() - this.loadTime < 4*60*60*1000;
                        if ( shouldShowAd) {
                            tag = "771_AppOpenManager__";
                            Log.d(tag,"Will show ad.");
                            FullScreenCallback adCallback = new FullScreenCallback(this);
                            O6 adObject = this.appOpenAd;

                            if (adObject != null) {
                                // The callback is stored in the ad's b field before b(activity) is
                                // called.
                                adObject.b.b = adCallback;
                                Activity activity = this.currentActivity;
                                // Throws if currentActivity was cleared by a destroy with no later
                                // start or resume.
                                Intrinsics.checkNotNull(activity);
                                adObject.b(activity);
                            }
                            // Returning here skips the reload below after a show attempt.
                            return;
                        }
                    }
                }
                // Reached when an ad is already showing, no ad is cached or the cached ad is older
                // than four hours.
                tag = "771_AppOpenManager__";
                Log.d(tag,"Can not show ad.");
                if (this.appOpenAd != null) {
                    Date date = new Date();
                    boolean shouldShowAd = date.getTime() - this.loadTime < 4*60*60*1000;
                    // A fresh ad that could not be shown only because another is showing is kept,
                    // and no request is made.
                    if (shouldShowAd) {
                        return;
                    }
                }
                // Ad missing or expired: assemble the request settings and ask for a new ad
                HashSet<String> firstSet = new HashSet<>();
                new Bundle();
                HashMap<String, Object> extraMap = new HashMap<>();
                HashSet<String> testDeviceIds = new HashSet<>();
                new Bundle();
                HashSet<String> secondSet = new HashSet<>();
                new ArrayList<>();
                testDeviceIds.add("YOUR_TEST_DEVICE_ID");
                System.currentTimeMillis();
                Collections.unmodifiableSet(firstSet);
                Collections.unmodifiableMap(extraMap);
                Collections.unmodifiableSet(testDeviceIds);
                Collections.unmodifiableSet(secondSet);
                // Nothing marks a load as pending, so each ON_START before a load completes
                // requests again. Each completed load replaces appOpenAd and restamps loadTime.
                O6.load(this.currentActivity, new AdLoadRequest(new AdRequestOptions(5)), new AdListener() {
                    @Override
                    public void onAdLoaded(O6 ad) {
                        appOpenAd = ad;
                        loadTime = new Date().getTime();
                    }
                });
            } else {
                // The first qualifying ON_START only flips the flag, so no ad is shown or loaded
                // on that call.
                BaseBillingActivity.appStarted = true;
            }
        }
    }


}
