// Stand-in: part of a small working snackbar (the decompiled app's obfuscated material snackbar
// internals, rewritten) built on material's public SnackbarContentLayout.
package q3;

/** What the manager p_2 asks of a bar: show it, or dismiss it for an event. */
public interface g_2 {
    void show();

    void dismiss(int event);
}
