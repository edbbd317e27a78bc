// Part of the billing stand-in: Play Billing is not available here, so this stand-in connects,
// answers unpaid and holds only the purchases a test adds.
package tasks;

import app.listeners.BillingResponseListener;

import billingclient.BillingClient;
import billingclient.BillingEvents;
import billingclient.BillingParams;
import billingclient.BillingResult;
import billingclient.BillingResults;

/** Runs when a consume (mode 0, the only one) times out. */
public class BillingTimeoutTask implements Runnable {
    private final BillingClient client;
    private final BillingResponseListener listener;
    private final BillingParams params;
    private final int reason;

    public BillingTimeoutTask(BillingClient client, BillingResponseListener listener,
            BillingParams params, int reason, int mode) {
        if (mode != 0) {
            throw new IllegalArgumentException("Unknown mode " + mode);
        }
        this.client = client;
        this.listener = listener;
        this.params = params;
        this.reason = reason;
    }

    @Override
    public void run() {
        BillingResult result = BillingResults.SERVICE_TIMEOUT;
        client.log(BillingEvents.create(reason, 4, result)); // 4 = consume
        listener.onConsumeResponse(result, params.value);
    }
}
