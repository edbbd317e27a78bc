// Stand-in: part of a small working snackbar (the decompiled app's obfuscated material snackbar
// internals, rewritten) built on material's public SnackbarContentLayout.
package q3;

/** Base of a bar: holds its manager callback and dismisses through the manager. */
public abstract class k_2 {
    /** The callback the manager p_2 uses to show or dismiss this bar. */
    public g_2 t;

    /** Asks the manager to dismiss this bar for the given event (1 = action clicked). */
    public void a(int event) {
        p_2.b().d(t, event);
    }
}
