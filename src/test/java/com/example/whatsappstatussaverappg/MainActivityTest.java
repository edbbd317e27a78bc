/*
 * Covers MainActivity's drawer, exit dialog, store links, recreation, upgrade animation and
 * app-open ad timing. start() clears the static flags appStarted and isAdShowing before building
 * the activity, because statics survive from test to test. end() destroys the activity and empties
 * BillingClient.heldPurchases. manager() and adAsked() are static so AppStartTest can reuse them.
 */
package com.example.whatsappstatussaverappg;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import billing.BaseBillingActivity;
import billingclient.BillingClient;
import com.android.billingclient.api.Purchase;
import com.example.whatsappstatussaverappg.AdsPlugin.AppOpenASManager;
import com.google.android.gms.internal.ads.O6;
import adshow.FullScreenCallback;
import app.listeners.ReviewRequestTask;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    ActivityController<MainActivity> c;
    MainActivity main;

    @Before
    public void start() {
        BaseBillingActivity.appStarted = false;
        AppOpenASManager.isAdShowing = false;
        c = Robolectric.buildActivity(MainActivity.class).setup();
        main = c.get();
        idle();
    }

    @After
    public void end() {
        c.destroy();
        BillingClient.heldPurchases.clear();
    }

    static void idle() {
        // One second of looper time runs posted and delayed work, such as the drawer's animation
        // steps.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    void click(int id) {
        // The exit dialog already exists after setup, so its buttons can be clicked without
        // pressing back first, as storeLinksFallBackToWebThenToast does.
        main.exitASDialog.findViewById(id).performClick();
    }

    String next() {
        // Consumes the next started activity and returns its data string, or null if nothing was
        // started.
        Intent i = shadowOf(main).getNextStartedActivity();
        return i == null ? null : i.getDataString();
    }

    boolean drawerOpen() {
        View v = main.getWindow().getDecorView();
        // Each round idles and draws the decor view into a throwaway bitmap, because DrawerLayout
        // advances its slide during drawing. Three rounds let the slide settle before its state is
        // read.
        for (int i = 0; i < 3; i++) {
            idle();
            v.draw(new Canvas(Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888)));
        }
        return main.drawerAS.isDrawerOpen(Gravity.START);
    }

    @Test
    public void menuIconTogglesDrawer() {
        main.findViewById(R.id.ivNavASMenu).performClick();
        assertTrue(drawerOpen());
        main.findViewById(R.id.ivNavASMenu).performClick();
        assertFalse(drawerOpen());
    }

    @Test
    public void restorePurchaseQueriesInappAndClosesDrawer() throws Exception {
        // The held purchase carries only a token; the client returns it from its purchase query.
        Purchase p = new Purchase("{\"purchaseToken\":\"t\"}");
        BillingClient.heldPurchases.add(p);
        main.drawerAS.openDrawer(Gravity.START);
        assertTrue(drawerOpen());
        main.navigationASAView.getMenu().performIdentifierAction(R.id.menu_restore_purchase, 0);
        assertFalse(drawerOpen());
        // assertSame shows that the restore stored the very purchase the client returned.
        assertSame(p, main.qPurchase);
    }

    @Test
    public void backShowsExitDialogWithWiredButtons() {
        main.getOnBackPressedDispatcher().onBackPressed();
        Dialog d = main.exitASDialog;
        assertTrue(d.isShowing());
        // Inside the exit dialog, both the ad view and the sponsor text are hidden.
        assertEquals(View.GONE, d.findViewById(R.id.adView).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.spontextview).getVisibility());
        click(R.id.tvDialogNotExitRate);
        assertFalse(d.isShowing());
        // This button opens the app's own store page, built from its package name.
        click(R.id.tvExitDialogNo);
        assertEquals("market://details?id=" + main.getPackageName(), next());
        click(R.id.iv_fb);
        assertEquals("market://details?id=example.product.one", next());
        click(R.id.iv_insta);
        assertEquals("market://details?id=example.product.two", next());
        click(R.id.iv_linkedin);
        assertEquals("market://details?id=example.product.three", next());
        click(R.id.tvExitDialogYes);
        assertTrue(main.isFinishing());
    }

    @Test
    public void storeLinksFallBackToWebThenToast() {
        // With checkActivities on, startActivity throws when nothing resolves. With no browser
        // registered yet, both the store app and web attempts fail and a toast appears.
        shadowOf(main.getApplication()).checkActivities(true);
        click(R.id.iv_linkedin);
        assertEquals("No app found to open play store", ShadowToast.getTextOfLatestToast());
        assertNull(next());
        // A browser for https VIEW intents is registered, so a store link now falls back to the
        // web page.
        ComponentName web = new ComponentName("web.browser", "web.browser.Browser");
        IntentFilter f = new IntentFilter(Intent.ACTION_VIEW);
        f.addCategory(Intent.CATEGORY_DEFAULT);
        f.addDataScheme("https");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(web);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(web, f);
        click(R.id.iv_fb);
        assertEquals("https://play.google.com/store/apps/details?id=example.product.one", next());
        click(R.id.tvExitDialogNo);
        assertEquals("https://play.google.com/store/apps/details?id=" + main.getPackageName(), next());
    }

    // Recreated, as on a rotation: the restored home fragment is the only one in the container.
    @Test
    public void recreateKeepsOneHomeFragment() {
        // recreate() mimics a configuration change; a single child in the container shows the
        // restored home fragment was not added twice.
        c.recreate();
        main = c.get();
        idle();
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.fragmentContainer)).getChildCount());
    }

    @Test
    public void upgradeIconAnimatesOnTimerRun() {
        // The timer task is run directly instead of being scheduled; idling then lets the
        // animation finish.
        new ReviewRequestTask(main, 1).run();
        idle();
        assertTrue(main.animation.hasEnded());
    }

    static AppOpenASManager manager() {
        // Reads the Application's private list of lifecycle callbacks by reflection and returns
        // the first AppOpenASManager in it, or null if none is registered.
        List<?> cbs = ReflectionHelpers.getField(RuntimeEnvironment.getApplication(), "mActivityLifecycleCallbacks");
        for (Object o : cbs) if (o instanceof AppOpenASManager) return (AppOpenASManager) o;
        return null;
    }

    static boolean adAsked() {
        idle();
        // ShadowLog keeps every log line of the current test, so once a no-fill line appears this
        // stays true. The false checks below must therefore come before the stale-ad case.
        for (ShadowLog.LogItem i : ShadowLog.getLogsForTag("AdListener")) if (i.msg.contains("No fill")) return true;
        return false;
    }

    @Test
    public void appOpenAdShowsWhenFreshAndNoneShowing() {
        AppOpenASManager m = manager();
        // Setting appStarted means the foreground calls below are not treated as the first start.
        BaseBillingActivity.appStarted = true;
        O6 ad = new O6();
        m.appOpenAd = ad;
        m.loadTime = System.currentTimeMillis();
        // While another ad is showing, moving to the foreground must neither show this ad nor
        // request a new one.
        AppOpenASManager.isAdShowing = true;
        m.onMoveToForeground();
        assertNull(ad.b.b);
        assertFalse(adAsked());
        AppOpenASManager.isAdShowing = false;
        m.onMoveToForeground();
        // When no ad is showing and the ad is fresh, the manager shows it: a FullScreenCallback is
        // set and isAdShowing turns true.
        assertTrue(ad.b.b instanceof FullScreenCallback);
        assertTrue(AppOpenASManager.isAdShowing);
        // After idling, the flag is cleared and the used ad is dropped, still without a new
        // request.
        idle();
        assertFalse(AppOpenASManager.isAdShowing);
        assertNull(m.appOpenAd);
        assertFalse(adAsked());
        m.appOpenAd = ad;
        // Moving loadTime back by 5 × 3,600,000 ms, five hours, makes the same ad too old to show,
        // so the manager requests a new one.
        m.loadTime -= 5 * 3600000L;
        m.onMoveToForeground();
        assertFalse(AppOpenASManager.isAdShowing);
        assertTrue(adAsked());
    }
}
