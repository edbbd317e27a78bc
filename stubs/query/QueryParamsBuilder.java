// Part of the billing stand-in: Play Billing is not available here, so this stand-in connects,
// answers unpaid and holds only the purchases a test adds.
package query;

import java.util.List;

/** Holds the product list for ProductDetailsParams. */
public class QueryParamsBuilder {
    public List productList;
}
