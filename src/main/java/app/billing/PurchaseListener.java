/*
 * Handles billing replies for the splash screen. Both purchase-query results and acknowledgements
 * end by writing the ads-removed flag through the activity's RatingPreferences and then refreshing
 * AdsConfig.manager, so ad display follows the flag. Each purchase is judged from its raw JSON
 * state. A purchased but unacknowledged purchase is acknowledged with a new instance of this
 * class, whose onAcknowledgeResponse then sets the flag again.
 */
package app.billing;

import com.android.billingclient.api.Purchase;
import com.example.whatsappstatussaverappg.Activities.SplashScreenActivity;

import billingclient.AcknowledgeResponseListener;
import billingclient.BillingClient;
import billingclient.BillingParams;
import billingclient.BillingResult;
import billingclient.PurchasesResponseListener;

import utils.RatingPreferences;

import ads.AdsConfig;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/** Billing callbacks: acknowledges purchases and stores the purchase state. */
public final class PurchaseListener implements AcknowledgeResponseListener, PurchasesResponseListener {
    public final SplashScreenActivity activity;

    public PurchaseListener(SplashScreenActivity activity) { this.activity = activity; }

    @Override
    public void onPurchasesResponse(BillingResult billingResult, List purchases) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(purchases, "purchases");
        // Every purchase writes the flag in turn, so when there are several purchases the last one
        // processed decides the stored value.
        for (Purchase purchase : (List<Purchase>) purchases) {
            Intrinsics.checkNotNull(purchase);
            // A missing purchaseState key reads as 1, which falls into the purchased branch.
            int purchaseState = purchase.c.optInt("purchaseState", 1);
            // a raw state of 4 is pending, everything else counts as purchased
            if ((purchaseState != 4 ? 1 : 2) == 1) {
                RatingPreferences ratingPreferences = activity.ratingPreferences;
                if (ratingPreferences != null) {
                    ratingPreferences.setAdsRemoved(activity.getActivityContext(), true);
                }
                AdsConfig.manager.refresh();
                // A missing acknowledged key counts as acknowledged, so no acknowledge call is
                // made for that purchase.
                if (!purchase.c.optBoolean("acknowledged", true)) {
                    String token = purchase.getPurchaseToken();
                    if (token == null) {
                        // A null token ends the whole loop with an exception, and later purchases
                        // are not processed.
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    BillingParams params = new BillingParams();
                    params.value = token;
                    PurchaseListener acknowledgeListener = new PurchaseListener(activity);
                    BillingClient billingClient = activity.myBillingASClient;
                    if (billingClient == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("myBillingASClient");
                        throw null;
                    } else {
                        billingClient.acknowledgePurchase(params, acknowledgeListener);
                    }
                }
            } else {
                // A pending purchase clears the flag and refreshes the ads manager.
                RatingPreferences ratingPreferences2 = activity.ratingPreferences;
                if (ratingPreferences2 != null) {
                    ratingPreferences2.setAdsRemoved(activity.getActivityContext(), false);
                }
                AdsConfig.manager.refresh();
            }
        }
        purchases.isEmpty();
    }

    @Override
    public void onAcknowledgeResponse(BillingResult billingResult) {
        // Codes 0 and 7 both set the flag; any other code leaves the stored value as it was.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        int responseCode = billingResult.responseCode;
        if (responseCode == 0) {
            RatingPreferences ratingPreferences = activity.ratingPreferences;
            if (ratingPreferences != null) {
                ratingPreferences.setAdsRemoved(activity.getActivityContext(), true);
            }
            AdsConfig.manager.refresh();
        } else if (responseCode == 7) {
            RatingPreferences ratingPreferences2 = activity.ratingPreferences;
            if (ratingPreferences2 != null) {
                ratingPreferences2.setAdsRemoved(activity.getActivityContext(), true);
            }
            AdsConfig.manager.refresh();
        }
    }
}
