// Stand-in: part of a small working snackbar (the decompiled app's obfuscated material snackbar
// internals, rewritten) built on material's public SnackbarContentLayout.
package q3;

/** Callback for users of a bar. Both methods do nothing unless overridden. */
public abstract class h_2 {
    public void onShown(n_2 bar) {
    }

    public void onDismissed(n_2 bar, int event) {
    }
}
