/*
 * Exposes one shared AdsManager through a static field, so any class can reach the same state.
 */
package ads;

import admanager.AdsManager;

/** Holds the one ad-free state of the app. */
public final class AdsConfig {
    public static final AdsManager manager = new AdsManager();
}
