// Part of the billing stand-in: Play Billing is not available here, so this stand-in connects,
// answers unpaid and holds only the purchases a test adds.
package f1;

import java.util.List;

import billingclient.BillingResult;

/** The purchases-updated listener (obfuscated name). purchases may be null. */
public interface o_2 {
    void b(BillingResult result, List purchases);
}
