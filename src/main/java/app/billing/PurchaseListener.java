package app.billing;

import com.android.billingclient.api.Purchase;
import com.example.whatsappstatussaverappg.Activities.SplashScreenActivity;

import billingclient.AcknowledgeResponseListener;
import billingclient.BillingClientImpl;
import billingclient.BillingParams;
import billingclient.BillingResult;
import billingclient.PurchasesResponseListener;

import common.RatingPreferences;

import events.PurchaseNotifier;

import java.util.List;

import runtime.Intrinsics;

/** Billing callbacks: acknowledges purchases and stores the purchase state. */
public final class PurchaseListener implements AcknowledgeResponseListener, PurchasesResponseListener {
    public final SplashScreenActivity activity;

    public PurchaseListener(SplashScreenActivity activity) { this.activity = activity; }

    @Override
    public void onPurchasesResponse(BillingResult billingResult, List purchases) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(purchases, "purchases");
        for (Purchase purchase : (List<Purchase>) purchases) {
            Intrinsics.checkNotNull(purchase);
            int purchaseState = purchase.c.optInt("purchaseState", 1);
            // a raw state of 4 is pending, everything else counts as purchased
            if ((purchaseState != 4 ? 1 : 2) == 1) {
                RatingPreferences ratingPreferences = activity.ratingPreferences;
                if (ratingPreferences != null) {
                    ratingPreferences.setPurchased(activity.getAppContext(), true);
                }
                PurchaseNotifier.instance.notifyChanged();
                if (!purchase.c.optBoolean("acknowledged", true)) {
                    String token = purchase.getPurchaseToken();
                    if (token == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    BillingParams params = new BillingParams();
                    params.value = token;
                    PurchaseListener acknowledgeListener = new PurchaseListener(activity);
                    BillingClientImpl billingClient = activity.myBillingASClient;
                    if (billingClient == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("myBillingASClient");
                        throw null;
                    } else {
                        billingClient.acknowledgePurchase(params, acknowledgeListener);
                    }
                }
            } else {
                RatingPreferences ratingPreferences2 = activity.ratingPreferences;
                if (ratingPreferences2 != null) {
                    ratingPreferences2.setPurchased(activity.getAppContext(), false);
                }
                PurchaseNotifier.instance.notifyChanged();
            }
        }
        purchases.isEmpty();
    }

    @Override
    public void onAcknowledgeResponse(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        int responseCode = billingResult.responseCode;
        if (responseCode == 0) {
            RatingPreferences ratingPreferences = activity.ratingPreferences;
            if (ratingPreferences != null) {
                ratingPreferences.setPurchased(activity.getAppContext(), true);
            }
            PurchaseNotifier.instance.notifyChanged();
        } else if (responseCode == 7) {
            RatingPreferences ratingPreferences2 = activity.ratingPreferences;
            if (ratingPreferences2 != null) {
                ratingPreferences2.setPurchased(activity.getAppContext(), true);
            }
            PurchaseNotifier.instance.notifyChanged();
        }
    }
}
