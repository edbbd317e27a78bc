// Part of the billing stand-in: Play Billing is not available here, so this stand-in connects,
// answers unpaid and holds only the purchases a test adds.
package billingclient;

/** The results the stand-in reports. */
public final class BillingResults {
    public static final BillingResult OK = new BillingResult(0, "");
    public static final BillingResult USER_CANCELED =
            new BillingResult(1, "Google Play is not available; the purchase was not made.");
    /** Service disconnected: the client is not ready. */
    public static final BillingResult NOT_READY =
            new BillingResult(-1, "Service connection is disconnected.");
    /** Feature not supported. */
    public static final BillingResult NOT_SUPPORTED =
            new BillingResult(-2, "Feature is not supported.");
    public static final BillingResult SERVICE_TIMEOUT =
            new BillingResult(-3, "Timeout communicating with service.");
    public static final BillingResult DEVELOPER_ERROR =
            new BillingResult(5, "Invalid arguments.");
    public static final BillingResult ERROR =
            new BillingResult(6, "The call could not be run.");
    public static final BillingResult ITEM_NOT_OWNED =
            new BillingResult(8, "Item is not owned.");

    private BillingResults() {
    }
}
