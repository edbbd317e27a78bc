// Part of the billing stand-in: Play Billing is not available here, so this stand-in connects,
// answers unpaid and holds only the purchases a test adds.
package billingclient;

/** Which kinds of products may have pending purchases. */
public class PendingPurchasesSettings {
    public boolean oneTimeProductsEnabled;
    public boolean otherProductsEnabled;
}
