// Part of the billing stand-in: Play Billing is not available here, so this stand-in connects,
// answers unpaid and holds only the purchases a test adds.
package billingclient;

/** Fields for a Product. */
public class ProductBuilder {
    public String productId;
    public String productType;
}
