package adshow;

import adevents.AdListener;

/**
 * Ad stand-in (Google Mobile Ads isn't available here): the shared app-open load listener, unset
 * unless something sets it.
 */
public final class AdShowHelper {
    public static AdListener adListener;
}
