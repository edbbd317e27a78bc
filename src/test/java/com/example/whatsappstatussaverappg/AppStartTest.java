/*
 * Checks the launch sequence. The splash hands over to MainActivity after three seconds of looper
 * time, and the app-open ad manager reacts only to later returns to the foreground. The second
 * test runs in its own sandbox and reads the manager's state through MainActivityTest.manager()
 * and adAsked(). backAndForth drives the process lifecycle by stopping and restarting
 * MainActivity.
 */
package com.example.whatsappstatussaverappg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import billing.BaseBillingActivity;
import com.example.whatsappstatussaverappg.Activities.SplashScreenActivity;
import com.example.whatsappstatussaverappg.AdsPlugin.AppOpenASManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherHandsOverToMainScreenWithHomeTabs() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Three seconds of looper time let the splash's delayed start of the next activity fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The "home" fragment is the one that holds the three home tiles checked below.
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("home"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ivWhatsAppRotate).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ivStatusPhoto).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ivStatusVideo).getVisibility());
    }

    /** Background and return: ProcessLifecycleOwner reports ON_STOP 700 ms after the last stop. */
    private static void backAndForth(ActivityController<MainActivity> main) {
        // One second is longer than the 700 ms delay, so ON_STOP is dispatched before the restart
        // and each call counts as a full trip to the background and back.
        main.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.restart().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    // NATIVE graphics runs this test in a sandbox of its own, as a new process: ProcessLifecycleOwner
    // is a process-wide singleton, and every earlier test's Application added its manager to it.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void appOpenManagerSkipsSplashThenMarksThenAsksThroughProcessLifecycle() throws Exception {
        // The manifest's providers are created first, as they would be at a real process start.
        AppStart.createManifestProviders(RuntimeEnvironment.getApplication());
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ActivityController<MainActivity> main =
                Robolectric.buildActivity(MainActivity.class, shadowOf(splash.get()).getNextStartedActivity()).setup();
        // With the splash destroyed only MainActivity is left, and start-up alone has not yet
        // marked the app as started.
        splash.pause().stop().destroy();
        assertFalse(BaseBillingActivity.appStarted);

        // The first return only marks the app as started and asks for no ad.
        backAndForth(main);
        assertTrue(BaseBillingActivity.appStarted);
        assertFalse(MainActivityTest.adAsked());

        // The second return asks for an ad. None is loaded, so the manager logs "Can not show
        // ad.", a no-fill log records the request, and appOpenAd stays null.
        backAndForth(main);
        assertEquals("Can not show ad.", ShadowLog.getLogsForTag("771_AppOpenManager__").get(0).msg);
        assertTrue(MainActivityTest.adAsked());
        assertNull(MainActivityTest.manager().appOpenAd);
    }
}
