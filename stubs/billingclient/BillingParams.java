// Part of the billing stand-in: Play Billing is not available here, so this stand-in connects,
// answers unpaid and holds only the purchases a test adds.
package billingclient;

/** A single-value request: a product type for queries, a purchase token otherwise. */
public class BillingParams {
    public String value;
}
