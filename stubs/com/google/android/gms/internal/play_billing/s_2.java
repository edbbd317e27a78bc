// Part of the billing stand-in: Play Billing is not available here, so this stand-in connects,
// answers unpaid and holds only the purchases a test adds.
package com.google.android.gms.internal.play_billing;

import android.util.Log;

/** Logging helper (obfuscated name). */
public final class s_2 {
    private s_2() {
    }

    /** Logs a warning. */
    public static void e(String tag, String msg) {
        Log.w(tag, msg);
    }
}
