/*
 * Holds a shared instance created lazily behind a double-checked lock, plus a separate instance
 * built eagerly into b.
 */
package com.google.android.gms.internal.ads;

import java.util.Collections;

public final class lI {
    public static final lI b;
    /**
     * volatile so a thread that skips the lock still sees a fully published instance.
     */
    public static volatile lI a;

    static {
        lI empty = new lI();
        b = empty;
    }

    public lI() {
        Collections.emptyMap();
    }

    public static lI a() {
        lI instance = a;
        if (instance != null) {
            return instance;
        }
        synchronized (lI.class) {
            // Read again under the lock so two racing threads do not both call qI.b().
            lI instance2 = a;
            if (instance2 != null) {
                return instance2;
            }
            lI created = qI.b();
            a = created;
            return created;
        }
    }
}
