// Stand-in: part of a small working snackbar (the decompiled app's obfuscated material snackbar
// internals, rewritten) built on material's public SnackbarContentLayout.
package snackbar;

/** What the BarManager asks of a bar: show it, or dismiss it for an event. */
public interface BarManagerCallback {
    void show();

    void dismiss(int event);
}
