package com.google.android.gms.internal.ads;

/**
 * Stand-in for the Play services factory that lI.a() calls to create its shared instance.
 */
public final class qI {
    public static lI b() {
        return new lI();
    }
}
