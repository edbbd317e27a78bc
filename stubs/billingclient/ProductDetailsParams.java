// Part of the billing stand-in: Play Billing is not available here, so this stand-in connects,
// answers unpaid and holds only the purchases a test adds.
package billingclient;

import java.util.List;

import query.QueryParamsBuilder;

/** The products a product-details query asks for. */
public class ProductDetailsParams {
    public final List productList;

    public ProductDetailsParams(QueryParamsBuilder builder) {
        this.productList = builder.productList;
    }
}
