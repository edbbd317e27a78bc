// Part of the billing stand-in: Play Billing is not available here, so this stand-in connects,
// answers unpaid and holds only the purchases a test adds.
package billingclient;

/** Told when the connection set-up has finished. */
public interface BillingStateListener {
    void onBillingSetupFinished(BillingResult billingResult);
}
