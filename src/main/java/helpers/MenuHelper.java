/*
 * Starts a purchase through the main activity's billing client for the product details it holds.
 */
package helpers;

import com.example.whatsappstatussaverappg.MainActivity;

/** The upgrade icon: starts the remove_ads purchase flow for the stored product details. */
public final class MenuHelper {

    public static void handle(MainActivity activity) {
        // The activity serves three roles here: launch host, owner of the client and holder of
        // billingItem.
        activity.getBillingClient().launchBillingFlow(activity, activity.billingItem);
    }
}
