package app.billing;

/** An activity whose billing connection BillingConnectionListener reports to. */
public interface BillingHost {
}
