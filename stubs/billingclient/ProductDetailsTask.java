// Part of the billing stand-in: Play Billing is not available here, so this stand-in connects,
// answers unpaid and holds only the purchases a test adds.
package billingclient;

import app.listeners.BillingResponseListener;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/** Background task: details for each product asked, posted to the main thread. */
public class ProductDetailsTask implements Callable<Object> {
    private final BillingClient client;
    private final ProductDetailsParams params;
    private final BillingResponseListener listener;

    /** mode is not needed; the stand-in has one kind of details query. */
    public ProductDetailsTask(BillingClient client, ProductDetailsParams params,
            BillingResponseListener listener, int mode) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Object call() {
        ArrayList<BillingItem> details = new ArrayList<>();
        for (Object entry : params.productList) {
            Product product = (Product) entry;
            BillingItem item = new BillingItem();
            item.productId = product.productId;
            item.productType = product.productType;
            details.add(item);
        }
        // interrupted means the timeout already answered
        if (!Thread.currentThread().isInterrupted()) {
            client.getHandler().post(
                    () -> listener.onProductDetailsResponse(BillingResults.OK, details));
        }
        return null;
    }
}
