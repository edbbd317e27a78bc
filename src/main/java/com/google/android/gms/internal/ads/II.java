/*
 * Declares a raw List subtype with four extra abstract methods.
 */
package com.google.android.gms.internal.ads;

import java.util.List;

public interface II extends List {

    void h(bI item);

    II k();

    Object n(int index);

    List y1();
}
