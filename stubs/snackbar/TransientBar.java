// Stand-in: part of a small working snackbar (the decompiled app's obfuscated material snackbar
// internals, rewritten) built on material's public SnackbarContentLayout.
package snackbar;

/** Base of a bar: holds its manager callback and dismisses through the manager. */
public abstract class TransientBar {
    /** The callback the BarManager uses to show or dismiss this bar. */
    public BarManagerCallback managerCallback;

    /** Asks the manager to dismiss this bar for the given event (1 = action clicked). */
    public void dispatchDismiss(int event) {
        BarManager.getInstance().dismiss(managerCallback, event);
    }
}
