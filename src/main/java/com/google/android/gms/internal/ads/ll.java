/*
 * Shared instance b; c casts its argument to hw and calls k3.
 */
package com.google.android.gms.internal.ads;

public final class ll implements nl {

    public static final ll b = new ll();

        @Override
public void c(Object obj) {
            ((hw) obj).k3();
}
}
