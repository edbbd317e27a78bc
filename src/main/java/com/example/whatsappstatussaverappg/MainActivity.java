/*
 * The main screen. It hosts the status tabs fragment under a navigation drawer, builds an exit
 * dialog with a banner ad, social links and a rate button, and handles one-time purchases through
 * a billing client. onCreate binds the views and starts two timers, which onDestroy cancels. It
 * also connects the billing client, builds the exit dialog and registers a back-press callback.
 * Purchases are queried on each onResume and from the drawer's restore item, with results going to
 * a BillingResponseListener. Many fields are checked before use and throw the Kotlin
 * uninitialized-property exception when unset, so showUpgradeView, getBillingClient and consume
 * throw if they run before onCreate has assigned what they read.
 */
package com.example.whatsappstatussaverappg;

import app.listeners.ExitDialogBackCallback;
import app.listeners.SponsorHidingAdListener;
import app.listeners.MainMenuClickListener;
import app.listeners.BillingResponseListener;
import app.listeners.ReviewRequestTask;

import billing.BillingActivity;
import app.billing.BillingConnectionListener;
import app.billing.BillingHost;

import ads.AdLoadRequest;
import ads.AdRequestOptions;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.ads.AdView;
import kotlin.NotImplementedError;
import com.google.android.material.navigation.NavigationView;

import androidx.appcompat.app.ActionBar;

import billingclient.BillingCallable;
import billingclient.BillingClient;
import billingclient.BillingItem;
import billingclient.BillingEvents;
import billingclient.BillingResult;
import billingclient.BillingResults;
import billingclient.PendingPurchasesSettings;
import billingclient.BillingParams;

import callbacks.MenuCallback;

import helpers.MenuHelper;

import kotlin.jvm.internal.Intrinsics;

import utils.RatingPreferences;

import com.google.android.material.navigation.NavigationView.OnNavigationItemSelectedListener;

import ads.AdsConfig;

import admanager.AdsManager;

import tasks.BillingTimeoutTask;

import java.util.ArrayList;
import java.util.Timer;

import org.json.JSONObject;

import app.statussaver.StatusTabsFragment;

public final class MainActivity extends BillingActivity implements BillingHost, OnNavigationItemSelectedListener, AdapterView.OnItemSelectedListener, View.OnClickListener {

    /**
     * View fields are bound in onCreate and read later by showUpgradeView and the drawer handler.
     */
    public ImageView ivNavASMenu;
    public ImageView ivASUpgrade;
    public DrawerLayout drawerAS;
    public NavigationView navigationASAView;
    public Menu nav_Menu_AS;

    /**
     * Created in onCreate and read only through getBillingClient, which throws while it is unset.
     */
    public BillingClient billingASAClient;
    public Dialog exitASDialog;

    /**
     * Runs one ReviewRequestTask 30 seconds after onCreate. Timer tasks run on the timer's own
     * background thread.
     */
    public final Timer timer = new Timer();
    public StatusTabsFragment homeFragment;
    public Animation animation;
    /**
     * Runs a ReviewRequestTask every 10 seconds, starting 2 seconds after onCreate, until
     * onDestroy cancels it.
     */
    public final Timer adTimer = new Timer();
    public AdView exitDialogASAdView;
    public TextView sponTextView;
    /**
     * The purchase whose token consume uses. consume throws if this is still null.
     */
    public Purchase qPurchase;
    public BillingItem billingItem;

    /**
     * Its apply is run in onCreate only when preferences say ads were removed.
     */
    public final MenuCallback menuCallback = new MenuCallback(this, 5);
    public final MenuHelper menuHelper = new MenuHelper();
    public static int initMarker;

    public MainActivity() {
        new ArrayList<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Hides the action bar only when the theme provides one.
        if (getSupportActionBar() != null) {
            ActionBar supportActionBar = getSupportActionBar();
            Intrinsics.checkNotNull(supportActionBar);
            supportActionBar.hide();
        }

        getWindow().setStatusBarColor(getResources().getColor(R.color.status_color, getTheme()));

        View navMenuView = findViewById(R.id.ivNavASMenu);
        Intrinsics.checkNotNullExpressionValue(navMenuView, "findViewById(...)");
        this.ivNavASMenu = (ImageView) navMenuView;
        View upgradeView = findViewById(R.id.ivASUpgrade);
        Intrinsics.checkNotNullExpressionValue(upgradeView, "findViewById(...)");
        this.ivASUpgrade = (ImageView) upgradeView;
        View drawerView = findViewById(R.id.drawerAS);
        Intrinsics.checkNotNullExpressionValue(drawerView, "findViewById(...)");
        this.drawerAS = (DrawerLayout) drawerView;
        View titleView = findViewById(R.id.tvASTitle);
        Intrinsics.checkNotNullExpressionValue(titleView, "findViewById(...)");
        TextView navTitleText = (TextView) titleView;
        View navigationView = findViewById(R.id.navigation_as_view);
        Intrinsics.checkNotNullExpressionValue(navigationView, "findViewById(...)");
        this.navigationASAView = (NavigationView) navigationView;
        this.homeFragment = new StatusTabsFragment();
        DrawerLayout drawerLayout = this.drawerAS;
        if (drawerLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("drawerAS");
            throw null;
        }
        // A transparent scrim lets the screen behind an open drawer stay undimmed.
        drawerLayout.setScrimColor(getResources().getColor(android.R.color.transparent));
        timer.schedule(new ReviewRequestTask(this, 0), 30000L);
        // Registered with this activity as lifecycle owner, so the callback is dropped when the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new ExitDialogBackCallback(this));
        NavigationView listenerNavigationView = this.navigationASAView;
        if (listenerNavigationView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navigationASAView");
            throw null;
        }
        listenerNavigationView.setNavigationItemSelectedListener(this);
        NavigationView menuNavigationView = this.navigationASAView;
        if (menuNavigationView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navigationASAView");
            throw null;
        }
        Menu menu = menuNavigationView.getMenu();
        Intrinsics.checkNotNull(menu);
        // Kept for showUpgradeView, which shows the restore purchase item from it.
        this.nav_Menu_AS = menu;
        ImageView navMenuButton = this.ivNavASMenu;
        if (navMenuButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivNavASMenu");
            throw null;
        }
        navMenuButton.setOnClickListener(new MainMenuClickListener(this, 0));
        RatingPreferences prefs = ratingPreferences;
        Intrinsics.checkNotNull(prefs);
        // ratingPreferences comes from the base class and must already be set, or the null check
        // above throws.
        boolean enabled = prefs.isAdsRemoved(getActivityContext());
        AdsManager adsManager = AdsConfig.manager;
        if (enabled) {
            menuCallback.getClass();
            MenuCallback.apply(this);
        }
        BillingResponseListener billingResponseListener = new BillingResponseListener(this);
        PendingPurchasesSettings roundParams = new PendingPurchasesSettings();
        roundParams.oneTimeProductsEnabled = true;
        roundParams.otherProductsEnabled = false;
        // Always passes, because oneTimeProductsEnabled is set to true two lines above. Turning it
        // off would make onCreate throw here.
        if (!roundParams.oneTimeProductsEnabled) {
            throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
        }
        // Purchase updates for this client go to billingResponseListener.
        this.billingASAClient = new BillingClient(roundParams, this, billingResponseListener);
        // The connection starts asynchronously, and its outcome is reported to the
        // BillingConnectionListener, not returned here.
        getBillingClient().startConnection(new BillingConnectionListener(this, 1));
        this.exitASDialog = new Dialog(this);
        // The platform requires the feature to be requested before setContentView, which happens
        // further down.
        this.exitASDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with no parent. All lookups below search this dialog layout, not the
        // activity's.
        View exitDialogView = View.inflate(this, R.layout.dialog_exit_app, null);
        TextView exitDialogYes = exitDialogView.findViewById(R.id.tvExitDialogYes);
        TextView exitDialogNo = exitDialogView.findViewById(R.id.tvExitDialogNo);
        TextView tvRateUs = exitDialogView.findViewById(R.id.tvDialogNotExitRate);
        ImageView fb = exitDialogView.findViewById(R.id.iv_fb);
        ImageView insta = exitDialogView.findViewById(R.id.iv_insta);
        ImageView linkedin = exitDialogView.findViewById(R.id.iv_linkedin);
        View sponsorView = exitDialogView.findViewById(R.id.spontextview);
        Intrinsics.checkNotNullExpressionValue(sponsorView, "findViewById(...)");
        this.sponTextView = (TextView) sponsorView;
        Dialog exitDialog = this.exitASDialog;
        if (exitDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exitASDialog");
            throw null;
        }
        Window exitDialogWindow = exitDialog.getWindow();
        if (exitDialogWindow != null) {
            // A transparent window background lets only the layout's own shape show around the
            // dialog.
            exitDialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        }
        View bannerView = exitDialogView.findViewById(R.id.adView);
        Intrinsics.checkNotNullExpressionValue(bannerView, "findViewById(...)");
        this.exitDialogASAdView = (AdView) bannerView;
        fb.setOnClickListener(new MainMenuClickListener(this, 2));
        insta.setOnClickListener(new MainMenuClickListener(this, 3));
        linkedin.setOnClickListener(new MainMenuClickListener(this, 4));
        AdRequestOptions adOptions = new AdRequestOptions(5);
        AdLoadRequest adRequest = new AdLoadRequest(adOptions);
        AdView loadingAdView = this.exitDialogASAdView;
        if (loadingAdView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exitDialogASAdView");
            throw null;
        }
        // The ad is requested once, while the dialog is built, not each time it is shown.
        loadingAdView.loadAd(adRequest);
        AdView listenerAdView = this.exitDialogASAdView;
        if (listenerAdView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exitDialogASAdView");
            throw null;
        }
        listenerAdView.setAdListener(new SponsorHidingAdListener(this));
        exitDialogYes.setOnClickListener(new MainMenuClickListener(this, 5));
        tvRateUs.setOnClickListener(new MainMenuClickListener(this, 6));
        exitDialogNo.setOnClickListener(new MainMenuClickListener(this, 7));
        Dialog contentDialog = this.exitASDialog;
        if (contentDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exitASDialog");
            throw null;
        }
        // The content view is set after requestWindowFeature above, the order the platform
        // requires.
        contentDialog.setContentView(exitDialogView);
        Dialog animatedDialog = this.exitASDialog;
        if (animatedDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exitASDialog");
            throw null;
        }
        Window animatedWindow = animatedDialog.getWindow();
        // The animation style is written into the window's attributes object before the dialog is
        // ever shown.
        WindowManager.LayoutParams attributes = animatedWindow != null ? animatedWindow.getAttributes() : null;
        if (attributes != null) {
            attributes.windowAnimations = R.style.ASDialogAnimation;
        }
        // Must run after ivASUpgrade, exitDialogASAdView, sponTextView and nav_Menu_AS are
        // assigned above, since it throws on any unset one.
        showUpgradeView();

        ImageView upgradeButton = this.ivASUpgrade;
        if (upgradeButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivASUpgrade");
            throw null;
        }
        upgradeButton.setOnClickListener(new MainMenuClickListener(this, 1));
        Animation swipeUpAnimation = AnimationUtils.loadAnimation(this, R.anim.swipe_up);
        Intrinsics.checkNotNullExpressionValue(swipeUpAnimation, "loadAnimation(...)");
        this.animation = swipeUpAnimation;
        this.adTimer.schedule(new ReviewRequestTask(this, 1), 2000L, 10000L);
        // fragmentASManager is inherited and must already be set, or this throws.
        FragmentManager fragmentManager = fragmentASManager;
        if (fragmentManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentASManager");
            throw null;
        }
        // Places the home tabs fragment in R.id.fragmentContainer under the tag "home". Look the
        // fragment up by that tag later. A recreated activity gets it back from the manager.
        StatusTabsFragment homeTabsFragment = this.homeFragment;
        if (homeTabsFragment != null) {
            if (savedInstanceState == null) {
                fragmentManager.beginTransaction().add(R.id.fragmentContainer, homeTabsFragment, "home").commit();
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("homeFragment");
            throw null;
        }
    }

    /**
     * Opens this app's store page by package name. If starting the store app fails with any
     * exception, it opens the web store page in a browser instead.
     */
    public final void rateASAUs(View view) {
        try {
            getActivityContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + getPackageName())));
        } catch (Exception e) {
            getActivityContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Both timers are final and initialized at construction, so these checks always pass.
        // cancel discards any task not yet run.
        Timer adTimer = this.adTimer;
        if (adTimer != null) {
            adTimer.cancel();
        }
        Timer timer = this.timer;
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onClick(View view) {
        throw new NotImplementedError();
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        throw new NotImplementedError();
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
        throw new NotImplementedError();
    }

    /**
     * "Restore purchase" queries "inapp" purchases, as onResume does, and closes the drawer.
     */
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_restore_purchase) {
            BillingParams build = new BillingParams();
            build.value = "inapp";
            getBillingClient().queryPurchasesAsync(build, new BillingResponseListener(this));
        }
        // Every item closes the drawer, and returning true marks the item as handled. drawerAS is
        // used directly, so it must already be bound.
        drawerAS.closeDrawers();
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Querying on every resume refreshes purchase state after the user returns from another
        // screen or app.
        BillingClient billingClient = getBillingClient();
        BillingParams build = new BillingParams();
        build.value = "inapp";
        billingClient.queryPurchasesAsync(build, new BillingResponseListener(this));
    }

    /**
     * Valid only after onCreate has created the client, and throws before that.
     */
    public final BillingClient getBillingClient() {
        BillingClient billingClient = this.billingASAClient;
        if (billingClient != null) {
            return billingClient;
        }
        Intrinsics.throwUninitializedPropertyAccessException("billingASAClient");
        throw null;
    }

    /**
     * Always shows the upgrade icon and the restore purchase menu item, if the menu has one.
     * Always hides the exit dialog ad and its sponsor label. AdsConfig.manager is read but does
     * not affect the result.
     */
    public final void showUpgradeView() {
        AdsManager adsManager = AdsConfig.manager;
        ImageView upgradeButton = this.ivASUpgrade;
        if (upgradeButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivASUpgrade");
            throw null;
        }
        upgradeButton.setVisibility(View.VISIBLE);
        AdView exitDialogAdView = this.exitDialogASAdView;
        if (exitDialogAdView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exitDialogASAdView");
            throw null;
        }
        exitDialogAdView.setVisibility(View.GONE);
        TextView sponsorText = this.sponTextView;
        if (sponsorText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sponTextView");
            throw null;
        }
        sponsorText.setVisibility(View.GONE);
        Menu menu = this.nav_Menu_AS;
        if (menu == null) {
            Intrinsics.throwUninitializedPropertyAccessException("nav_Menu_AS");
            throw null;
        }
        MenuItem restoreItem = menu.findItem(R.id.menu_restore_purchase);
        if (restoreItem != null) {
            restoreItem.setVisible(true);
        }
    }

    public final void consume(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        Purchase purchase = this.qPurchase;
        if (purchase != null) {
            // The purchase token is the value sent for consumption. A null qPurchase or token
            // throws instead.
            String s = purchase.getPurchaseToken();
            if (s != null) {
                BillingParams build = new BillingParams();
                build.value = s;
                BillingResponseListener responseListener = new BillingResponseListener(this);
                BillingClient billingClient = getBillingClient();

                // When the client is not connected, NOT_READY is logged and passed to the listener
                // at once with the token, and nothing is sent.
                if (!billingClient.isReady()) {
                    BillingResult result = BillingResults.NOT_READY;
                    billingClient.log(BillingEvents.create(2, 4, result));
                    responseListener.onConsumeResponse(result, build.value);
                    return;
                }
                // The request runs on the client's handler with a 30-second limit, and
                // BillingTimeoutTask receives the same listener and params. A null result from
                // runWithTimeout makes the code log the client's current response and pass it to
                // the listener at once.
                if (billingClient.runWithTimeout(new BillingCallable(billingClient, build, responseListener, 0), 30000L, new BillingTimeoutTask(billingClient, responseListener, build, 10, 0), billingClient.getHandler()) == null) {
                    BillingResult response = billingClient.currentResponse();
                    billingClient.log(BillingEvents.create(25, 4, response));
                    responseListener.onConsumeResponse(response, build.value);
                }
                return;
            }
            throw new IllegalArgumentException("Purchase token must be set");
        }
        Intrinsics.throwUninitializedPropertyAccessException("qPurchase");
        throw null;
    }

    /**
     * Reads the purchase's raw JSON. A missing "purchaseState" counts as 1 and a missing
     * "acknowledged" counts as true. For example, {"purchaseState":4} clears the ads-removed flag,
     * refreshes the ad manager and shows the upgrade view.
     * {"purchaseState":0,"acknowledged":false} sends an acknowledgement request. {} does nothing.
     */
    public final void handlePurchase(Purchase purchase) {
        JSONObject purchaseJson = purchase.c;
        if (purchaseJson.optInt("purchaseState", 1) == 4) {
            RatingPreferences prefs = ratingPreferences;
            Intrinsics.checkNotNull(prefs);
            // Writes false to the ads-removed flag that onCreate reads before deciding whether to
            // run MenuCallback.apply.
            prefs.setAdsRemoved(getActivityContext(), false);
            AdsConfig.manager.refresh();
            showUpgradeView();
            return;
        }
        if (!purchaseJson.optBoolean("acknowledged", true)) {
            String s = purchase.getPurchaseToken();
            if (s != null) {
                BillingParams build = new BillingParams();
                build.value = s;
                // The acknowledgement runs asynchronously, and its response goes to a new
                // BillingResponseListener for this activity.
                getBillingClient().acknowledgePurchase(build, new BillingResponseListener(this));
            } else {
                throw new IllegalArgumentException("Purchase token must be set");
            }
        }
    }
}
