/*
 * Checks how purchase state becomes the remove-ads flag, which lives in two places: the stored
 * RatingPreferences value read by flag(), and AdsConfig.manager.adsRemoved. Purchases come from
 * BillingClient.heldPurchases, a static list that hold() replaces and clear() empties after each
 * test. reset() clears the in-memory flag first. Billing work runs on the client's handler, so
 * drain() waits for it and then idles the main looper to deliver callbacks. main() builds
 * MainActivity this way so its first connection and purchase query have finished.
 */
package com.example.whatsappstatussaverappg;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import ads.AdsConfig;
import app.billing.BillingConnectionListener;
import app.billing.PurchaseListener;
import app.listeners.BillingResponseListener;
import billingclient.*;
import com.android.billingclient.api.Purchase;
import com.example.whatsappstatussaverappg.Activities.SplashScreenActivity;
import java.util.Arrays;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import utils.RatingPreferences;

@RunWith(RobolectricTestRunner.class)
public class RemoveAdsTest {
    /**
     * OWNED starts unacknowledged, so a test can see the code acknowledge it; PENDING must never
     * turn the flag on.
     */
    static final String OWNED = "{\"purchaseToken\":\"t\",\"purchaseState\":1,\"acknowledged\":false}";
    static final String PENDING = "{\"purchaseToken\":\"p\",\"purchaseState\":4}";

    @Before
    public void reset() {
        AdsConfig.manager.adsRemoved = false;
    }

    @After
    public void clear() {
        BillingClient.heldPurchases.clear();
    }

    static void hold(String json) throws Exception {
        BillingClient.heldPurchases.clear();
        BillingClient.heldPurchases.add(new Purchase(json));
    }

    static boolean flag() {
        return new RatingPreferences().isAdsRemoved(RuntimeEnvironment.getApplication());
    }

    static void setFlag(boolean on) {
        new RatingPreferences().setAdsRemoved(RuntimeEnvironment.getApplication(), on);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void drain(BillingClient c) throws Exception {
        // The no-op task runs only after everything queued before it on the client's handler, and
        // get() blocks until it has run.
        c.runWithTimeout(() -> null, 1000, () -> {}, c.getHandler()).get();
        idle();
    }

    static boolean acknowledged() {
        return BillingClient.heldPurchases.get(0).c.optBoolean("acknowledged");
    }

    static MainActivity main() throws Exception {
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        drain(m.getBillingClient());
        return m;
    }

    static BillingClient notConnected(Activity a) {
        // startConnection is never called on this client, so every call made through it meets a
        // disconnected client.
        return new BillingClient(new PendingPurchasesSettings(), a, null);
    }

    @Test
    public void splashRestoresOwnedAndPendingPurchases() throws Exception {
        // On the splash, an owned purchase turns both flags on and gets acknowledged.
        hold(OWNED);
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        idle();
        assertTrue(flag());
        assertTrue(AdsConfig.manager.adsRemoved);
        assertTrue(acknowledged());

        // A pending purchase on a later splash turns both flags off, so the flags follow the
        // latest query rather than staying set.
        hold(PENDING);
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        idle();
        assertFalse(flag());
        assertFalse(AdsConfig.manager.adsRemoved);
    }

    @Test
    public void mainConnectionKeepsRemoveAdsDetails() throws Exception {
        // After main's connection, billingItem holds the details for "remove_ads".
        assertEquals("remove_ads", main().billingItem.productId);
    }

    @Test
    public void connectionBranches() throws Exception {
        MainActivity m = main();
        BillingConnectionListener l = new BillingConnectionListener(m, 1);
        m.billingItem = null;
        // When product details are unsupported, a successful setup fetches no details, so
        // billingItem stays null.
        m.getBillingClient().productDetailsSupported = false;
        l.onBillingSetupFinished(BillingResults.OK);
        drain(m.getBillingClient());
        assertNull(m.billingItem);

        // A client that never connected also leaves billingItem null after setup.
        m.billingASAClient = notConnected(m);
        l.onBillingSetupFinished(BillingResults.OK);
        drain(m.billingASAClient);
        assertNull(m.billingItem);

        m.exitDialogASAdView.setVisibility(View.VISIBLE);
        // A setup result with code 7 alone turns both flags on and hides the exit dialog's ad
        // view.
        l.onBillingSetupFinished(new BillingResult(7, ""));
        assertTrue(flag());
        assertTrue(AdsConfig.manager.adsRemoved);
        assertEquals(View.GONE, m.exitDialogASAdView.getVisibility());
    }

    @Test
    public void upgradeIconLaunchesUnpaidFlowForDetails() throws Exception {
        MainActivity m = main();
        BillingItem[] asked = {null};
        // The subclass records the item handed to launchBillingFlow and then delegates; the
        // one-element array lets the anonymous class write the result out.
        BillingClient c = new BillingClient(null, m, new BillingResponseListener(m)) {
            @Override
            public BillingResult launchBillingFlow(Activity a, BillingItem item) {
                asked[0] = item;
                return super.launchBillingFlow(a, item);
            }
        };
        // The client is connected before it is swapped in, so the upgrade tap reaches
        // launchBillingFlow.
        c.startConnection(r -> {});
        m.billingASAClient = c;
        m.findViewById(R.id.ivASUpgrade).performClick();
        idle();
        assertSame(m.billingItem, asked[0]);
        // Launching the flow leaves the flag off; only a purchase response may set it.
        assertFalse(flag());
    }

    @Test
    public void resumeAndRestoreHandlePurchases() throws Exception {
        hold(OWNED);
        MainActivity m = main();
        assertTrue(acknowledged());
        assertTrue(flag());
        assertTrue(AdsConfig.manager.adsRemoved);

        hold(PENDING);
        // Restoring while only a pending purchase is held clears the flag.
        m.navigationASAView.getMenu().performIdentifierAction(R.id.menu_restore_purchase, 0);
        idle();
        assertFalse(flag());

        // An acknowledge response with code 12 shows the network toast and leaves the flag off.
        new BillingResponseListener(m).onAcknowledgeResponse(new BillingResult(12, ""));
        assertEquals("Network Error....", ShadowToast.getTextOfLatestToast());
        assertFalse(flag());
    }

    @Test
    public void consumeClearsFlagAndNeedsConnection() throws Exception {
        hold(OWNED);
        MainActivity m = main();
        assertTrue(flag());
        // With a connection, consuming clears the flag and removes the held purchase.
        m.consume(m.ivASUpgrade);
        drain(m.getBillingClient());
        assertFalse(flag());
        assertTrue(BillingClient.heldPurchases.isEmpty());

        hold(OWNED);
        setFlag(true);
        // Without a connection, consume changes nothing: the purchase is still held and the flag
        // stays on.
        m.billingASAClient = notConnected(m);
        m.consume(m.ivASUpgrade);
        drain(m.billingASAClient);
        assertEquals(1, BillingClient.heldPurchases.size());
        assertTrue(flag());
    }

    @Test
    public void storedFlagAppliedAtStart() {
        setFlag(true);
        // Only create() runs, so the stored flag must already be applied during onCreate.
        Robolectric.buildActivity(MainActivity.class).create();
        assertTrue(AdsConfig.manager.adsRemoved);
    }

    @Test
    public void listenerResponseCodes() throws Exception {
        MainActivity m = main();
        BillingResponseListener l = new BillingResponseListener(m);
        // Each callback is driven directly: code 7 sets the flag, an OK result listing only a
        // pending purchase clears it, product details with code 7 set it again, and an
        // item-not-owned consume leaves it set.
        l.b(new BillingResult(7, ""), null);
        assertTrue(flag());
        l.b(BillingResults.OK, Arrays.asList(new Purchase(PENDING)));
        assertFalse(flag());
        l.onProductDetailsResponse(new BillingResult(7, ""), new java.util.ArrayList<>(Arrays.asList(m.billingItem)));
        assertTrue(flag());
        l.onConsumeResponse(BillingResults.ITEM_NOT_OWNED, "t");
        assertTrue(flag());

        setFlag(false);
        // On the splash, PurchaseListener also sets the flag when an acknowledge response carries
        // code 7.
        SplashScreenActivity s = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        new PurchaseListener(s).onAcknowledgeResponse(new BillingResult(7, ""));
        assertTrue(flag());
    }
}
