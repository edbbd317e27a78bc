// Stand-in: part of a small working snackbar (the decompiled app's obfuscated material snackbar
// internals, rewritten) built on material's public SnackbarContentLayout.
package q3;

import java.lang.ref.WeakReference;

/** One bar known to the manager: its callback (weakly held) and its duration. */
public class o_2 {
    public final WeakReference<g_2> a;
    public int b;

    public o_2(int duration, g_2 callback) {
        this.a = new WeakReference<>(callback);
        this.b = duration;
    }
}
