/*
 * Reacts to the billing client finishing setup, and the kind field chooses which screen's
 * follow-up runs. For kind 0 it asks the splash screen's client for owned in-app purchases and
 * passes the answer to PurchaseListener. For any other kind it builds a details query for the
 * single product remove_ads and sends it through the main screen's client. Every outcome of that
 * query reaches a BillingResponseListener, including not ready, not supported and a failure to
 * schedule, each with an empty list. A setup code of 7 on the main screen instead marks ads as
 * removed at once.
 */
package app.billing;

import android.util.Log;

import com.example.whatsappstatussaverappg.Activities.SplashScreenActivity;
import com.example.whatsappstatussaverappg.MainActivity;
import com.google.android.gms.internal.play_billing.s_2;

import app.listeners.BillingResponseListener;

import billingclient.BillingClient;
import billingclient.BillingEvents;
import billingclient.BillingParams;
import billingclient.BillingResult;
import billingclient.BillingResults;
import billingclient.BillingStateListener;
import billingclient.Product;
import billingclient.ProductBuilder;
import billingclient.ProductDetailsParams;
import billingclient.ProductDetailsTask;

import kotlin.collections.CollectionsKt;

import utils.RatingPreferences;
import common.TaskRunnable;

import ads.AdsConfig;

import query.QueryParamsBuilder;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Each branch casts the host to a concrete activity, so the kind and the host's real class must
 * agree or the cast throws ClassCastException.
 */
public final class BillingConnectionListener implements BillingStateListener {
    public final int kind;              // 0 = SplashScreenActivity, otherwise MainActivity
    public final BillingHost listener;  // SplashScreenActivity or MainActivity instance

    public BillingConnectionListener(BillingHost listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        switch (kind) {
            case 0: { // splash screen: look up in-app purchases
                Intrinsics.checkNotNullParameter(billingResult, "billingResult");
                // Any code other than 0 is ignored on this path, so a failed setup starts no
                // purchase query.
                if (billingResult.responseCode == 0) {
                    SplashScreenActivity activity = (SplashScreenActivity) listener;
                    BillingClient client = activity.myBillingASClient;
                    // The client field must be assigned before setup can finish; if it is unset,
                    // this throws instead of querying.
                    if (client == null) { Intrinsics.throwUninitializedPropertyAccessException("myBillingASClient"); throw null; }
                    BillingParams params = new BillingParams();
                    params.value = "inapp";
                    PurchaseListener purchaseListener = new PurchaseListener(activity);
                    // The reply goes to PurchaseListener.onPurchasesResponse, which sets the
                    // ads-removed flag for each purchase.
                    client.queryPurchasesAsync(params, purchaseListener);
                }
                break;
            }
            default: { // main screen: query the remove_ads product
                Intrinsics.checkNotNullParameter(billingResult, "billingResult");
                int responseCode = billingResult.responseCode;
                if (responseCode == 0) {
                    Log.d("RemovedAd", "Connected 0");
                    MainActivity activity = (MainActivity) listener;

                    ProductBuilder product = new ProductBuilder();
                    product.productId = "remove_ads";
                    product.productType = "inapp";
                    // The query always carries exactly this one product, so the empty-list check
                    // and the mixed-type check below both pass.
                    List products = CollectionsKt.listOf(new Product(product));
                    QueryParamsBuilder builder = new QueryParamsBuilder();
                    if (products.isEmpty()) {
                        throw new IllegalArgumentException(
                                "Product list cannot be empty.");
                    } else {
                        // Collects the distinct product types, skipping play_pass_subs. If more
                        // than one type remains, the list is rejected; with the single inapp
                        // product the set ends at size 1.
                        HashSet hashSet = new HashSet();
                        Iterator it = products.iterator();
                        // The query is sent from the branch taken once the iterator runs out, and
                        // the break in that branch is the only way out of the loop.
                        while (true) {
                            if (!it.hasNext()) {
                                if (hashSet.size() > 1) {
                                    throw new IllegalArgumentException(
                                            "All products should be of the same product type.");
                                } else {
                                    // Copy the product list into the builder and build the query params.
                                    builder.productList = com.google.android.gms.internal.play_billing.f_2.u(
                                            products);
                                    ProductDetailsParams param = new ProductDetailsParams(builder);
                                    BillingClient client = activity.getBillingClient();
                                    BillingResponseListener billingResponseListener =
                                            new BillingResponseListener(activity);
                                    // Each failure branch still calls onProductDetailsResponse
                                    // with an empty list, so the listener hears back on every
                                    // path.
                                    if (!client.isReady()) {
                                        BillingResult response = BillingResults.NOT_READY;
                                        client.log(BillingEvents.create(2, 7, response));
                                        billingResponseListener.onProductDetailsResponse(
                                                response, new ArrayList());
                                    } else if (!client.productDetailsSupported) {
                                        s_2.e(
                                                "BillingClient",
                                                "Querying product details is not supported.");
                                        BillingResult response = BillingResults.NOT_SUPPORTED;
                                        client.log(BillingEvents.create(20, 7, response));
                                        billingResponseListener.onProductDetailsResponse(
                                                response, new ArrayList());
                                    } else if (
                                            client.runWithTimeout(
                                                    new ProductDetailsTask(
                                                            client,
                                                            param,
                                                            billingResponseListener,
                                                            1),
                                                    30000L,
                                                    new TaskRunnable(
                                                            client,
                                                            billingResponseListener,
                                                            14),
                                                    client.getHandler())
                                                    == null) {
                                        // Reached when runWithTimeout, given a 30000 ms limit and
                                        // a TaskRunnable for the timeout case, returns null. The
                                        // task was not scheduled, so the client's current result
                                        // is reported instead.
                                        BillingResult bgtoMainThread = client.currentResponse();
                                        client.log(BillingEvents.create(25, 7, bgtoMainThread));
                                        billingResponseListener.onProductDetailsResponse(
                                                bgtoMainThread, new ArrayList());
                                    }
                                }

                                break;
                            }
                            Product item = (Product) it.next();
                            if (!"play_pass_subs".equals(item.productType)) {
                                hashSet.add(item.productType);
                            }
                        }
                    }
                } else if (responseCode == 7) {
                    // Code 7 skips the query: the flag is set, the ads manager is refreshed and
                    // the upgrade view is shown at once. Other non-zero codes do nothing.
                    MainActivity activity = (MainActivity) listener;
                    RatingPreferences ratingPreferences = activity.ratingPreferences;
                    Intrinsics.checkNotNull(ratingPreferences);
                    ratingPreferences.setAdsRemoved(activity.getActivityContext(), true);
                    AdsConfig.manager.refresh();
                    activity.showUpgradeView();
                }
                break;
            }
        }
    }
}
