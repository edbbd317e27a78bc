/*
 * Handles billing callbacks for the MainActivity given at construction. Purchase lists go one
 * purchase at a time into activity.qPurchase and handlePurchase, so after a loop qPurchase holds
 * the last purchase. Acknowledge, consume and product-detail results set or clear the ads-removed
 * flag in RatingPreferences. Each of those grants or revokes follows the same order: write the
 * flag, call AdsConfig.manager.refresh(), then call showUpgradeView(). Only
 * BillingResult.responseCode picks the branch, and codes with no branch leave everything
 * unchanged.
 */
package app.listeners;

import admanager.AdsManager;
import ads.AdsConfig;

import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.example.whatsappstatussaverappg.MainActivity;

import billingclient.AcknowledgeResponseListener;
import billingclient.BillingItem;
import billingclient.BillingResult;
import billingclient.PurchasesResponseListener;
import f1.o_2;

import kotlin.jvm.internal.Intrinsics;

import utils.RatingPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BillingResponseListener implements o_2, PurchasesResponseListener, AcknowledgeResponseListener {
    public final MainActivity activity;

    public BillingResponseListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onPurchasesResponse(BillingResult billingResult, List list) {
        int marker = MainActivity.initMarker;
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(list, "purchases");
        for (Object next : (List) list) {
            Intrinsics.checkNotNull(next);
            Purchase qPurchase = (Purchase) next;
            mainActivity.qPurchase = qPurchase;
            mainActivity.handlePurchase(qPurchase);
        }
    }

    @Override
    public final void b(BillingResult billingResult, List list) {
        int marker = MainActivity.initMarker;
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        int responseCode = billingResult.responseCode;
        if (responseCode == 0 && list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                Intrinsics.checkNotNull(next);
                mainActivity.qPurchase = (Purchase) next;
                mainActivity.handlePurchase((Purchase) next);
            }
        } else if (responseCode == 7) {
            RatingPreferences ratingPreferences = mainActivity.ratingPreferences;
            // ratingPreferences must already be set on the activity, or checkNotNull throws
            // NullPointerException before the flag is written or the ads are refreshed.
            Intrinsics.checkNotNull(ratingPreferences);
            ratingPreferences.setAdsRemoved(mainActivity.getActivityContext(), true);
            AdsManager adsManager = AdsConfig.manager;
            adsManager.refresh();
            mainActivity.showUpgradeView();
        }
    }

    @Override
    public final void onAcknowledgeResponse(BillingResult billingResult) {
        int marker = MainActivity.initMarker;
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        int responseCode = billingResult.responseCode;
        if (responseCode == 0) {
            RatingPreferences ratingPreferences = mainActivity.ratingPreferences;
            Intrinsics.checkNotNull(ratingPreferences);
            ratingPreferences.setAdsRemoved(mainActivity.getActivityContext(), true);
            AdsManager adsManager = AdsConfig.manager;
            adsManager.refresh();
            mainActivity.showUpgradeView();
        } else if (responseCode == 7) {
            RatingPreferences ratingPreferences = mainActivity.ratingPreferences;
            Intrinsics.checkNotNull(ratingPreferences);
            ratingPreferences.setAdsRemoved(mainActivity.getActivityContext(), true);
            AdsManager adsManager = AdsConfig.manager;
            adsManager.refresh();
            mainActivity.showUpgradeView();
        }
        if (billingResult.responseCode == 12) {
            Toast.makeText(mainActivity.getActivityContext(), "Network Error....", 0).show();
        }
    }

    /**
     * This reverses the grant: on code 0 it writes false, then refreshes the ads and the upgrade
     * view. The string parameter must be non-null but is not read, and non-zero codes are ignored.
     */
    public final void onConsumeResponse(BillingResult billingResult, String str) {
        int marker = MainActivity.initMarker;
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(str, "<anonymous parameter 1>");
        if (billingResult.responseCode == 0) {
            RatingPreferences ratingPreferences = mainActivity.ratingPreferences;
            Intrinsics.checkNotNull(ratingPreferences);
            ratingPreferences.setAdsRemoved(mainActivity.getActivityContext(), false);
            AdsManager adsManager = AdsConfig.manager;
            adsManager.refresh();
            mainActivity.showUpgradeView();
        }
    }

    public final void onProductDetailsResponse(BillingResult billingResult, ArrayList arrayList) {
        int marker = MainActivity.initMarker;
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // arrayList is not null-checked, so a null list throws NullPointerException here. An empty
        // list leaves billingItem unchanged.
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            BillingItem details = (BillingItem) it.next();
            // Only details whose productId equals "remove_ads" are kept. If several match, the last one
            // wins.
            if (Intrinsics.areEqual(details.productId, "remove_ads")) {
                mainActivity.billingItem = details;
                int responseCode = billingResult.responseCode;
                // Only code 7 grants the ad-free state here. Code 0 just records billingItem.
                if (responseCode != 0 && responseCode == 7) {
                    RatingPreferences ratingPreferences = mainActivity.ratingPreferences;
                    Intrinsics.checkNotNull(ratingPreferences);
                    ratingPreferences.setAdsRemoved(mainActivity.getActivityContext(), true);
                    AdsManager adsManager = AdsConfig.manager;
                    adsManager.refresh();
                    mainActivity.showUpgradeView();
                }
            }
        }
    }
}
