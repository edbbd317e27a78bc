// Part of the billing stand-in: Play Billing is not available here, so this stand-in connects,
// answers unpaid and holds only the purchases a test adds.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/** A purchase. Its JSON (c) is the only copy of its state. */
public class Purchase {
    public final JSONObject c;

    public Purchase(String json) throws JSONException {
        this.c = new JSONObject(json);
    }

    /** The "purchaseToken" value, or null when it is missing or empty. */
    public String getPurchaseToken() {
        if (c.isNull("purchaseToken")) {
            return null;
        }
        String token = c.optString("purchaseToken");
        return token.isEmpty() ? null : token;
    }
}
