// Part of the billing stand-in: Play Billing is not available here, so this stand-in connects,
// answers unpaid and holds only the purchases a test adds.
package common;

import app.listeners.BillingResponseListener;

import billingclient.BillingClient;
import billingclient.BillingEvents;
import billingclient.BillingResult;
import billingclient.BillingResults;

import java.util.ArrayList;

/** Runs when a product-details query times out. */
public class TaskRunnable implements Runnable {
    private final BillingClient client;
    private final BillingResponseListener listener;
    private final int reason;

    public TaskRunnable(BillingClient client, BillingResponseListener listener, int reason) {
        this.client = client;
        this.listener = listener;
        this.reason = reason;
    }

    @Override
    public void run() {
        BillingResult result = BillingResults.SERVICE_TIMEOUT;
        client.log(BillingEvents.create(reason, 7, result)); // 7 = product details
        listener.onProductDetailsResponse(result, new ArrayList());
    }
}
