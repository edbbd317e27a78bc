// Part of the billing stand-in: Play Billing is not available here, so this stand-in connects,
// answers unpaid and holds only the purchases a test adds.
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** List helper (obfuscated name). */
public final class f_2 {
    private f_2() {
    }

    /** Returns an unmodifiable copy of the list. */
    public static <E> List<E> u(List<E> list) {
        return Collections.unmodifiableList(new ArrayList<>(list));
    }
}
