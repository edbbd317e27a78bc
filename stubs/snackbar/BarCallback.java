// Stand-in: part of a small working snackbar (the decompiled app's obfuscated material snackbar
// internals, rewritten) built on material's public SnackbarContentLayout.
package snackbar;

/** Callback for users of a bar. Both methods do nothing unless overridden. */
public abstract class BarCallback {
    public void onShown(SimpleSnackbar bar) {
    }

    public void onDismissed(SimpleSnackbar bar, int event) {
    }
}
