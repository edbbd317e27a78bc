// Part of the billing stand-in: Play Billing is not available here, so this stand-in connects,
// answers unpaid and holds only the purchases a test adds.
package billingclient;

/** Product details for one product. */
public class BillingItem {
    public String productId;
    public String productType;
}
