// Part of the billing stand-in: Play Billing is not available here, so this stand-in connects,
// answers unpaid and holds only the purchases a test adds.
package billingclient;

import app.listeners.BillingResponseListener;

import com.android.billingclient.api.Purchase;

import java.util.concurrent.Callable;

/** Background task. Mode 0 (the only one) consumes the held purchase with token params.value. */
public class BillingCallable implements Callable<Object> {
    private final BillingClient client;
    private final BillingParams params;
    private final BillingResponseListener listener;

    public BillingCallable(BillingClient client, BillingParams params,
            BillingResponseListener listener, int mode) {
        if (mode != 0) {
            throw new IllegalArgumentException("Unknown mode " + mode);
        }
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Object call() {
        String token = params.value;
        BillingResult result;
        synchronized (BillingClient.heldPurchases) {
            Purchase held = BillingClient.findHeld(token);
            if (held != null) {
                BillingClient.heldPurchases.remove(held);
                result = BillingResults.OK;
            } else {
                result = BillingResults.ITEM_NOT_OWNED;
            }
        }
        // interrupted means the timeout already answered
        if (!Thread.currentThread().isInterrupted()) {
            client.getHandler().post(() -> listener.onConsumeResponse(result, token));
        }
        return null;
    }
}
