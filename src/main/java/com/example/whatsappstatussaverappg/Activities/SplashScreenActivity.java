/*
 * Launcher screen. It first builds a billing client with one-time pending purchases enabled and
 * connects it, reporting to BillingConnectionListener. Next it adds one to the stored launch
 * count. Two seconds later it opens MainActivity and finishes itself. The timer does not wait for
 * the billing connection.
 */
package com.example.whatsappstatussaverappg.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.billing.BillingConnectionListener;
import app.billing.BillingHost;

import billing.BillingActivity;

import billingclient.BillingClient;
import billingclient.PendingPurchasesSettings;

import com.example.whatsappstatussaverappg.MainActivity;
import com.example.whatsappstatussaverappg.R;

/**
 * The launcher. It restores purchases through billing, counts the launch, then opens the main
 * screen.
 */
public final class SplashScreenActivity extends BillingActivity implements BillingHost {
    public BillingClient myBillingASClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        PendingPurchasesSettings settings = new PendingPurchasesSettings();
        // The settings must be filled in before they are handed to the BillingClient constructor.
        settings.oneTimeProductsEnabled = true;
        myBillingASClient = new BillingClient(settings, this, null);
        // The activity is passed as the BillingHost that the listener reports to.
        myBillingASClient.startConnection(new BillingConnectionListener(this, 0));
        // The count is raised in every onCreate, so a recreated splash screen, for example after
        // rotation, counts again. On a first launch it goes from 0 to 1.
        ratingPreferences.setLaunchCount(this, ratingPreferences.getLaunchCount(this) + 1);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            startActivity(new Intent(this, MainActivity.class));
            // finish removes the splash from the back stack, so back from the main screen does not
            // return here.
            finish();
        }, 2000L);
    }
}
