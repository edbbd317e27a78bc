// Part of the billing stand-in: Play Billing is not available here, so this stand-in connects,
// answers unpaid and holds only the purchases a test adds.
package billingclient;

/** Gets the answer to acknowledgePurchase. */
public interface AcknowledgeResponseListener {
    void onAcknowledgeResponse(BillingResult billingResult);
}
