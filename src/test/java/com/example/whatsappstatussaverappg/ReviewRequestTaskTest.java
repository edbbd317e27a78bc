/*
 * Robolectric tests of ReviewRequestTask. Each test starts MainActivity after a chosen number of
 * SplashScreenActivity runs, may register the Play Store package, and runs the task once while
 * draining the main looper. It then checks three things: the intent that was started, the time
 * stored under KEY in RatingPreferences, and the InAppReview log. launch must come first, because
 * playStore and review both use main, and the After hook destroys the controller that launch
 * created.
 */
package com.example.whatsappstatussaverappg;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Looper;

import app.listeners.ReviewRequestTask;
import com.example.whatsappstatussaverappg.Activities.SplashScreenActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ReviewRequestTaskTest {
    static final String KEY = "lastRatingAPIDialogViewTime";
    /**
     * One day in milliseconds: 24 * 60 * 60 * 1000.
     */
    static final long DAY = 86400000L;
    ActivityController<MainActivity> c;
    MainActivity main;
    SharedPreferences prefs;

    void launch(int times) {
        // launch(2) gives two splash runs before MainActivity starts and launch(3) gives three;
        // the tests expect no review request below three.
        for (int i = 0; i < times; i++) Robolectric.buildActivity(SplashScreenActivity.class).setup().destroy();
        c = Robolectric.buildActivity(MainActivity.class).setup();
        main = c.get();
        // Mode 0 is Context.MODE_PRIVATE.
        prefs = main.getSharedPreferences("RatingPreferences", 0);
    }

    void playStore() {
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(main.getPackageManager()).installPackage(store);
    }

    Intent review() {
        // Clearing first means any intent returned below can only come from this run.
        shadowOf(main).clearNextStartedActivities();
        new ReviewRequestTask(main, 0).run();
        // Idling runs whatever the task posted to the main looper before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    @After
    public void end() {
        c.destroy();
    }

    @Test
    public void underThreeLaunchesNothingHappens() {
        launch(2);
        playStore();
        assertNull(review());
        assertFalse(prefs.contains(KEY));
    }

    @Test
    public void withoutPlayStoreRequestFailsWithMinusOne() {
        launch(3);
        assertNull(review());
        assertTrue(prefs.getLong(KEY, 0) > System.currentTimeMillis() - DAY);
        boolean failed = false;
        // The test passes if any InAppReview log line starts with "Review Error(-1)".
        for (ShadowLog.LogItem i : ShadowLog.getLogsForTag("InAppReview")) failed |= i.msg.startsWith("Review Error(-1)");
        assertTrue(failed);
    }

    @Test
    public void withPlayStoreReviewFlowIsLaunched() {
        launch(3);
        playStore();
        Intent flow = review();
        assertEquals("market://details?id=" + main.getPackageName(), flow.getDataString());
        assertEquals("com.android.vending", flow.getPackage());
    }

    @Test
    public void askedAgainOnlyAfterTwoDays() {
        launch(3);
        playStore();
        // recent is now minus two days plus 60 s, one minute short of two days, so the first
        // review is expected to start nothing and keep the time. Then recent minus 120000 is now
        // minus two days minus 60 s, so the second review is expected to start the flow and store
        // a newer time.
        long recent = System.currentTimeMillis() - 2 * DAY + 60000;
        prefs.edit().putLong(KEY, recent).commit();
        assertNull(review());
        assertEquals(recent, prefs.getLong(KEY, 0));
        prefs.edit().putLong(KEY, recent - 120000).commit();
        assertNotNull(review());
        assertTrue(prefs.getLong(KEY, 0) > recent);
    }
}
