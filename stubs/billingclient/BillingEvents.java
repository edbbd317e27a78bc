// Part of the billing stand-in: Play Billing is not available here, so this stand-in connects,
// answers unpaid and holds only the purchases a test adds.
package billingclient;

/** Builds the small event values passed to BillingClient.log. */
public final class BillingEvents {
    private BillingEvents() {
    }

    public static String create(int reason, int operation, BillingResult result) {
        return "reason=" + reason + " operation=" + operation
                + " responseCode=" + result.responseCode;
    }
}
