// Stand-in: part of a small working snackbar (the decompiled app's obfuscated material snackbar
// internals, rewritten) built on material's public SnackbarContentLayout.
package snackbar;

import java.lang.ref.WeakReference;

/** One bar known to the manager: its callback (weakly held) and its duration. */
public class BarRecord {
    public final WeakReference<BarManagerCallback> callback;
    public int duration;

    public BarRecord(int duration, BarManagerCallback callback) {
        this.callback = new WeakReference<>(callback);
        this.duration = duration;
    }
}
